package app.styleable;

/** Attribute id arrays used for styled attribute lookups. */
public abstract class StyleableIds {

    public static final int[] emptyAttrsA = new int[0];

    public static final int[] attrsB = new int[]{16842931};

    public static final int[] attrsC = new int[]{16843071};

    public static final int[] attrsD = new int[]{2130968651, 2130968658, 2130968802, 2130969118, 2130969662, 2130969812};

    public static final int[] emptyAttrsE = new int[0];

    public static final int[] attrsF = new int[]{16843033, 2130969628, 2130969796, 2130969797};

    public static final int[] attrsG = new int[]{16843074, 2130969792, 2130969793, 2130969794};

    public static final int[] attrsH = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    public static final int[] emptyAttrsI = new int[0];

    public static final int[] emptyAttrsJ = new int[0];

    public static final int[] attrsK = new int[]{2130968628};

    public static final int[] attrsL = new int[]{16843016, 2130968745, 2130968746, 2130968747};

    public static final int[] attrsM = new int[]{16843015, 2130968711, 2130968721, 2130968722};

    public static final int[] emptyAttrsN = new int[0];

    public static final int[] attrsO = new int[]{16843436, 16843437};

    public static final int[] attrsP = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] emptyAttrsQ = new int[0];

    public static final int[] emptyAttrsR = new int[0];

    public static final int[] attrsS = new int[]{16843126, 16843465, 2130969453};

    public static final int[] attrsT = new int[]{2130969455, 2130969461};

    public static final int[] attrsU = new int[]{16842930, 16843126, 16843131, 16843362, 2130969488};

    public static final int[] emptyAttrsV = new int[0];

    public static final int[] emptyAttrsW = new int[0];

    public static final int[] emptyAttrsX = new int[0];

    public static final int[] attrsY = new int[]{16842752, 16842970, 2130969457, 2130969460, 2130969776};

    public static final int[] attrsZ = new int[]{16842964, 2130968660, 2130968661};

    public static final int[] attrsAa = new int[]{16842960, 16842994, 16842995};

}
