package widget

import android.content.Context
import android.widget.EditText

import corecompat.ContentPayload

/**
 * An EditText that can receive rich content. From SDK 31 the platform's receive-content listener
 * decides; below that [receiveContentListener] and [receiveFallback] do.
 */
open class ReceivingEditText(context: Context) : EditText(context) {
    /** Below SDK 31: the app's listener; returns the part of the payload it did not take. */
    var receiveContentListener: ((ReceivingEditText, ContentPayload) -> ContentPayload?)? = null

    /** Below SDK 31: takes what no listener took; this view takes nothing. */
    open fun receiveFallback(payload: ContentPayload): ContentPayload? = payload
}
