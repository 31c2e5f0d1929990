// Stand-in for the RenviZo ad SDK listener, which can't be had: the callbacks the activities override.
package com.renvizo.android;

public interface RenviZoAdListener {
    void adRequestCompleted(RenviZoAdView ad);
    void adRequestCompleted(RenvizoInterstitialAdView ad);
    void adRequestCompleted(RenvizoInAppAdView ad);
    void adRequestCompleted(RenvizoPreAppAdView ad);
    void adRequestCompleted(RenvizoPostAppAdView ad);
    void adRequestCompleted(RenvizoLevelChangerAppAdView ad);
    void adRequestCompletedNoAd(RenviZoAdView ad);
    void adRequestCompletedNoAd(RenvizoInterstitialAdView ad);
    void adRequestCompletedNoAd(RenvizoInAppAdView ad);
    void adRequestCompletedNoAd(RenvizoPreAppAdView ad);
    void adRequestCompletedNoAd(RenvizoPostAppAdView ad);
    void adRequestCompletedNoAd(RenvizoLevelChangerAppAdView ad);
    void adRequestFailed(RenviZoAdView ad);
    void adRequestFailed(RenvizoInterstitialAdView ad);
    void adRequestFailed(RenvizoInAppAdView ad);
    void adRequestFailed(RenvizoPreAppAdView ad);
    void adRequestFailed(RenvizoPostAppAdView ad);
    void adRequestFailed(RenvizoLevelChangerAppAdView ad);
    void onInterstitialClosed(RenviZoAdView ad);
    void onInterstitialClosed(RenvizoInterstitialAdView ad);
    void onInterstitialClosed(RenvizoInAppAdView ad);
    void onInterstitialClosed(RenvizoPreAppAdView ad);
    void onInterstitialClosed(RenvizoPostAppAdView ad);
    void onInterstitialClosed(RenvizoLevelChangerAppAdView ad);
}
