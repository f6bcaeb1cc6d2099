// Stand-in for ExoPlayer's DeviceInfo.
package p0;

public class j_2 {
}
