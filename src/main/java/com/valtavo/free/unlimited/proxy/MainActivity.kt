/*
 * Hosts the Flutter UI and binds native code to the engine's lifecycle. When the engine is
 * configured, it adds the mobile ads plugin, registers four native ad layout factories under
 * string IDs, and opens a method channel served by MultiDelegate. When the engine is cleaned up,
 * it unregisters the same four IDs.
 */
package com.valtavo.free.unlimited.proxy

import app.dispatch.MultiDelegate
import app.nativead.AdvertiserBodyNativeAdFactory
import app.nativead.BodyNativeAdFactory
import app.nativead.MinimalNativeAdFactory
import app.nativead.StoreNativeAdFactory
import com.appsflyer.api.PurchaseClient
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin

class MainActivity: FlutterActivity() {

    /**
     * Because this is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var purchaseClient: PurchaseClient

    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0;
    }

    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {
        super.cleanUpFlutterEngine(flutterEngine)

        // These four IDs must match the ones registered in configureFlutterEngine exactly.
        GoogleMobileAdsPlugin.unregisterNativeAdFactory(
            flutterEngine,
            "native_ads_small_1"
        );
        GoogleMobileAdsPlugin.unregisterNativeAdFactory(
            flutterEngine,
            "native_ads_small_2"
        );

        GoogleMobileAdsPlugin.unregisterNativeAdFactory(
            flutterEngine,
            "native_ads_medium_1"
        );
        GoogleMobileAdsPlugin.unregisterNativeAdFactory(
            flutterEngine,
            "native_ads_medium_2"
        );
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        // registerNativeAdFactory looks up the plugin in this engine's plugin registry, so the
        // plugin is added before any factory is registered.
        flutterEngine.getPlugins().add(GoogleMobileAdsPlugin())

        // Dart code picks a layout by these IDs, so renaming one here breaks ads that still
        // request the old ID.
        GoogleMobileAdsPlugin.registerNativeAdFactory(
            flutterEngine,
            "native_ads_small_1",
            BodyNativeAdFactory(layoutInflater)
        )
        GoogleMobileAdsPlugin.registerNativeAdFactory(
            flutterEngine,
            "native_ads_small_2",
            MinimalNativeAdFactory(layoutInflater)
        )
        GoogleMobileAdsPlugin.registerNativeAdFactory(
            flutterEngine,
            "native_ads_medium_1",
            StoreNativeAdFactory(layoutInflater)
        )
        GoogleMobileAdsPlugin.registerNativeAdFactory(
            flutterEngine,
            "native_ads_medium_2",
            AdvertiserBodyNativeAdFactory(layoutInflater)
        )

        // The channel name must match the Dart side exactly, and every call on it goes to a
        // MultiDelegate built with this activity and 16.
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.example.super_vpn/utils"
        ).setMethodCallHandler(MultiDelegate(this, 16))

    }

}
