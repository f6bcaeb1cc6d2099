/*
 * Implements InputContentDelegate by forwarding each call to a platform InputContentInfo, built
 * once from the uri, description and optional link uri. unwrap hands back that same
 * InputContentInfo, and requestPermission asks the platform for the read grant.
 */
package clip

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo
import androidx.annotation.RequiresApi
import inputcompat.InputContentDelegate

// Committed content on SDK 25 and above, kept in the platform InputContentInfo.
@RequiresApi(25)
class ClipUriHolder(uri: Uri, description: ClipDescription, linkUri: Uri?) : InputContentDelegate {
    private val info = InputContentInfo(uri, description, linkUri)

    override val description: ClipDescription
        get() = info.description

    override fun contentUri(): Uri = info.contentUri

    override fun linkUri(): Uri? = info.linkUri

    override fun requestPermission() = info.requestPermission()

    override fun unwrap(): Any = info
}
