// Stand-in for ExoPlayer's MediaItem.
package p0;

public class x_2 {
}
