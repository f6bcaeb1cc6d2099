/*
 * Builds a payload from fields set one by one. build fails with IllegalStateException while clip
 * is null, and it always sets flags to 0 and leaves the payload with no platform object.
 */
package corecompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

/** Builds a payload below SDK 31, where the platform has no ContentInfo. */
class LegacyContentBuilder : ContentBuilder {
    var clip: ClipData? = null
    var source: Int = 0
    private var link: Uri? = null
    private var extraBundle: Bundle? = null

    override fun setLinkUri(uri: Uri?) {
        link = uri
    }

    override fun setExtras(extras: Bundle?) {
        extraBundle = extras
    }

    override fun build(): ContentPayload = ContentPayload(checkNotNull(clip), source, 0, link, extraBundle)
}
