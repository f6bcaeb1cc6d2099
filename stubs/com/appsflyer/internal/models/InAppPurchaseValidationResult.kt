// Stand-in for the AppsFlyer purchase connector's InAppPurchaseValidationResult.
package com.appsflyer.internal.models

class InAppPurchaseValidationResult(val success: Boolean, val productPurchase: Any?, val failureData: ValidationFailureData?)
