/*
 * Receives in-app purchase validation callbacks from the AppsFlyer PurchaseClient and only logs
 * them under the Purchase Connector tag. It keeps no state and passes nothing back to callers.
 */
package app.setup

import android.util.Log
import com.appsflyer.api.PurchaseClient
import com.appsflyer.internal.models.InAppPurchaseValidationResult

class InAppResultListener : PurchaseClient.InAppPurchaseValidationResultListener {
    override fun onResponse(result: Map<String, InAppPurchaseValidationResult>?) {
        Log.d("Purchase Connector", "AppsflyerWrapper setInAppValidationResultListener onResponse ${result?.size}")
        // A null map logs a size of null and skips the loop. Each entry logs its key, success flag
        // and purchase, and adds a second line with status and description only when failureData
        // is set.
        result?.forEach { item ->
            Log.d("Purchase Connector", "AppsflyerWrapper setInAppValidationResultListener onResponse ${item.key} , ${item.value.success} , ${item.value.productPurchase}")
            if (item.value.failureData != null) {
                Log.d("Purchase Connector", "AppsflyerWrapper setInAppValidationResultListener failureData ${item.key} , ${item.value.failureData?.status} , ${item.value.failureData?.description}")
            }
        }
    }

    override fun onFailure(errorMessage: String, errorCode: Throwable?) {
        Log.d("Purchase Connector", "AppsflyerWrapper setInAppValidationResultListener error $errorMessage , ${errorCode?.message}")
    }

}
