/*
 * Splash callbacks; in the tests, show failures also arrive as error texts through
 * onSplashLoadFailed.
 */
package com.elvatix.adunion.listener;

public interface OnAuSplashAdListener {
    void onSplashLoadFailed(String error);

    void onSplashExposure();

    void onSplashClicked();

    void onSplashDismissed();
}
