// Stand-in for ExoPlayer's ExoPlayer.Builder.
package w0;

import android.content.Context;
import java.util.function.Supplier;

public final class n_2 {
    public final Context context;
    public Supplier<?> d;
    public boolean q;

    /**
     * No default suppliers, unlike ExoPlayer.
     */
    public n_2(Context context) {
        this.context = context;
    }
}
