// Stand-in for Play services' banner AdView (served by no registry here; ads are not rebuilt):
// a plain view for the layout; loadAd fetches nothing and shows no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches nothing; Play services' AdView requests an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
