/*
 * Stand-in for Google's ads library, which no registry here serves: a request carries nothing, as
 * there is no ad network to send it to.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * This Builder takes no options, unlike the real one.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
