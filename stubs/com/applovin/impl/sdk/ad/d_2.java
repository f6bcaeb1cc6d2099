// Stand-in for an AppLovin SDK internal ad class.
package com.applovin.impl.sdk.ad;

public class d_2 {
}
