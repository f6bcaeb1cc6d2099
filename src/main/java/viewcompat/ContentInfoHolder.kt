package viewcompat

import android.content.ClipData
import android.view.ContentInfo

interface ContentInfoHolder {
    fun getContentInfo(): ContentInfo

    fun getClip2(): ClipData

    fun getFlags2(): Int

    fun getSource(): Int
}
