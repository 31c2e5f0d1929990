// Stand-in for the Google Mobile Ads banner view, which can't be had here: it serves no ad.
package com.google.android.gms.ads;

public class AdView {
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
