// Stand-in for the Facebook SDK's LoginFragment.
package com.facebook.login;

public class LoginFragment {
    public static void b(LoginFragment f, LoginClient.Result r) {
        android.util.Log.d("LoginFragment", "b(" + f + ", " + r + ")");
    }
}
