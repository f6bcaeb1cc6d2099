// Stand-in for androidx LifecycleRegistry (minified z).
package androidx.lifecycle;

public class z_2 {
    public void e(o_2 event) {
        android.util.Log.d("LifecycleRegistry", "handleLifecycleEvent " + event);
    }
}
