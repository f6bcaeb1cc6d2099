// Stand-in for the minified media3 renderer-capabilities helper that packs capability values.
package kotlin.collections;

public final class c_2 {
    public static int a(int formatSupport, int adaptive, int tunneling, int audioOffload) {
        return formatSupport | adaptive | tunneling | audioOffload;
    }
}
