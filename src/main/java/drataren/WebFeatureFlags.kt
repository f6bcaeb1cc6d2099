/*
 * Tells whether the installed WebView supports a support-library feature by checking it against a
 * cached set of names. The set is found through reflection: get the WebView's class loader, call
 * the glue's factory method, and proxy the resulting handler as a feature-flag holder.
 */
package drataren

import android.os.Build
import android.webkit.WebView
import boundary.BoundaryReflection
import java.lang.reflect.InvocationHandler
import org.chromium.support_lib_boundary.FeatureFlagHolderBoundaryInterface

// Support-library features of the installed WebView.
enum class WebFeatureFlags(private val feature: String) {
    ARRAY_BUFFER("WEB_MESSAGE_ARRAY_BUFFER");

    fun isSupported(): Boolean = feature in supportedFeatures

    companion object {
        private var features: Set<String>? = null

        // Read once from the WebView's glue factory; an empty set when the WebView has no glue.
        var supportedFeatures: Set<String>
            get() = features ?: readFeatures().also { features = it }
            set(value) {
                // Setting a set replaces the cached one, so later lookups skip reflection.
                features = value
            }

        private fun readFeatures(): Set<String> = try {
            // From SDK 28 the loader is public; before that, the hidden WebViewFactory.getProvider
            // is called and its class loader used.
            val loader = if (Build.VERSION.SDK_INT >= 28) {
                WebView.getWebViewClassLoader()
            } else {
                Class.forName("android.webkit.WebViewFactory").getDeclaredMethod("getProvider")
                    .apply { isAccessible = true }.invoke(null)!!.javaClass.classLoader
            }
            val factory = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader)
                .getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
            BoundaryReflection.createProxy(FeatureFlagHolderBoundaryInterface::class.java, factory)!!
                .supportedFeatures.filterNotNull().toSet()
        } catch (e: Exception) {
            // The empty set is cached as well, so every feature then reads as unsupported.
            emptySet()
        }
    }
}
