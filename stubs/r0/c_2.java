// Stand-in for ExoPlayer's CueGroup.
package r0;

public class c_2 {
}
