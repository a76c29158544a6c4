package com.test.ghanadvladrivingtest.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Title: Advert Manager
 * Description: Loads a full-screen (interstitial) advert for an activity and shows it once loaded.
 */
public class AdManager {

    // Google's sample unit id for interstitial adverts
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    private final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new advert and request.
     */
    public void createAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The advert shows as soon as it loads, over whatever the activity shows at that
                // moment.
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
