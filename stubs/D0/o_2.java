// Stand-in for ExoPlayer's DefaultMediaSourceFactory.
package D0;

import p0.x_2;

public class o_2 {
    /**
     * Both factories are ignored here, while ExoPlayer builds its sources from them.
     */
    public o_2(h2.l_2 dataSourceFactory, J0.l_2 extractorsFactory) {
    }

    public a_2 a(x_2 mediaItem) {
        return new a_2(mediaItem);
    }
}
