/*
 * Contract for a splash loader: load() shows a splash for the position inside container and
 * reports through the listener.
 */
package com.elvatix.adunion.mediation.splash.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

public interface SplashAdApi {
    void load(Activity activity, ViewGroup container, AdPosition position, OnAuSplashAdListener listener);
}
