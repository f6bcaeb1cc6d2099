// Stand-in for a Five ad SDK internal ad-report callback.
package com.elvovia.ad.internal.ad_report;

public interface b_2 {
    void a();
}
