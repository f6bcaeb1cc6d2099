// Stand-in for androidx ProcessLifecycleOwner (minified N): its counters and registry.
package androidx.lifecycle;

public class N_2 {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public z_2 f = new z_2();
}
