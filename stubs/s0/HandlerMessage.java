// Stand-in for ExoPlayer's HandlerWrapper.Message.
package s0;

import android.util.Log;

public final class HandlerMessage {
    public final int what;
    public final Object obj;

    public HandlerMessage(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    /**
     * Only logs; the message is not dispatched.
     */
    public void b() {
        Log.d("HandlerWrapper", "sendToTarget " + what);
    }
}
