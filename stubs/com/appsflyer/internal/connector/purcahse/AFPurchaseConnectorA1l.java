// Stand-in for the AppsFlyer purchase connector's purchases-query handler.
package com.appsflyer.internal.connector.purcahse;

public class AFPurchaseConnectorA1l {
    public static void a(AFPurchaseConnectorA1l c, billing.BillingOutcome r, java.util.List<?> purchases) {
        android.util.Log.d("AFPurchaseConnectorA1l", "a(" + c + ", " + r + ", " + purchases + ")");
    }
}
