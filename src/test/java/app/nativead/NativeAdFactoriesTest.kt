/*
 * Drives each native ad factory registered with the Google Mobile Ads Flutter plugin against a
 * fake ad, and checks which asset views each layout registers and fills. The plugin is taken from
 * the Flutter engine of the activity that TestHost starts, so the factories come from the app's
 * own registration. Every test builds its views through viewFor. It then reads the views back
 * through the NativeAdView asset getters, checking each one against the view tree by id.
 */
package app.nativead

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.valtavo.free.unlimited.proxy.TestHost
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdFactoriesTest {
    /**
     * Fake ad with fixed assets. Body and advertiser are constructor arguments, so one test can
     * supply them and another can leave them null. The icon drawable is kept as a field so that
     * its identity can be checked on the built view.
     */
    private class TestAd(private val body: String?, private val advertiser: String?) : NativeAd() {
        val drawable = ColorDrawable(Color.RED)
        override fun getHeadline() = "Headline"
        override fun getBody() = body
        override fun getCallToAction() = "Install"
        override fun getStore() = "Store"
        override fun getPrice() = "Free"
        override fun getAdvertiser() = advertiser
        override fun getStarRating() = 4.5
        override fun getIcon() = object : NativeAd.Image() { override fun getDrawable() = this@TestAd.drawable }
        override fun destroy() {}
    }

    /**
     * JUnit makes a new instance for each test, so each test starts its own host activity the
     * first time it asks for a factory.
     */
    private val plugin by lazy {
        TestHost.start().get().flutterEngine.getPlugins().get(GoogleMobileAdsPlugin::class.java) as GoogleMobileAdsPlugin
    }

    /**
     * Looks the factory up by its registered id and builds a view for the ad with no custom
     * options.
     */
    private fun viewFor(id: String, ad: NativeAd): NativeAdView = plugin.getNativeAdFactory(id).createNativeAd(ad, null)

    // Texts of the registered headline, body, advertiser, store, price and call-to-action views (null: none registered).
    private fun texts(view: NativeAdView) =
        listOf(view.headlineView, view.bodyView, view.advertiserView, view.storeView, view.priceView, view.callToActionView)
            .map { v -> v?.let { assertSame(it, view.findViewById<View>(it.id)); (it as TextView).text.toString() } }

    @Test
    fun eachRegisteredFactoryBindsItsAssets() {
        val ad = TestAd("Body", "Advertiser")
        // Expected texts in the order texts() returns them. A null means that layout registers no
        // view for that asset; for example, small_2 shows only the headline and the call to
        // action.
        val expected = mapOf(
            "native_ads_small_1" to listOf("Headline", "Body", null, null, null, "Install"),
            "native_ads_small_2" to listOf("Headline", null, null, null, null, "Install"),
            "native_ads_medium_1" to listOf("Headline", null, null, "Store", "Free", "Install"),
            "native_ads_medium_2" to listOf("Headline", "Body", "Advertiser", null, null, "Install"),
        )
        for ((id, texts) in expected) {
            val view = viewFor(id, ad)
            assertEquals(id, texts, texts(view))
            assertTrue(id, view.callToActionView is Button)
            // The factory must attach the very ad object to the view, not an equal one.
            assertSame(id, ad, view.nativeAd)
        }
        // Only medium_1 is checked for the icon and the rating. The same drawable instance must
        // reach the ImageView, and 4.5 stars must survive the conversion from double to float
        // within 0.01.
        val store = viewFor("native_ads_medium_1", ad)
        assertSame(ad.drawable, (store.iconView as ImageView).drawable)
        assertEquals(4.5f, (store.starRatingView as RatingBar).rating, 0.01f)
    }

    @Test
    fun missingBodyAndAdvertiserAreGone() {
        // With body and advertiser null, the layouts that register those views must hide them with
        // GONE, while the headline stays VISIBLE.
        val ad = TestAd(null, null)
        val body = viewFor("native_ads_small_1", ad)
        val advertiserBody = viewFor("native_ads_medium_2", ad)
        for (view in listOf(body.bodyView, advertiserBody.bodyView, advertiserBody.advertiserView)) {
            assertEquals(View.GONE, view.visibility)
        }
        assertEquals(View.VISIBLE, advertiserBody.headlineView.visibility)
    }
}
