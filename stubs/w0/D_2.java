// Stand-in for ExoPlayerImplInternal.MediaSourceListUpdateMessage.
package w0;

import D0.c0_2;
import java.util.List;

public final class D_2 {
    public final List<?> holders;
    public final c0_2 shuffleOrder;
    public final int windowIndex;
    public final long positionUs;

    public D_2(List<?> holders, c0_2 shuffleOrder, int windowIndex, long positionUs) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
