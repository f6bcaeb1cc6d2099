package webmessage

import android.net.Uri
import android.webkit.WebView
import drataren.ReplyProxyPeer

// The app's listener for messages posted from a page.
interface MessageCallback {
    fun onPostMessage(view: WebView, message: WebMessageData, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: ReplyProxyPeer)
}
