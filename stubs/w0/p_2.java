// Stand-in for ExoPlayer's ExoPlayer interface.
package w0;

public interface p_2 extends p0.M_2 {
}
