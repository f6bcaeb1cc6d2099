// Stand-in for the Mintegral SDK's setting (minified g).
package com.mbridge.msdk.setting;

public class g_2 {
}
