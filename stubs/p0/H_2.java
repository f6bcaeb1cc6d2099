// Stand-in for ExoPlayer's PlaybackParameters.
package p0;

public class H_2 {
}
