// Stand-in for ExoPlayer's AudioAttributes.
package p0;

public class e_2 {
}
