/*
 * Callbacks of AdUnionRewardVideo, from the load result through show, click, completion and close.
 */
package com.elvatix.adunion.listener;

public interface OnAuRewardVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String reason);

    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdComplete();
}
