/*
 * Shows a help screen whose title and body come from the launching Intent's "title" and "content"
 * extras. onCreate sets the layout, registers the activity with the injected ActivityTracker,
 * reads the extras and then sets up the header. Most header views are hidden, the centered title
 * shows the title and the body text scrolls. The back button finishes the activity. onDestroy
 * removes it from the tracker, and onResume and onPause report to Umeng's MobclickAgent.
 */
package com.briderel.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.umeng.analytics.MobclickAgent;

import roboguice.inject.InjectView;

/**
 * 通用的帮助Activity，显示传入的标题和内容
 */
public class CommonHelpActivity extends QmcBaseActivity implements View.OnClickListener {
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.settingBtn)
    private Button settingButton;
    @InjectView(R.id.topImageViewUp)
    private ImageView topUpImage;
    @InjectView(R.id.topTitleText)
    private TextView topTitleView;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.imageTopTexture)
    private ImageView topTextureImage;
    @InjectView(R.id.commonHelpText)
    private TextView helpTextView;

    private String title;
    private String content;

    @Inject
    private ActivityTracker qmcActivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_help);
        qmcActivityManager.pushActivity(this);
        // Must run before setupViews, which writes title and content into the views; a missing
        // extra leaves its field null.
        readIntentExtras();
        setupViews();
    }

    /**
     * 显示标题和帮助内容
     */
    private void setupViews() {
        topUpImage.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        topTextureImage.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleView.setVisibility(View.GONE);
        topCenterTitle.setText(title);
        helpTextView.setText(content);
        // Lets the TextView scroll long help text within its own bounds.
        helpTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    private void readIntentExtras() {
        Intent activityCaller = getIntent();
        content = activityCaller.getStringExtra("content");
        title = activityCaller.getStringExtra("title");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the back button is handled; taps from any other view are ignored.
            case R.id.backFinishBtn:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The activity is removed from the tracker before the framework's own teardown runs.
        qmcActivityManager.removeActivity(this);
        super.onDestroy();
    }

}
