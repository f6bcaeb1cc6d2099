// Stand-in for ExoPlayer's MediaSource.MediaPeriodId.
package D0;

/**
 * Holds only the period uid, unlike ExoPlayer's MediaPeriodId, which also carries ad and window
 * indices.
 */
public final class PeriodId {
    public static final PeriodId PLACEHOLDER = new PeriodId(new Object());

    public final Object a;

    public PeriodId(Object periodUid) {
        this.a = periodUid;
    }
}
