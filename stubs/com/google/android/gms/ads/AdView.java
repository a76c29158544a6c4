/*
 * Stand-in for Google's ads library, which no registry here serves: a banner that shows as a plain
 * grey box. There is no ad network, so loadAd never fills it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, unlike the real AdView, which is a ViewGroup.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
