// Stand-in for ExoPlayerImpl.MediaSourceHolderSnapshot.
package w0;

import D0.a_2;

public final class A_2 {
    public final Object uid;
    /**
     * Keeps the source, not its timeline.
     */
    public final a_2 source;

    public A_2(Object uid, a_2 mediaSource) {
        this.uid = uid;
        this.source = mediaSource;
    }
}
