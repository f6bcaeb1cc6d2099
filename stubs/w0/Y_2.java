// Stand-in for ExoPlayer's PlaylistTimeline; each source holds one window of one period.
package w0;

import D0.c0_2;
import java.util.List;
import p0.Q_2;

public final class Y_2 extends Q_2 {
    private final List<?> holders;
    private final c0_2 shuffleOrder;
    public final int d;

    public Y_2(List<?> holderSnapshots, c0_2 shuffleOrder) {
        this.holders = holderSnapshots;
        this.shuffleOrder = shuffleOrder;
        this.d = holderSnapshots.size();
    }

    public int a(boolean shuffleModeEnabled) {
        return d == 0 ? -1 : shuffleModeEnabled ? shuffleOrder.b[0] : 0;
    }

    @Override
    public boolean p() {
        return d == 0;
    }

    /**
     * Unlike the library, returns this uid without pairing it with a child-period uid.
     */
    public Object periodUid(int windowIndex) {
        return ((A_2) holders.get(windowIndex)).uid;
    }
}
