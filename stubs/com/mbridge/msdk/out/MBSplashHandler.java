/*
 * Stand-in for the Mintegral SDK's splash: for a unit id made of digits, a splash with the logo
 * fills the container, ticks each second and leaves after 5 s; a tap is a click.
 */
package com.mbridge.msdk.out;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MBSplashHandler {
    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private final FrameLayout splash;

    public MBSplashHandler(Activity activity, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
        splash = new FrameLayout(activity);
        splash.setBackgroundColor(Color.YELLOW);
    }

    /**
     * The timeout is ignored in this stub, which loads at once; Mintegral's handler uses it to
     * limit how long loading may take.
     */
    public void setLoadTimeOut(long seconds) {
    }

    public void setLogoView(View logoView, int width, int height) {
        splash.addView(logoView, new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void loadAndShow(final ViewGroup container) {
        if (ids.unitId == null || !ids.unitId.matches("\\d+")) {
            loadListener.onLoadFailed(ids, "no splash for unit id '" + ids.unitId + "'", 1);
            return;
        }
        loadListener.onLoadSuccessed(ids, 1);
        if (container == null) {
            showListener.onShowFailed(ids, "container is null");
            return;
        }
        splash.setOnClickListener(v -> showListener.onAdClicked(ids));
        container.addView(splash, new ViewGroup.LayoutParams(-1, -1));
        showListener.onShowSuccessed(ids);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            private int secondsLeft = 5;

            @Override
            public void run() {
                showListener.onAdTick(ids, --secondsLeft * 1000L);
                if (secondsLeft > 0) {
                    handler.postDelayed(this, 1000);
                    return;
                }
                container.removeView(splash);
                showListener.onDismiss(ids, 1);
            }
        }, 1000);
    }
}
