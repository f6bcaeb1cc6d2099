// Stand-in for a Five ad SDK internal view event callback.
package com.elvovia.ad.internal.view;

public interface a_2 {
    void a();
}
