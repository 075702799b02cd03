package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the Audience Network banner, an ad service not rebuilt here: it loads no ad and so
 * takes no room.
 */
public class AdView extends LinearLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Loads nothing here, unlike the real banner.
     */
    public void loadAd() {
    }
}
