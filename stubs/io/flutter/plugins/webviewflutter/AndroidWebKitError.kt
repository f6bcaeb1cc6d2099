// Stand-in for webview_flutter_android's pigeon-generated AndroidWebKitError and createConnectionError.
package io.flutter.plugins.webviewflutter

class AndroidWebKitError(val code: String, override val message: String? = null, val details: Any? = null) : Throwable()

fun createConnectionError(channelName: String): AndroidWebKitError =
    AndroidWebKitError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
