package inputcompat

import android.content.ClipDescription
import android.net.Uri

/** Content an input method commits: where it is, what it is, and how to get read access to it. */
interface InputContentDelegate {
    val description: ClipDescription

    fun contentUri(): Uri

    fun linkUri(): Uri?

    /** Asks for a temporary read grant on the content; may throw when it cannot be had. */
    fun requestPermission()

    /** The platform object this wraps, or null where there is none. */
    fun unwrap(): Any?
}
