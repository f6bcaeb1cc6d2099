// Stand-in for the ad SDK's web view helper (minified q).
package com.elvovia.ad.internal.view;

public class q_2 {
    public static void a(android.webkit.WebView webView) {
        android.util.Log.d("view.q_2", "a");
    }
}
