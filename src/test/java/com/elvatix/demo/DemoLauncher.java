/*
 * Manual runner for the demo video screens. run() builds the screen named by the screen property
 * and prints every text its result view shows. It then enters the position id, the position
 * property or else the prefilled id, taps Load and Show, and lets ten seconds of main-looper time
 * pass. start() and loadAndShow() are shared with VideoDemoActivityTest.
 */
package com.elvatix.demo;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rise.qmhlxq.m4399.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.Consumer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a demo screen in Robolectric, its host here; not run by the suite (README):
 * mvn -q test -Dtest=DemoLauncher -Dscreen=fullscreen|reward [-Dposition=ID]
 */
@RunWith(RobolectricTestRunner.class)
public class DemoLauncher {

    /**
     * Builds the activity through setup() and hooks a proxy TextWatcher on the result view. Its
     * afterTextChanged passes the full new text to results, and its other methods do nothing.
     */
    static EditText start(Class<? extends Activity> screen, Consumer<String> results) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ((TextView) activity.findViewById(R.id.text_result)).addTextChangedListener((TextWatcher) Proxy.newProxyInstance(
                TextWatcher.class.getClassLoader(), new Class<?>[]{TextWatcher.class}, (proxy, method, args) -> {
                    if (method.getName().equals("afterTextChanged")) results.accept(args[0].toString());
                    return null;
                }));
        return activity.findViewById(R.id.edit_position);
    }

    /** Types the id, taps Load, then Show; returns the video if shown. */
    static Dialog loadAndShow(EditText position, String positionId) {
        position.setText(positionId);
        // Depends on the layout: the field's parent must hold Load as child 1 and Show as child 2.
        ViewGroup form = (ViewGroup) position.getParent();
        form.getChildAt(1).performClick();
        form.getChildAt(2).performClick();
        // If Show opened nothing, this is the dialog Robolectric saw last, or null when none was
        // shown.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void run() {
        // Any screen value other than reward, or none at all, opens the full-screen demo.
        EditText position = start("reward".equals(System.getProperty("screen")) ? RewardVideoDemoActivity.class
                : FullScreenVideoDemoActivity.class, System.out::println);
        String positionId = System.getProperty("position", position.getText().toString());
        System.out.println("广告位ID " + positionId + ": 加载, 显示");
        loadAndShow(position, positionId);
        // Ten seconds cover the stub video's five-second play, so the video completes and closes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
