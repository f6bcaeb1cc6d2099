package corecompat

import android.os.Build

import widget.ReceivingEditText

object ViewCompatHelper {
    /** Offers the payload to the view; returns the part it did not take, or null when it took all. */
    @JvmStatic
    fun receiveContent(view: ReceivingEditText, payload: ContentPayload): ContentPayload? {
        if (Build.VERSION.SDK_INT >= 31) {
            val rest = view.performReceiveContent(checkNotNull(payload.platform)) ?: return null
            if (rest === payload.platform) return payload
            return ContentPayload(rest.clip, rest.source, rest.flags, rest.linkUri, rest.extras, rest)
        }
        val listener = view.receiveContentListener
        val rest = if (listener == null) payload else listener(view, payload) ?: return null
        return view.receiveFallback(rest)
    }
}
