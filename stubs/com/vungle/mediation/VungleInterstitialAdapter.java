// Stand-in for the Vungle mediation adapter's VungleInterstitialAdapter.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter implements MediationInterstitialAdapter {
    private final MediationInterstitialListener listener;

    /**
     * The real adapter gets its listener in requestInterstitialAd instead.
     */
    public VungleInterstitialAdapter(MediationInterstitialListener listener) {
        this.listener = listener;
    }

    public static MediationInterstitialListener k(VungleInterstitialAdapter adapter) {
        return adapter.listener;
    }
}
