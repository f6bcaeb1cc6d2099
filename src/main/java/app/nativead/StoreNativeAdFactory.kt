/*
 * Turns a loaded native ad into a view for the Google Mobile Ads Flutter plugin using the store
 * layout: icon, headline, star rating, store, price and call-to-action. Each asset view is filled,
 * or set to GONE when the ad has no value for it, then assigned to its NativeAdView slot before
 * the ad is attached. The layout must contain every id looked up here, since each lookup is
 * asserted non-null.
 */
package app.nativead

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.valtavo.free.unlimited.proxy.R
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin

class StoreNativeAdFactory(private val layoutInflater: LayoutInflater) : GoogleMobileAdsPlugin.NativeAdFactory {
    override fun createNativeAd(nativeAd: NativeAd, customOptions: MutableMap<String, Any>?): NativeAdView {
        val adView = layoutInflater.inflate(R.layout.native_ad_store, null) as NativeAdView

        // An image cannot go through bindText, so the icon repeats its show-or-hide rule here.
        val iconView = adView.findViewById<ImageView>(R.id.ad_icon)!!
        val icon = nativeAd.icon
        if (icon == null) {
            iconView.visibility = View.GONE
        } else {
            iconView.setImageDrawable(icon.drawable)
            iconView.visibility = View.VISIBLE
        }
        adView.iconView = iconView

        adView.headlineView = adView.bindText(R.id.ad_headline, nativeAd.headline)

        val starsView = adView.findViewById<RatingBar>(R.id.ad_stars)!!
        val stars = nativeAd.starRating
        if (stars == null) {
            starsView.visibility = View.GONE
        } else {
            // starRating is a Double, but the RatingBar takes a Float.
            starsView.rating = stars.toFloat()
            starsView.visibility = View.VISIBLE
        }
        adView.starRatingView = starsView

        adView.storeView = adView.bindText(R.id.ad_store, nativeAd.store)
        adView.priceView = adView.bindText(R.id.ad_price, nativeAd.price)
        adView.callToActionView = adView.bindText(R.id.ad_call_to_action, nativeAd.callToAction)
        adView.setNativeAd(nativeAd)
        return adView
    }
}
