// Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder.
package w0;

import D0.a_2;

public final class T_2 {
    public final a_2 a;
    public final Object b = new Object();

    /**
     * Ignores useLazyPreparation and stores the source unwrapped.
     */
    public T_2(a_2 mediaSource, boolean useLazyPreparation) {
        this.a = mediaSource;
    }
}
