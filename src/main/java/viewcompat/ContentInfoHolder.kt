/*
 * Exposes a platform ContentInfo together with its clip, flags and source values.
 */
package viewcompat

import android.content.ClipData
import android.view.ContentInfo

interface ContentInfoHolder {
    fun getContentInfo(): ContentInfo

    fun getClip(): ClipData

    fun getFlags(): Int

    fun getSource(): Int
}
