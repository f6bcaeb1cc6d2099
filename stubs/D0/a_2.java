// Stand-in for ExoPlayer's BaseMediaSource.
package D0;

import p0.x_2;

public class a_2 {
    public final x_2 mediaItem;

    public a_2(x_2 mediaItem) {
        this.mediaItem = mediaItem;
    }
}
