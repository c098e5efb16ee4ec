// Stand-in for Play services' InterstitialAd (served by no registry here; ads are not rebuilt):
// loadAd marks it loaded at once, show clears the mark. No network and no ad content.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        // Loaded at once here; Play services loads asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
