/*
 * Turns a loaded native ad into a view for the Google Mobile Ads Flutter plugin. It inflates the
 * advertiser-body layout and fills headline, advertiser, body and call-to-action through bindText,
 * which hides any view whose asset is null. It assigns each view to its NativeAdView slot, then
 * attaches the ad.
 */
package app.nativead

import android.view.LayoutInflater
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.valtavo.free.unlimited.proxy.R
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin

class AdvertiserBodyNativeAdFactory(private val layoutInflater: LayoutInflater) : GoogleMobileAdsPlugin.NativeAdFactory {
    override fun createNativeAd(nativeAd: NativeAd, customOptions: MutableMap<String, Any>?): NativeAdView {
        val adView = layoutInflater.inflate(R.layout.native_ad_advertiser_body, null) as NativeAdView
        adView.headlineView = adView.bindText(R.id.ad_headline, nativeAd.headline)
        adView.advertiserView = adView.bindText(R.id.ad_advertiser, nativeAd.advertiser)
        adView.bodyView = adView.bindText(R.id.ad_body, nativeAd.body)
        adView.callToActionView = adView.bindText(R.id.ad_call_to_action, nativeAd.callToAction)
        adView.setNativeAd(nativeAd)
        return adView
    }
}
