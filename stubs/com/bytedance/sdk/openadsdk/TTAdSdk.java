/* Stand-in for the Pangle ad SDK, which cannot be had here: serves local ads (README). */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
