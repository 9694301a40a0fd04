/*
 * Demo screen for rewarded video that follows the same flow as the full-screen page. A typed
 * position ID is loaded into a new AdUnionRewardVideo, and callbacks appear as text messages. It
 * extends a plain Activity without action bar setup, and its completion callback carries no skip
 * flag.
 */
package com.elvatix.demo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatix.adunion.AdUnionRewardVideo;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;
import com.rise.qmhlxq.m4399.R;

/**
 * 激励视频测试页面
 */
public class RewardVideoDemoActivity extends Activity {
    private static final String TAG = "VideoDemoActivity";

    private TextView mResultTextView;
    private String posId;
    private EditText mPositionEdit;

    private AdUnionRewardVideo videoAd;
    /**
     * Prefilled into the edit field and used as posId until the first load.
     */
    private static final String VIDEO_POS_ID = "22253";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video_demo);

        mResultTextView = findViewById(R.id.text_result);
        mPositionEdit = findViewById(R.id.edit_position);
        mPositionEdit.setText(VIDEO_POS_ID);
        posId = VIDEO_POS_ID;
    }

    //视频广告加载
    public void onVideoAdLoad(View view) {
        // Stops with a prompt when no position ID is entered.
        if (TextUtils.isEmpty(mPositionEdit.getText())) {
            mResultTextView.setText("请设置广告位ID");
            return;
        }
        posId = mPositionEdit.getText().toString();
        // Each tap replaces any earlier ad object with a new one built from the field text.
        videoAd = new AdUnionRewardVideo(this, posId, new OnAuRewardVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                Log.e(TAG, "VideoAd loaded");
                mResultTextView.setText("视频加载成功");
            }

            @Override
            public void onVideoAdShow() {
                mResultTextView.setText("视频已显示");
            }

            @Override
            public void onVideoAdFailed(String reason) {
                Log.e(TAG, reason);
                mResultTextView.setText("视频加载失败,错误信息:\n" + reason);
            }

            @Override
            public void onVideoAdClicked() {
                mResultTextView.setText("视频被点击");
                Log.e(TAG, "VideoAd clicked");
            }

            @Override
            public void onVideoAdClosed() {
                mResultTextView.setText("视频关闭了");
                Log.e(TAG, "VideoAd closed");
            }

            @Override
            public void onVideoAdComplete() {
                mResultTextView.setText("视频播放完成");
                Log.e(TAG, "VideoAd complete");
            }
        });
    }

    /**
     * Calls show only for an ad that exists and reports ready; otherwise the page asks the user to
     * initialize first.
     */
    public void onVideoAdShow(View view) {
        if (videoAd != null && videoAd.isReady()) {
            videoAd.show();
        } else {
            mResultTextView.setText("请先初始化");
        }
    }
}
