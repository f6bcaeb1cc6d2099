// Stand-in for ExoPlayer.Builder's lambda that supplies the media source factory.
package D0;

import java.util.function.Supplier;

public final class m_2 implements Supplier<Object> {
    private final Object captured;

    public m_2(Object captured, int lambdaKind) {
        this.captured = captured;
    }

    @Override
    public Object get() {
        return captured;
    }
}
