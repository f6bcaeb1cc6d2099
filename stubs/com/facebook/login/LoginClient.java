// Stand-in for the Facebook SDK's LoginClient.
package com.facebook.login;

public class LoginClient {
    public interface OnCompletedListener {
        void onCompleted(Result result);
    }

    public static class Result {
    }
}
