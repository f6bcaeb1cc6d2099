/*
 * Builds a content payload from the platform ContentInfo.Builder. build copies the built
 * ContentInfo's clip, source, flags, link uri and extras into the payload and keeps the
 * ContentInfo itself as its platform object.
 */
package corecompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/** Builds a payload on SDK 31 and above through the platform's ContentInfo.Builder. */
class ApiContentBuilder(clip: ClipData, source: Int) : ContentBuilder {
    private val builder = ContentInfo.Builder(clip, source)

    override fun setLinkUri(uri: Uri?) {
        builder.setLinkUri(uri)
    }

    override fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    override fun build(): ContentPayload = builder.build().let {
        ContentPayload(it.clip, it.source, it.flags, it.linkUri, it.extras, it)
    }
}
