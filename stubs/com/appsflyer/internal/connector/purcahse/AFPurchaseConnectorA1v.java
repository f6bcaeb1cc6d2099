// Stand-in for the AppsFlyer purchase connector's internal task (minified A1v).
package com.appsflyer.internal.connector.purcahse;

public class AFPurchaseConnectorA1v {
    public static void a(AFPurchaseConnectorA1v task) {
        android.util.Log.d("AFPurchaseConnectorA1v", "a");
    }
}
