// Stand-in for Google Mobile Ads: no ad is ever requested or loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Always false: no ad loads. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
