/*
 * Callbacks of AdUnionFullScreenVideo; onVideoAdComplete gets true for a skipped video and false
 * for one played to the end.
 */
package com.elvatix.adunion.listener;

public interface OnAuFullScreenVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String reason);

    void onAdVideoBarClick();

    void onVideoAdClosed();

    void onVideoAdComplete(boolean skipByDeveloper);
}
