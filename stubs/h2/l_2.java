// Stand-in for ExoPlayer's DefaultDataSource.Factory.
package h2;

import android.content.Context;

public class l_2 {
    public l_2(Context context) {
    }
}
