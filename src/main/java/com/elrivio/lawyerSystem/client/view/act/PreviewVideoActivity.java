/*
 * Plays one video, given by the "video_url" extra, in a JZVideoPlayerStandard with its back button
 * shown. A thumbnail is loaded from the same address through GlideUtil. The layout's back arrow
 * and the player's back button both close the activity, but the system back key goes to the player
 * first. All player videos are released when the activity is destroyed.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

/**
 * <p>类名：PreviewVideoActivity</p>
 * <p>描述：查看视频</p>
 */
public class PreviewVideoActivity extends BaseActivity {
    private Activity self = this;
    private JZVideoPlayerStandard jsVideoView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_preview_video;
    }

    private String videoUrl = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If extras exist but lack this key, the result is null and initPlayer then skips the
            // player setup.
            videoUrl = bundle.getString("video_url");
        }
        jsVideoView = findViewById(R.id.js_video_view);
        initPlayer();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initPlayer() {
        if (videoUrl == null) {
            return;
        }

        jsVideoView.setUp(videoUrl, 0, "");

        // The player's own back button is made visible and closes the activity, like the layout's
        // back arrow.
        jsVideoView.backButton.setVisibility(View.VISIBLE);
        jsVideoView.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        GlideUtil.load(self, videoUrl, jsVideoView.thumbImageView);
    }

    @Override
    protected void onDestroy() {
        // A static call that stops and releases every player, not only jsVideoView.
        JZVideoPlayerStandard.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first; the activity closes only when the player reports that it
        // did not handle the key.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
