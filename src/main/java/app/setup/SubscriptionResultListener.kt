/*
 * Receives subscription validation callbacks from the AppsFlyer PurchaseClient and only logs them
 * under the Purchase Connector tag, keeping no state between calls.
 */
package app.setup

import android.util.Log
import com.appsflyer.api.PurchaseClient
import com.appsflyer.internal.models.SubscriptionValidationResult

class SubscriptionResultListener : PurchaseClient.SubscriptionPurchaseValidationResultListener {
    override fun onResponse(result: Map<String, SubscriptionValidationResult>?) {
        Log.d("Purchase Connector", "AppsflyerWrapper setSubscriptionValidationResultListener onResponse ${result?.size}")
        // For each entry it logs the key, the success flag and the subscription purchase. It adds
        // a second line with status and description only when failureData is non-null. A null map
        // is skipped after the size line.
        result?.forEach { item ->
            Log.d("Purchase Connector", "AppsflyerWrapper setSubscriptionValidationResultListener onResponse ${item.key} , ${item.value.success} , ${item.value.subscriptionPurchase}")
            if (item.value.failureData != null) {
                Log.d("Purchase Connector", "AppsflyerWrapper setSubscriptionValidationResultListener failureData ${item.key} , ${item.value.failureData?.status} , ${item.value.failureData?.description}")
            }
        }
    }

    /**
     * A null Throwable logs its message as null.
     */
    override fun onFailure(errorMessage: String, errorCode: Throwable?) {
        Log.d("Purchase Connector", "AppsflyerWrapper setSubscriptionValidationResultListener error $errorMessage , ${errorCode?.message}")
    }

}
