/*
 * Wraps one Pangle full-screen video for the caller's listener. The constructor requests the ad
 * for posId and orientation at once. AdEvents first takes the load result, then, once set on the
 * loaded ad, its playback events, and forwards each one. The loaded ad is kept in videoAd, which
 * isReady() reads and show() plays, so show() must wait until isReady() is true, since videoAd is
 * null before that.
 */
package com.elvatix.adunion;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.elvatix.adunion.error.AdErrors;
import com.elvatix.adunion.listener.OnAuFullScreenVideoAdListener;

/**
 * 穿山甲: 全屏视频. Loading starts at once; show() plays the loaded ad.
 */
public class AdUnionFullScreenVideo {
    private final Activity activity;
    private final OnAuFullScreenVideoAdListener listener;
    private TTFullScreenVideoAd videoAd;

    public AdUnionFullScreenVideo(Activity activity, String posId, int orientation, OnAuFullScreenVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(posId).setOrientation(orientation).build();
        // The fields are set before this call because the SDK may answer before the constructor
        // returns, as the stub loader does, and AdEvents reads listener.
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new AdEvents());
    }

    public boolean isReady() {
        return videoAd != null;
    }

    public void show() {
        videoAd.showFullScreenVideoAd(activity);
    }

    private class AdEvents implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        @Override
        public void onError(int code, String message) {
            listener.onVideoAdFailed(AdErrors.create("FullScreenVideo", code, message));
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            // Stored before onVideoAdLoaded runs, so isReady() is already true inside that
            // callback and show() may be called from it.
            videoAd = ad;
            ad.setFullScreenVideoAdInteractionListener(this);
            listener.onVideoAdLoaded();
        }

        @Override
        public void onAdShow() {
            listener.onVideoAdShow();
        }

        @Override
        public void onAdVideoBarClick() {
            listener.onAdVideoBarClick();
        }

        @Override
        public void onAdClose() {
            listener.onVideoAdClosed();
        }

        @Override
        public void onVideoComplete() {
            // A finished video passes false; a skipped one passes true through onSkippedVideo
            // below.
            listener.onVideoAdComplete(false);
        }

        @Override
        public void onSkippedVideo() {
            listener.onVideoAdComplete(true);
        }
    }
}
