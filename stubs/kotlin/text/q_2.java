// Stand-in for the Kotlin standard library's String?.equals(other, ignoreCase = true).
package kotlin.text;

public final class q_2 {
    public static boolean f(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
