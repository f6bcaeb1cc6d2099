// Stand-in for androidx's CoordinatorLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;
import coordinator.CoordinatorParams;

public class CoordinatorLayout extends ViewGroup {
    public Object n;
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    // Children get the coordinator's own layout params, as in androidx.
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new CoordinatorParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new CoordinatorParams(p.width, p.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof CoordinatorParams;
    }

    /**
     * Children are never positioned here, unlike androidx, where onLayout places each child
     * through its behavior or gravity.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
