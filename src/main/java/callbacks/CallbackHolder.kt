package callbacks

import android.database.Cursor
import android.net.Uri

// A content query that can be released.
interface CallbackHolder {
    fun query(uri: Uri, projection: Array<out String?>?, selectionArgs: Array<out String>?): Cursor?

    fun close()
}
