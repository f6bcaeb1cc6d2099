// Stand-in for ExoPlayer's Assertions and Log utilities.
package s0;

import android.util.Log;

public final class a_2 {
    public static void g(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void s(String tag, String message) {
        Log.w(tag, message);
    }
}
