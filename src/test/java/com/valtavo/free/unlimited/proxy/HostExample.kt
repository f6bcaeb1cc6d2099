/*
 * Runs the host activity end to end under Robolectric and prints each channel call's answer
 * instead of asserting it. It initializes Firebase, queues the project-id and library-list
 * answers, and starts the activity with a fixed Android id. It then calls getAdmobTestId,
 * showSdkInspector, initPurchaseConnector and an unknown method in turn. Once the inspector has
 * results, texts() and rows() walk the content view to print its visible text and each list row's
 * color. Finally, each native ad factory renders ExampleAd, and the activity is destroyed.
 */
package com.valtavo.free.unlimited.proxy

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: does the host's and the Dart side's part, and prints what the app answers. */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    /**
     * Fixed assets, so every factory has something to show; getIcon returns a new drawable on each
     * call.
     */
    private class ExampleAd : NativeAd() {
        override fun getHeadline() = "Fast proxy"
        override fun getBody() = "Browse through a nearby server"
        override fun getCallToAction() = "Install"
        override fun getStore() = "Play Store"
        override fun getPrice() = "Free"
        override fun getAdvertiser() = "Example Advertiser"
        override fun getStarRating() = 4.5
        override fun getIcon() = object : Image() {
            override fun getDrawable(): Drawable = ColorDrawable(0xFF3366CC.toInt())
        }
        override fun destroy() {}
    }

    /**
     * Collects visible TextView text depth-first. Hidden views are skipped, so assets that a
     * layout hides do not print.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Finds ListViews anywhere in the tree and renders each adapter row to read its text and
     * color: green, or red for any other color.
     */
    private fun rows(view: View): List<String> = when (view) {
        is ListView -> (0 until view.adapter.count).map {
            val row = view.adapter.getView(it, null, view) as TextView
            row.text.toString() + if (row.currentTextColor == Color.GREEN) " (green)" else " (red)"
        }
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun run() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), FirebaseOptions("example-project"))
        val libs = javaClass.getResource("/required_libs.json")!!.readText()
        // The served project id matches the one Firebase was given, so the Firebase row comes out
        // green.
        TestHost.serve(200 to """{"gcloud_proj_id": "example-project"}""", 200 to libs)
        val controller = TestHost.start("example-android-id")
        val activity = controller.get()

        println("getAdmobTestId -> " + TestHost.call(activity, "getAdmobTestId"))
        println("showSdkInspector -> " + TestHost.call(activity, "showSdkInspector"))
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Waits until more than one visible text is found, then prints the first one.
        TestHost.idleUntil { texts(content).size > 1 }
        println("  SDK inspector shows: " + texts(content).first())
        rows(content).forEach { println("    $it") }
        println("initPurchaseConnector -> " + TestHost.call(activity, "initPurchaseConnector", mapOf("isSandBox" to true)))
        println("unknownMethod -> " + TestHost.call(activity, "unknownMethod"))

        val plugin = activity.flutterEngine.getPlugins().get(GoogleMobileAdsPlugin::class.java) as GoogleMobileAdsPlugin
        // The same four factory ids that NativeAdFactoriesTest checks; only the visible texts are
        // printed.
        for (id in listOf("native_ads_small_1", "native_ads_small_2", "native_ads_medium_1", "native_ads_medium_2")) {
            println("$id -> " + texts(plugin.getNativeAdFactory(id).createNativeAd(ExampleAd(), null)))
        }
        // Ends the activity lifecycle that TestHost.start began.
        controller.destroy()
    }
}
