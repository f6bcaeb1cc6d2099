// Stand-in for the AppLovin SDK's MessagingServiceImpl.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
        android.util.Log.d("MessagingServiceImpl", "d");
    }
}
