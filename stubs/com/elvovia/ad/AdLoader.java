// Stand-in for the Five ad SDK's AdLoader and its load callbacks.
package com.elvovia.ad;

public class AdLoader {
    public interface LoadNativeAdCallback {
        void onError(FiveAdErrorCode code);
    }

    public interface LoadInterstitialAdCallback {
        void onError(FiveAdErrorCode code);
    }

    public interface LoadBannerAdCallback {
        void onError(FiveAdErrorCode code);
    }

    public interface LoadRewardAdCallback {
        void onError(FiveAdErrorCode code);
    }
}
