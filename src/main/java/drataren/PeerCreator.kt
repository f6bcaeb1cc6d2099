package drataren

import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

// Creates the peer object cached for a JS reply proxy; kind 0 makes a ReplyProxyPeer.
class PeerCreator(private val proxy: JsReplyProxyBoundaryInterface, private val kind: Int) : Callable<Any> {
    override fun call(): Any = when (kind) {
        0 -> ReplyProxyPeer(proxy)
        else -> throw IllegalArgumentException("Unknown peer kind $kind")
    }
}
