package com.ads;

import android.app.Activity;

/**
 * Stand-in for the ad network's banner controller, which cannot be had here. It keeps the
 * activity and banner id that Main gives it and shows no ad.
 */
public class AdController {

    private final Activity activity;
    private final String bannerId;
    private boolean loaded;

    public AdController(Activity activity, String bannerId) {
        this.activity = activity;
        this.bannerId = bannerId;
    }

    public void loadAd() {
        loaded = true;
    }

    public void destroyAd() {
        loaded = false;
    }
}
