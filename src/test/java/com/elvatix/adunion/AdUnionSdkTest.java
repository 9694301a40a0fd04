/*
 * Robolectric tests of the native express and splash loaders, the report requests and the config
 * and logging switches, run against the local Pangle and Mintegral stubs. Before each test, a
 * local HttpServer starts and AdUnionConfig's report address is pointed at it, so every query
 * AdReporter sends lands in reports; the server stops after each test. Listeners come from
 * recorder(), which logs each callback into events and keeps the last View it was handed in
 * adView, so each test ends by comparing the whole callback order.
 */
package com.elvatix.adunion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvatix.adunion.core.AdUnionConfig;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.adunion.model.NativeAdSize;
import com.elvatix.adunion.nativeexpress.NativeExpressAdLoader;
import com.elvatix.adunion.splash.SplashAdLoader;
import com.elvatix.library.util.LogUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdUnionSdkTest {
    /**
     * The query tail AdReporter appends after the ids, as AdUnionConfig gives it here; the channel
     * part comes from setChannel in startReportServer.
     */
    private static final String SETTINGS = "&package=com.rise.qmhlxq.m4399&channel=store&mode=1&sdkVersion=1.4.1";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final float density = activity.getResources().getDisplayMetrics().density;
    /**
     * Filled on the server's thread and polled with a timeout, because AdReporter sends from
     * threads of its own.
     */
    private final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    private HttpServer server;
    /** Each callback's name, or its error text. */
    private final List<String> events = new ArrayList<>();
    private View adView;

    /**
     * Records the first argument when it is a String, an error text, and otherwise the method
     * name. A View argument is also kept in adView. No-argument calls come with args null, which
     * both checks allow for.
     */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (args != null && args[0] instanceof View) adView = (View) args[0];
            events.add(args != null && args[0] instanceof String ? (String) args[0] : method.getName());
            return null;
        }));
    }

    @Before
    public void startReportServer() throws Exception {
        // Port 0 picks a free port, which is read back below for the report address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            reports.add(exchange.getRequestURI().getQuery());
            // Length -1 means the reply has no body, so it is complete once the headers are sent.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        AdUnionConfig.setReportUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/report");
        AdUnionConfig.setContext(activity.getApplication());
        AdUnionConfig.setChannel("store");
    }

    @After
    public void stopReportServer() {
        server.stop(0);
    }

    private NativeExpressAdLoader loadNative(String positionId, NativeAdSize size) {
        NativeExpressAdLoader loader = new NativeExpressAdLoader();
        loader.load(activity, new AdPosition(positionId, "p1"), size, recorder(AuNativeAdListener.class));
        return loader;
    }

    @Test
    public void nativeAdRendersAndReportsEachInteractionUntilDestroyed() throws Exception {
        NativeExpressAdLoader loader = loadNative("90001", new NativeAdSize(300, 200));
        // The layout size is in pixels: 300 by 200 dp times the density, rounded as the stub does.
        assertEquals(Math.round(300 * density), adView.getLayoutParams().width);
        assertEquals(Math.round(200 * density), adView.getLayoutParams().height);
        activity.setContentView(adView);
        // Idling runs the pending work that attaches the view to the window, which the stub counts
        // as the exposure.
        shadowOf(getMainLooper()).idle();
        adView.performClick();
        // The first report to arrive is the click, with adType 4 as the native loader sends it.
        assertEquals("event=click&adType=4&positionId=90001&placementId=p1" + SETTINGS, reports.poll(9, TimeUnit.SECONDS));
        // A long press is the stub's dislike choice, which ends in onNativeAdClosed.
        adView.performLongClick();
        loader.destroy();
        // After destroy(), the stub has dropped its listener, so this tap records nothing.
        adView.performClick();
        assertEquals(List.of("onNativeAdLoaded", "onNativeAdExposure", "onNativeAdClicked", "onNativeAdClosed"), events);
    }

    @Test
    public void nativeSizeRulesAndErrors() {
        loadNative("90001", null);
        assertEquals(Math.round(350 * density), adView.getLayoutParams().width);
        // A zero width also falls back to 350 dp, and a negative height becomes WRAP_CONTENT.
        loadNative("90001", new NativeAdSize(0, -20));
        assertEquals(Math.round(350 * density), adView.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, adView.getLayoutParams().height);
        // A code id that is not all digits is refused by the stub with code 40006; no view
        // arrives, so adView keeps the previous one.
        loadNative("abc", null);
        // On a finishing activity, the stub's render() fails with code 107 instead of building a
        // view.
        activity.finish();
        loadNative("90001", null);
        assertEquals(List.of("onNativeAdLoaded", "onNativeAdLoaded", "Native ad error 40006: no ad for code id 'abc'",
                "Native ad error 107: activity is finishing"), events);
    }

    @Test
    public void splashShowsInTheContainerUntilDismissed() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        new SplashAdLoader().load(activity, container, new AdPosition("30001", "p2"), recorder(OnAuSplashAdListener.class));
        // The splash is shown during load(), so the first report is its exposure.
        assertEquals("event=exposure&adType=2&positionId=30001&placementId=p2" + SETTINGS, reports.poll(9, TimeUnit.SECONDS));
        container.getChildAt(0).performClick();
        assertEquals("event=click&adType=2&positionId=30001&placementId=p2" + SETTINGS, reports.poll(9, TimeUnit.SECONDS));
        // Five seconds of main-looper time run the stub's five ticks, after which it removes the
        // splash and dismisses.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, container.getChildCount());
        new SplashAdLoader().load(activity, container, new AdPosition("abc", "p2"), recorder(OnAuSplashAdListener.class));
        // Both failures reach the listener as error texts: the refused unit id at load, and the
        // null container at show.
        new SplashAdLoader().load(activity, null, new AdPosition("30001", "p2"), recorder(OnAuSplashAdListener.class));
        assertEquals(List.of("onSplashExposure", "onSplashClicked", "onSplashDismissed",
                "Splash ad error: no splash for unit id 'abc'", "Splash ad error: container is null"), events);
    }

    @Test
    public void settingsModeAndDebugLogging() throws Exception {
        AdUnionConfig.checkFileAndSetMode("mode_file", "2");
        // The file does not exist yet in the app's files directory, so the mode stays 1.
        assertEquals("1", AdUnionConfig.getMode());
        new File(activity.getFilesDir(), "mode_file").createNewFile();
        AdUnionConfig.checkFileAndSetMode("mode_file", "2");
        assertEquals("2", AdUnionConfig.getMode());
        // The file is still there, so this call sets the mode back to 1, as SETTINGS expects.
        AdUnionConfig.checkFileAndSetMode("mode_file", "1");

        // Debug mode is off here, so this message is dropped and only the second one is logged.
        LogUtils.log("LogUtils", "hidden");
        AdUnionConfig.setDebug(true);
        LogUtils.log("LogUtils", "shown");
        AdUnionConfig.setDebug(false);
        assertEquals("shown", ShadowLog.getLogsForTag("LogUtils").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("LogUtils").size());
    }
}
