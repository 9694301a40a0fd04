/*
 * Turns each exposure or click into one GET address and sends it without waiting for it. The
 * address is the configured report address plus the event, ad type, both position ids and the
 * package, channel, mode and version from AdUnionConfig.
 */
package com.elvatix.adunion.core.report;

import android.net.Uri;

import com.elvatix.adunion.core.AdUnionConfig;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.util.LogUtils;

import java.net.HttpURLConnection;
import java.net.URL;

/** Sends each exposure and click as an HTTP GET to the report address, off the main thread. */
public class AdReporter {

    public static void reportExposure(AdPosition position, String adType) {
        report("exposure", position, adType);
    }

    public static void reportClick(AdPosition position, String adType) {
        report("click", position, adType);
    }

    private static void report(String event, AdPosition position, String adType) {
        // With no report address set, reporting is off and nothing is built or sent.
        if (AdUnionConfig.getReportUrl() == null) return;
        String url = Uri.parse(AdUnionConfig.getReportUrl()).buildUpon()
                .appendQueryParameter("event", event)
                .appendQueryParameter("adType", adType)
                .appendQueryParameter("positionId", position.positionId)
                .appendQueryParameter("placementId", position.placementId)
                .appendQueryParameter("package", AdUnionConfig.getAppPackage())
                .appendQueryParameter("channel", AdUnionConfig.getChannel())
                .appendQueryParameter("mode", AdUnionConfig.getMode())
                .appendQueryParameter("sdkVersion", AdUnionConfig.getSdkVersion())
                .build().toString();
        // Each report gets its own thread, so reports may arrive in any order and the caller never
        // waits.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Reading the status code makes the connection send the request and wait for the
                // reply; the body is never read.
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                // A failed report is dropped, and LogUtils logs it only in debug mode.
                LogUtils.log("AdReporter", "report failed: " + e);
            }
        }).start();
    }
}
