/*
 * Stand-in for Google's ads library, which no registry here serves: the callback an advert would
 * call once loaded.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only onAdLoaded exists here, while the real listener has more callbacks.
     */
    public void onAdLoaded() {
    }
}
