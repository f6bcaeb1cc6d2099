// Stand-in for ExoPlayer's Player.PositionInfo.
package p0;

public class L_2 {
}
