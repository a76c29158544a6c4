/*
 * Stand-in for Google's ads library, which no registry here serves: a full-screen advert that never
 * loads, as there is no ad network, so its listener is never told of one and nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Does nothing here, while the real show opens the full-screen advert.
     */
    public void show() {
    }
}
