// Stand-in for ExoPlayer's Util.
package s0;

public final class s_2 {
    public static long C(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
