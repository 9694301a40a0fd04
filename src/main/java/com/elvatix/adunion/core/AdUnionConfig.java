/*
 * Holds process-wide SDK settings in static fields: the application Context, the channel, the
 * mode, the debug flag and the report URL. setContext must run before checkFileAndSetMode, which
 * calls getFilesDir on the stored context. getAppPackage instead returns an empty string while no
 * context is set.
 */
package com.elvatix.adunion.core;

import android.content.Context;

import java.io.File;

public class AdUnionConfig {
    private static Context context;
    private static String channel;
    /**
     * Starts as "1" and is changed only by checkFileAndSetMode.
     */
    private static String mode = "1";
    private static boolean debug = false;
    private static String reportUrl;

    public static void setContext(Context context) {
        AdUnionConfig.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppPackage() {
        if (context == null) return "";
        return context.getPackageName();
    }

    public static String getSdkVersion() {
        return "1.4.1";
    }

    public static void setChannel(String channel) {
        AdUnionConfig.channel = channel;
    }

    public static void setDebug(boolean debug) {
        AdUnionConfig.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getMode() {
        return mode;
    }

    /** Where AdReporter sends reports; none are sent while unset. */
    public static void setReportUrl(String reportUrl) {
        AdUnionConfig.reportUrl = reportUrl;
    }

    public static String getReportUrl() {
        return reportUrl;
    }

    /**
     * Sets mode to the given value only when a file with this name exists in the app's internal
     * files directory, and returns whether it was found. If the file is absent, mode keeps its
     * previous value.
     */
    public static boolean checkFileAndSetMode(String fileName, String mode) {
        boolean exist = new File(context.getFilesDir(), fileName).exists();
        if (exist) AdUnionConfig.mode = mode;
        return exist;
    }
}
