// Stand-in for ExoPlayer's ExoPlayerImplInternal.
package w0;

import s0.HandlerWrapper;

public final class InternalPlayer {
    public final HandlerWrapper h = new HandlerWrapper();
}
