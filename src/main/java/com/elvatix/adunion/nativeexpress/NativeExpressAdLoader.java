/*
 * Loads one template-rendered native ad through the imported openadsdk SDK and hands the rendered
 * view to an AuNativeAdListener. load checks that the SDK classes exist, creates a TTAdNative, and
 * then loadNativeAd requests a single ad. When the ad arrives, bindAdEvents attaches the
 * interaction, dislike and optional download listeners before render is called, so the render
 * outcome reaches the caller's listener. The listener, position, current ad and load timestamp are
 * instance fields shared by these callbacks. destroy releases the ad and clears the listener, so
 * later callbacks do nothing.
 */
package com.elvatix.adunion.nativeexpress;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elvatix.adunion.error.AdErrors;
import com.elvatix.adunion.core.report.AdReporter;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.mediation.nativead.api.NativeAdApi;
import com.elvatix.adunion.model.NativeAdSize;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ObjectUtils;

import java.util.List;

/**
 * 穿山甲: 模版广告
 */
public class NativeExpressAdLoader implements NativeAdApi {
    /**
     * Cleared by destroy; every callback checks it for null before use.
     */
    private AuNativeAdListener listener;
    private AdPosition position;
    private TTNativeExpressAd expressAd;
    /**
     * Set just before render, so the render success and failure logs show the rendering time in
     * milliseconds.
     */
    private long loadTimestamp = 0;
    private TTAdNative adNative;
    private Activity activity;

    @Override
    public void load(Activity activity, AdPosition position, NativeAdSize size, AuNativeAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.position = position;

        // Both class checks run before any SDK call, so a build without the SDK gets a
        // missing-class error through the listener rather than a linkage failure. The fields are
        // assigned first so that this path can use the listener.
        if (!ClassUtils.isClassExist("com.bytedance.sdk.openadsdk.TTAdManager")) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onNativeAdError(AdErrors.create("Native", AdErrors.missingClass("com.bytedance.sdk.openadsdk.TTAdManager")));
            }
            return;
        }

        if (!ClassUtils.isClassExist("com.bytedance.sdk.openadsdk.TTAdNative")) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onNativeAdError(AdErrors.create("Native", AdErrors.missingClass("com.bytedance.sdk.openadsdk.TTAdNative")));
            }
            return;
        }

        // adNative must exist before loadNativeAd, which uses it without a null check.
        adNative = TTAdSdk.getAdManager().createAdNative(activity);

        //请求广告，对请求回调的广告作渲染处理
        loadNativeAd(position, size);
    }

    /**
     * 拉取模板广告
     */
    private void loadNativeAd(AdPosition position, NativeAdSize size) {
        // Width defaults to 350 and is replaced only by a positive size width. Height defaults to
        // 0, and a negative height clamps to 0. For example, a size of 0 by -20 gives 350 by 0,
        // and a size of 300 by 200 gives 300 by 200.
        float expressViewWidth = 350;
        float expressViewHeight = 0;
        if (size != null) {
            expressViewWidth = size.getWidth() > 0 ? size.getWidth() : expressViewWidth;
            expressViewHeight = Math.max(size.getHeight(), 0);
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(position.positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onNativeAdError(AdErrors.create("Native", code, message));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends the load silently, so the caller receives neither a
                // loaded nor an error callback.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                //填充模板广告数据
                expressAd = ads.get(0);
                bindAdEvents(expressAd);
                loadTimestamp = System.currentTimeMillis();
                expressAd.render();
            }
        });
    }

    /**
     * 绑定广告互动事件
     */
    private void bindAdEvents(TTNativeExpressAd ad) {
        // The caller receives onNativeAdLoaded with the view only after a successful render, not
        // when the SDK load returns. A render failure becomes an error that carries the SDK code
        // and message.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (listener != null) {
                    listener.onNativeAdClicked();
                    // The click is reported only while a listener is still set, and after the
                    // listener has been notified.
                    AdReporter.reportClick(position, "4");
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (listener != null) {
                    listener.onNativeAdExposure();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - loadTimestamp));
                if (listener != null) {
                    listener.onNativeAdError(AdErrors.create("Native", code, msg));
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - loadTimestamp));
                //返回view的宽高
                if (listener != null) {
                    listener.onNativeAdLoaded(view);
                }
            }
        });
        //dislike设置
        bindDislikeCallback();
        //可选，下载监听 设置
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    private void bindDislikeCallback() {
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            // Picking a dislike option is passed on as a close. Showing or cancelling the dialog
            // is ignored.
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (listener != null) {
                    listener.onNativeAdClosed();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
        listener = null;
    }
}
