// Stand-in for Flutter's BinaryMessenger: keeps one method-call handler per channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
