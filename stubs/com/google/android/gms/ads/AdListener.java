// Stand-in for the Google Mobile Ads SDK, which is not served here: ad events, overridden by callers.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
