/*
 * Loads and shows a splash ad through the imported mbridge SDK's MBSplashHandler inside a
 * container supplied by the caller. It turns the SDK's load and show callbacks into
 * OnAuSplashAdListener calls and AdReporter events. A missing-class check runs first. The handler
 * then gets a load timeout, a logo view and both listeners before loadAndShow starts the request.
 * Load failures and show failures both go to onSplashLoadFailed, while a successful load is only
 * logged.
 */
package com.elvatix.adunion.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.elvatix.adunion.error.AdErrors;
import com.elvatix.adunion.core.report.AdReporter;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.adunion.mediation.splash.api.SplashAdApi;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ObjectUtils;

/**
 * Splash Ad Loader
 */
public class SplashAdLoader implements SplashAdApi {
    private static final String TAG = SplashAdLoader.class.getSimpleName();

    /**
     * Reassigned on each load call.
     */
    private MBSplashHandler splashHandler;

    @Override
    public void load(final Activity activity, ViewGroup container, final AdPosition position, final OnAuSplashAdListener listener) {
        // Checked before the constructor below, so a build without the SDK gets a failure callback
        // instead of a crash.
        if (!ClassUtils.isClassExist("com.mbridge.msdk.out.MBSplashHandler")) {
            if (listener != null) {
                listener.onSplashLoadFailed(AdErrors.create("Splash", AdErrors.missingClass("com.mbridge.msdk.out.MBSplashHandler")));
            }
            return;
        }

        // The position must be non-null; both its placementId and its positionId go to the
        // handler.
        splashHandler = new MBSplashHandler(activity, position.placementId, position.positionId);
        // 设置加载超时时长
        splashHandler.setLoadTimeOut(30);
        // A plain Button with fixed text serves as the logo, passed to setLogoView with 100 and
        // 100.
        Button logoButton = new Button(activity);
        logoButton.setText("Mintegral");
        // 设置logo
        splashHandler.setLogoView(logoButton, 100, 100);

        splashHandler.setSplashLoadListener(new MBSplashLoadListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds, int type) {
                // Only logged; the listener first hears from this ad on exposure or failure.
                LogUtils.log(TAG, "onLoadSuccessed" + type);
            }

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String message, int type) {
                LogUtils.log(TAG, "onLoadFailed" + message + type);
                if (ObjectUtils.isNotNull(listener)) listener.onSplashLoadFailed(AdErrors.create("Splash", message));
            }

            @Override
            public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean supported) {
            }
        });

        splashHandler.setSplashShowListener(new MBSplashShowListener() {
            @Override
            public void onShowSuccessed(MBridgeIds mBridgeIds) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onSplashExposure();
                    AdReporter.reportExposure(position, "2");
                }
            }

            @Override
            public void onShowFailed(MBridgeIds mBridgeIds, String message) {
                // A show failure uses the same load-failed callback as a load failure and carries
                // only the SDK message.
                if (ObjectUtils.isNotNull(listener)) listener.onSplashLoadFailed(AdErrors.create("Splash", message));
            }

            @Override
            public void onAdClicked(MBridgeIds mBridgeIds) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onSplashClicked();
                    // As with exposure, the report is sent only when a listener exists, after the
                    // listener call.
                    AdReporter.reportClick(position, "2");
                }
            }

            @Override
            public void onDismiss(MBridgeIds mBridgeIds, int type) {
                if (ObjectUtils.isNotNull(listener)) listener.onSplashDismissed();
            }

            @Override
            public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onAdTick(MBridgeIds mBridgeIds, long time) {
                LogUtils.log(TAG, "====================onAdTick");
            }
        });

        // All later outcomes arrive through the two listeners set above.
        splashHandler.loadAndShow(container);
    }
}
