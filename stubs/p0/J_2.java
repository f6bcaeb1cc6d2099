// Stand-in for ExoPlayer's Player.Events.
package p0;

public class J_2 {
}
