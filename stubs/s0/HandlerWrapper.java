// Stand-in for ExoPlayer's HandlerWrapper on the playback thread.
package s0;

public final class HandlerWrapper {
    public HandlerMessage a(int what, Object obj) {
        return new HandlerMessage(what, obj);
    }
}
