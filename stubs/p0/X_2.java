// Stand-in for ExoPlayer's Tracks.
package p0;

public class X_2 {
}
