// Stand-in for ExoPlayer's Timeline; this base instance is the empty timeline.
package p0;

public class Q_2 {
    public boolean p() {
        return true;
    }
}
