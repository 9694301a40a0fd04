/*
 * Stand-in for the Pangle SDK's express ad: render() hands back a blue view of the accepted size
 * in dp. A tap is a click, its showing in a window an exposure, a long press the dislike choice.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private static final int INTERACTION_TYPE = 3; // a landing page

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored in this stub; Pangle's express ad uses it to show its own dislike
     * dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /**
     * The listener is dropped in this stub, so no download callback fires, unlike Pangle for
     * download ads.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Always 3 in this stub, whatever the ad; Pangle gives each ad's own type.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public void render() {
        if (((Activity) context).isFinishing()) {
            listener.onRenderFail(null, "activity is finishing", 107);
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null) listener.onAdShow(this, INTERACTION_TYPE);
            }
        };
        view.setBackgroundColor(Color.BLUE);
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(slot.expressViewWidth * density),
                slot.expressViewHeight > 0 ? Math.round(slot.expressViewHeight * density) : -2));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, INTERACTION_TYPE);
        });
        view.setOnLongClickListener(v -> {
            if (dislikeCallback != null) dislikeCallback.onSelected(0, "不感兴趣", false);
            return true;
        });
        listener.onRenderSuccess(view, slot.expressViewWidth, slot.expressViewHeight);
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }
}
