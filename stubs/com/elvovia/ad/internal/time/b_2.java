// Stand-in for a Five ad SDK internal timer callback.
package com.elvovia.ad.internal.time;

public interface b_2 {
    void a();
}
