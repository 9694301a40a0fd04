/*
 * Wraps one Pangle reward video the same way. The constructor requests the ad for posId at once.
 * AdEvents takes the load result and then, once set on the loaded ad, its playback events, and
 * passes each one to the listener. isReady() turns true once a load succeeds, and show() needs
 * that, since videoAd is null until then.
 */
package com.elvatix.adunion;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.elvatix.adunion.error.AdErrors;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

/**
 * 穿山甲: 激励视频. Loading starts at once; show() plays the loaded ad.
 */
public class AdUnionRewardVideo {
    private final Activity activity;
    private final OnAuRewardVideoAdListener listener;
    private TTRewardVideoAd videoAd;

    public AdUnionRewardVideo(Activity activity, String posId, OnAuRewardVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(posId).build();
        // listener is set above, before this call, because a load callback that comes at once
        // reads it.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new AdEvents());
    }

    public boolean isReady() {
        return videoAd != null;
    }

    public void show() {
        videoAd.showRewardVideoAd(activity);
    }

    private class AdEvents implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
        @Override
        public void onError(int code, String message) {
            listener.onVideoAdFailed(AdErrors.create("RewardVideo", code, message));
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            // Stored before onVideoAdLoaded so isReady() already answers true inside that
            // callback.
            videoAd = ad;
            ad.setRewardAdInteractionListener(this);
            listener.onVideoAdLoaded();
        }

        @Override
        public void onAdShow() {
            listener.onVideoAdShow();
        }

        @Override
        public void onAdVideoBarClick() {
            // The video-bar click is the only event this wrapper reports as a click.
            listener.onVideoAdClicked();
        }

        @Override
        public void onAdClose() {
            listener.onVideoAdClosed();
        }

        @Override
        public void onVideoComplete() {
            listener.onVideoAdComplete();
        }
    }
}
