// Stand-in for ExoPlayer's ListenerSet of Player.Listener.
package s0;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import p0.K;

public final class ListenerSet {
    public final List<K> listeners = new CopyOnWriteArrayList<>();

    public void a(K listener) {
        listeners.add(listener);
    }

    /**
     * Calls listeners immediately; ExoPlayer queues events until flushed.
     */
    public void send(Consumer<K> event) {
        for (K listener : listeners) {
            event.accept(listener);
        }
    }
}
