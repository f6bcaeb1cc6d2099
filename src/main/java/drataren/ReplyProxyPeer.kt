package drataren

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

// The app-side peer of a JS reply proxy.
class ReplyProxyPeer(val delegate: JsReplyProxyBoundaryInterface)
