package corecompat

import android.net.Uri
import android.os.Bundle

/** Builds the payload of content a view is offered. */
interface ContentBuilder {
    fun setLinkUri(uri: Uri?)

    fun setExtras(extras: Bundle?)

    fun build(): ContentPayload
}
