/* Stand-in for the Pangle SDK's full-screen video ad; VideoAd plays it. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends VideoAd {

    public interface FullScreenVideoAdInteractionListener extends Listener {
        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        play(activity);
    }

    @Override
    void onSkipped() {
        ((FullScreenVideoAdInteractionListener) listener).onSkippedVideo();
    }
}
