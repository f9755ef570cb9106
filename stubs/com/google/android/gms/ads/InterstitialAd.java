// Stand-in for the Google Mobile Ads SDK, which is not served here: a full-screen ad that reaches no
// ad service. It logs each load and show, and a show ends as when the user closes the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial loaded: " + adUnitId);
    }

    public void show() {
        Log.i("Ads", "interstitial shown: " + adUnitId);
        // The listener's onAdClosed runs at once here, unlike the SDK, which calls it only after
        // the user dismisses the ad.
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
