// Stand-in for a Five ad SDK internal int mapping callback.
package com.elvovia.ad.internal.view;

public interface f_2 {
    int a(int i);
}
