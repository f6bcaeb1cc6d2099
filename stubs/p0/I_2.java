// Stand-in for ExoPlayer's Player.Commands.
package p0;

public class I_2 {
}
