// Stand-in for the RenviZo ad SDK banner view, which can't be had: an empty view that asks no
// ad network for anything and shows no ad.
package com.renvizo.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenvizoInAppAdView extends View {
    public static final int RENVIZO_AD_UNIT_320_50 = 0;

    public RenvizoInAppAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String siteId, Context context, int adUnit) {
    }

    public void startAds() {
    }

    public void setAdListener(RenviZoAdListener listener) {
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void setRefreshTime(int seconds) {
    }
}
