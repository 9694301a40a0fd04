/*
 * Drives both demo screens through DemoLauncher's helpers and checks every result text for an
 * empty id, a refused id, and id 90001 played to the end with a tap on the video. The full-screen
 * screen is also checked with a video closed early.
 */
package com.elvatix.demo;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.elvatix.demo.DemoLauncher.loadAndShow;
import static com.elvatix.demo.DemoLauncher.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoDemoActivityTest {
    private final List<String> results = new ArrayList<>();

    /** Empty id, refused id, then the typed one played through. */
    private EditText playThrough(Class<? extends android.app.Activity> screen, String prefilled, String kind) {
        EditText position = start(screen, results::add);
        assertEquals(prefilled, position.getText().toString());
        loadAndShow(position, "");
        loadAndShow(position, "abc");
        Dialog video = loadAndShow(position, "90001");
        ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Five seconds is the stub's play time, so the video completes and closes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The refused id's text is AdErrors' format with the stub's 40006 message; kind names the
        // ad type.
        assertEquals(List.of("请设置广告位ID", "请先初始化", "视频加载失败,错误信息:\n" + kind + " ad error 40006: no ad for code id 'abc'",
                "请先初始化", "视频加载成功", "视频已显示", "视频被点击", "视频播放完成", "视频关闭了"), results);
        // Cleared so the caller asserts only what follows.
        results.clear();
        return position;
    }

    @Test
    public void fullScreenScreenPlaysTheTypedAdOrSkipsIt() {
        EditText position = playThrough(FullScreenVideoDemoActivity.class, "14988", "FullScreenVideo");
        // Cancelling right after Show dismisses the dialog before the video ends, which the stub
        // reports as a skip.
        loadAndShow(position, "90001").cancel();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("视频加载成功", "视频已显示", "视频未播放完成", "视频关闭了"), results);
    }

    @Test
    public void rewardScreenPlaysTheTypedAd() {
        playThrough(RewardVideoDemoActivity.class, "22253", "RewardVideo");
    }
}
