/*
 * Stand-in for the Pangle SDK's video playback: a full-screen dialog stands for the video; a tap
 * is a click; after PLAY_MILLIS the video completes and closes; closed before, it is skipped.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

abstract class VideoAd {
    static final long PLAY_MILLIS = 5000;

    interface Listener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();
    }

    Listener listener;
    private boolean completed;

    void onSkipped() {
    }

    void play(Activity activity) {
        completed = false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View video = new View(activity);
        video.setBackgroundColor(Color.DKGRAY);
        video.setOnClickListener(v -> listener.onAdVideoBarClick());
        Runnable finish = () -> {
            completed = true;
            listener.onVideoComplete();
            dialog.dismiss();
        };
        dialog.setOnDismissListener(d -> {
            video.removeCallbacks(finish);
            if (!completed) onSkipped();
            listener.onAdClose();
        });
        dialog.setContentView(video);
        dialog.show();
        listener.onAdShow();
        video.postDelayed(finish, PLAY_MILLIS);
    }
}
