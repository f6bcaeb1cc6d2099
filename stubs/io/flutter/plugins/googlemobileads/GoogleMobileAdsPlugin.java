// Stand-in for the google_mobile_ads Flutter plugin: keeps the native-ad factories registered on its engine.
package io.flutter.plugins.googlemobileads;

import android.util.Log;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps only the factory map, while the real plugin also loads and shows ads over its method
 * channel.
 */
public class GoogleMobileAdsPlugin implements FlutterPlugin {
    private static final String TAG = "GoogleMobileAdsPlugin";
    private final Map<String, NativeAdFactory> nativeAdFactories = new HashMap<>();

    public interface NativeAdFactory {
        NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions);
    }

    public static boolean registerNativeAdFactory(FlutterEngine engine, String factoryId, NativeAdFactory factory) {
        GoogleMobileAdsPlugin plugin = (GoogleMobileAdsPlugin) engine.getPlugins().get(GoogleMobileAdsPlugin.class);
        if (plugin == null) {
            Log.e(TAG, "Could not find a GoogleMobileAdsPlugin on the engine to register " + factoryId);
            return false;
        }
        if (plugin.nativeAdFactories.containsKey(factoryId)) {
            Log.e(TAG, "A NativeAdFactory with id " + factoryId + " is already registered");
            return false;
        }
        plugin.nativeAdFactories.put(factoryId, factory);
        return true;
    }

    public static NativeAdFactory unregisterNativeAdFactory(FlutterEngine engine, String factoryId) {
        GoogleMobileAdsPlugin plugin = (GoogleMobileAdsPlugin) engine.getPlugins().get(GoogleMobileAdsPlugin.class);
        return plugin == null ? null : plugin.nativeAdFactories.remove(factoryId);
    }

    public NativeAdFactory getNativeAdFactory(String factoryId) {
        return nativeAdFactories.get(factoryId);
    }
}
