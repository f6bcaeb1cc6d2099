// Stand-in for ExoPlayer's IllegalSeekPositionException.
package R5;

public class p_2 extends IllegalStateException {
}
