package files

import android.content.ClipDescription
import android.net.Uri
import inputcompat.InputContentDelegate

// Committed content below SDK 25, where there is no platform object and no permission to ask for.
class FallbackFileProvider(
    private val uri: Uri,
    override val description: ClipDescription,
    private val linkUri: Uri?,
    val kind: Int,
) : InputContentDelegate {
    override fun contentUri(): Uri = uri

    override fun linkUri(): Uri? = linkUri

    override fun requestPermission() {}

    override fun unwrap(): Any? = null
}
