// Stand-in for ExoPlayer's VideoSize.
package p0;

public class a0_2 {
}
