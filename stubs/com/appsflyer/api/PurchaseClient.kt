// Stand-in for the AppsFlyer purchase connector's PurchaseClient: keeps its settings and finds no purchase.
package com.appsflyer.api

import android.content.Context
import android.util.Log
import com.appsflyer.internal.models.InAppPurchaseValidationResult
import com.appsflyer.internal.models.SubscriptionValidationResult

interface PurchaseClient {
    fun startObservingTransactions()

    class Builder(context: Context, store: Store) {
        private val client = Built(context, store)
        fun setSandbox(sandbox: Boolean) = apply { client.sandbox = sandbox }
        fun logSubscriptions(enabled: Boolean) = apply { client.logSubscriptions = enabled }
        fun autoLogInApps(enabled: Boolean) = apply { client.autoLogInApps = enabled }
        fun setSubscriptionValidationResultListener(listener: SubscriptionPurchaseValidationResultListener) =
            apply { client.subscriptionListener = listener }
        fun setInAppValidationResultListener(listener: InAppPurchaseValidationResultListener) =
            apply { client.inAppListener = listener }
        fun build(): PurchaseClient = client
    }

    class Built(val context: Context, val store: Store) : PurchaseClient {
        var sandbox = false
        var logSubscriptions = false
        var autoLogInApps = false
        var subscriptionListener: SubscriptionPurchaseValidationResultListener? = null
        var inAppListener: InAppPurchaseValidationResultListener? = null
        var observing = false

        /**
         * Only sets observing and logs, and no listener is ever called, whereas the AppsFlyer
         * connector starts watching store transactions and reports validation results to the
         * listeners.
         */
        override fun startObservingTransactions() {
            observing = true
            Log.d("PurchaseClient", "startObservingTransactions: no purchase")
        }
    }

    interface SubscriptionPurchaseValidationResultListener {
        fun onResponse(result: Map<String, SubscriptionValidationResult>?)
        fun onFailure(errorMessage: String, errorCode: Throwable?)
    }

    interface InAppPurchaseValidationResultListener {
        fun onResponse(result: Map<String, InAppPurchaseValidationResult>?)
        fun onFailure(errorMessage: String, errorCode: Throwable?)
    }
}
