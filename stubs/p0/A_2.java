// Stand-in for ExoPlayer's MediaMetadata.
package p0;

public class A_2 {
}
