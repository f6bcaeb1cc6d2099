// Stand-in for ExoPlayer's Player.
package p0;

public interface M_2 {
}
