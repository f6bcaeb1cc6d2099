// Stand-in for an AppLovin SDK internal class and its callback.
package com.applovin.impl.sdk;

public class c_2 {
    public static class a_2 {
    }

    public interface b_2 {
        void a(c_2.a_2 a);
    }
}
