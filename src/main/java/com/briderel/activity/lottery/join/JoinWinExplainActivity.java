/*
 * Displays a title and a scrollable body text, both passed in the starting Intent. onCreate
 * inflates the layout, hides the header parts this screen does not use, fills in both texts and
 * registers with ActivityTracker; onDestroy removes it again. onResume and onPause forward to
 * MobclickAgent, and the back button simply finishes.
 */
package com.briderel.activity.lottery.join;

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

public class JoinWinExplainActivity extends QmcBaseActivity implements View.OnClickListener {
	
    /**
     * RoboGuice fills these view fields when setContentView runs, so they can only be used after
     * that call.
     */
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectText;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.imageTopTexture)
    private ImageView topTextureImage;
    @InjectView(R.id.mainMessageShowText)
    private TextView mainMessageText;
    @Inject
    private ActivityTracker qmcActivityManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before initViews, because the injected views are still null until the
		// layout is set.
		setContentView(R.layout.join_detail_win_explain_layout);
		initViews();
		 Intent intent = getIntent();
	     // A missing extra yields null, which TextView shows as empty text.
	     String content = intent.getStringExtra("content");
	     String title =  intent.getStringExtra("title");
	     topCenterTitle.setText(title);
	     mainMessageText.setText(content);
	     // This is paired with removeActivity in onDestroy, so the tracker holds the screen only
	     // while it exists.
	     qmcActivityManager.pushActivity(this);
	}
	
	private void initViews(){
		topTitleText.setVisibility(View.GONE);
		topImageView.setVisibility(View.GONE);
		topSelectText.setVisibility(View.GONE);
		backFinishButton.setOnClickListener(this);
		topTextureImage.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		// Lets the TextView scroll its own content when the text is taller than the view.
		mainMessageText.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			finish();
			break;
		default:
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
		super.onDestroy();
        qmcActivityManager.removeActivity(this);
	}

}
