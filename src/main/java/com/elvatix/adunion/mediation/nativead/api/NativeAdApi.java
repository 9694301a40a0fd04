/*
 * Contract for a native ad loader: load() requests an ad for the position at the given size and
 * reports through the listener, and destroy() releases it.
 */
package com.elvatix.adunion.mediation.nativead.api;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;

public interface NativeAdApi {
    void load(Activity activity, AdPosition position, NativeAdSize size, AuNativeAdListener listener);

    void destroy();
}
