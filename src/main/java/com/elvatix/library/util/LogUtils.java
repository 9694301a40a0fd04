/*
 * Writes debug-level messages to android.util.Log, and drops them unless AdUnionConfig.isDebug()
 * is true at the moment of the call.
 */
package com.elvatix.library.util;

import android.util.Log;

import com.elvatix.adunion.core.AdUnionConfig;

public class LogUtils {

    /** Logs only in debug mode. */
    public static void log(String tag, String message) {
        if (AdUnionConfig.isDebug()) {
            Log.d(tag, message);
        }
    }
}
