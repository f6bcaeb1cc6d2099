// Stand-in for Flutter's FlutterPlugin marker.
package io.flutter.embedding.engine.plugins;

public interface FlutterPlugin {
}
