// Stand-in for ExoPlayer's PlaybackException.
package p0;

public class G_2 extends Exception {
    public final int a;

    public G_2(int errorCode) {
        super("Playback error " + errorCode);
        this.a = errorCode;
    }
}
