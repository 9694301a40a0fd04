/* Stand-in for the Pangle SDK's reward video ad; VideoAd plays it, a skipped one only closes. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd extends VideoAd {

    /**
     * Unlike Pangle's, this listener has no reward or skip callbacks.
     */
    public interface RewardAdInteractionListener extends Listener {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        play(activity);
    }
}
