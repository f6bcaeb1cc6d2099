// Stand-in for ExoPlayer's TrackSelectionParameters.
package p0;

public class V_2 {
}
