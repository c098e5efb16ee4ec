package com.syvatix.game;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps the one interstitial ad of the app, so that the ad loaded at the end of one run can be
 * shown at the end of the next.
 */
public class AdManager {
    private static AdManager instance;
    private InterstitialAd interstitialAd;

    /**
     * Created on first use; every caller shares this one instance for the life of the process.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Replaces any held ad with a new one and starts its load, so getAd afterwards returns the new
     * ad.
     */
    public void createAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Null until createAd runs for the first time.
     */
    public InterstitialAd getAd() {
        return interstitialAd;
    }
}
