/*
 * Starts MainActivity under Robolectric and checks what the start adds to the Flutter engine: the
 * mobile ads plugin holds a native ad factory for each of the four ids, and the app's channel
 * handler is a MultiDelegate whose target is this same activity. After destroy, each factory and
 * the plugin itself must be gone from the engine.
 */
package com.valtavo.free.unlimited.proxy

import app.dispatch.MultiDelegate
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val ids = listOf("native_ads_small_1", "native_ads_small_2", "native_ads_medium_1", "native_ads_medium_2")

    @Test
    fun startRegistersFactoriesAndChannelAndDestroyReleasesThem() {
        val controller = TestHost.start()
        val activity = controller.get()
        val engine = activity.flutterEngine
        val plugin = engine.getPlugins().get(GoogleMobileAdsPlugin::class.java) as GoogleMobileAdsPlugin
        ids.forEach { assertNotNull(it, plugin.getNativeAdFactory(it)) }
        val handler = engine.dartExecutor.getMessageHandler(TestHost.CHANNEL) as MultiDelegate
        assertSame(activity, handler.target)

        // From here on, the assertions check what destroy() releases, not what start() set up.
        controller.destroy()
        ids.forEach { assertNull(it, plugin.getNativeAdFactory(it)) }
        assertNull(engine.getPlugins().get(GoogleMobileAdsPlugin::class.java))
    }
}
