// Stand-in for ExoPlayer's PlaybackInfo.
package w0;

import D0.PeriodId;
import p0.Q_2;

/**
 * Holds only four of the library PlaybackInfo's many fields.
 */
public final class U_2 {
    public final Q_2 a;
    public final PeriodId b;
    public final int e;
    public final long positionUs;

    public U_2(Q_2 timeline, PeriodId periodId, int playbackState, long positionUs) {
        this.a = timeline;
        this.b = periodId;
        this.e = playbackState;
        this.positionUs = positionUs;
    }

    public U_2 f(int playbackState) {
        return new U_2(a, b, playbackState, positionUs);
    }
}
