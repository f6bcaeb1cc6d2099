package app.nativead

import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView

/** Shows [text] in the layout's view [id], or hides that view when the ad lacks the asset; returns the view. */
internal fun NativeAdView.bindText(id: Int, text: String?): TextView {
    val view = findViewById<TextView>(id)!!
    if (text == null) {
        view.visibility = View.GONE
    } else {
        view.text = text
        view.visibility = View.VISIBLE
    }
    return view
}
