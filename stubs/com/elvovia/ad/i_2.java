// Stand-in for the Five ad SDK's load-error callback interface.
package com.elvovia.ad;

public interface i_2 {
    void onError(FiveAdErrorCode code);
}
