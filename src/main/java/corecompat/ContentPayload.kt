package corecompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/** Content offered to a view; from SDK 31 also as the platform [ContentInfo] in [platform]. */
class ContentPayload(
    val clip: ClipData,
    val source: Int,
    val flags: Int,
    val linkUri: Uri?,
    val extras: Bundle?,
    val platform: ContentInfo? = null,
)
