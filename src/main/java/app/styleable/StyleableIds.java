/*
 * Collects fixed int arrays of attribute ids for styled attribute lookups, each field built once
 * when the class loads. Entries are either platform android.R.attr constants or ids written as
 * plain numbers, and several arrays hold none at all. The class is abstract and has only static
 * members, so it is used through its fields and never instantiated.
 */
package app.styleable;

/** Attribute id arrays used for styled attribute lookups. */
public abstract class StyleableIds {

    /**
     * Each empty array is its own new int[0] instance, so no two of them are the same object even
     * though all hold zero entries.
     */
    public static final int[] emptyAttrsA = new int[0];

    public static final int[] attrsB = new int[]{android.R.attr.layout_gravity};

    public static final int[] attrsC = new int[]{android.R.attr.minWidth};

    /**
     * All six entries are numeric ids, and the order written here fixes each id's index within the
     * array.
     */
    public static final int[] attrsD = new int[]{2130968651, 2130968658, 2130968802, 2130969118, 2130969662, 2130969812};

    public static final int[] emptyAttrsE = new int[0];

    public static final int[] attrsF = new int[]{android.R.attr.src, 2130969628, 2130969796, 2130969797};

    public static final int[] attrsG = new int[]{android.R.attr.thumb, 2130969792, 2130969793, 2130969794};

    /**
     * Seven platform attributes: a text appearance first, then six drawable positions, with the
     * absolute sides before start and end.
     */
    public static final int[] attrsH = new int[]{android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};

    public static final int[] emptyAttrsI = new int[0];

    public static final int[] emptyAttrsJ = new int[0];

    public static final int[] attrsK = new int[]{2130968628};

    public static final int[] attrsL = new int[]{android.R.attr.checkMark, 2130968745, 2130968746, 2130968747};

    public static final int[] attrsM = new int[]{android.R.attr.button, 2130968711, 2130968721, 2130968722};

    public static final int[] emptyAttrsN = new int[0];

    public static final int[] attrsO = new int[]{android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};

    public static final int[] attrsP = new int[]{android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};

    public static final int[] emptyAttrsQ = new int[0];

    public static final int[] emptyAttrsR = new int[0];

    public static final int[] attrsS = new int[]{android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, 2130969453};

    public static final int[] attrsT = new int[]{2130969455, 2130969461};

    public static final int[] attrsU = new int[]{android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, 2130969488};

    public static final int[] emptyAttrsV = new int[0];

    public static final int[] emptyAttrsW = new int[0];

    public static final int[] emptyAttrsX = new int[0];

    public static final int[] attrsY = new int[]{android.R.attr.theme, android.R.attr.focusable, 2130969457, 2130969460, 2130969776};

    public static final int[] attrsZ = new int[]{android.R.attr.background, 2130968660, 2130968661};

    /**
     * Holds the view id, its layout and the id given to the inflated view, at indices 0, 1 and 2.
     */
    public static final int[] attrsAa = new int[]{android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};

}
