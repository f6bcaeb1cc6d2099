// Stand-in for ExoPlayer's Metadata.
package p0;

public class D_2 {
}
