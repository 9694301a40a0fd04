/*
 * Formats listener error texts: create("FullScreenVideo", 40006, "x") gives "FullScreenVideo ad
 * error 40006: x", and the form without a code gives "Splash ad error: x".
 */
package com.elvatix.adunion.error;

/** Error texts for listeners: the ad kind, the SDK's code where it gives one, the message. */
public class AdErrors {

    public static String create(String adType, String message) {
        return adType + " ad error: " + message;
    }

    public static String create(String adType, int code, String message) {
        return adType + " ad error " + code + ": " + message;
    }

    public static String missingClass(String className) {
        return "SDK class not found: " + className;
    }
}
