/* Stand-in for the Pangle SDK's ad loader: serves a code id made of digits, at once. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    private static boolean refused(AdSlot slot, ErrorListener listener) {
        if (slot.codeId != null && slot.codeId.matches("\\d+")) return false;
        listener.onError(40006, "no ad for code id '" + slot.codeId + "'");
        return true;
    }

    /**
     * The listener runs before this method returns, unlike the real SDK, which loads over the
     * network and calls back later.
     */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (refused(slot, listener)) return;
        listener.onNativeExpressAdLoad(List.of(new TTNativeExpressAd(context, slot)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (refused(slot, listener)) return;
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (refused(slot, listener)) return;
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
    }
}
