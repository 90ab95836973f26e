/*
 * Shows the share-with-friends page from the setting_share layout, with a centered title and the
 * rest of the title bar hidden. The back button is the only control it wires. onCreate registers
 * the activity with the tracker and onDestroy removes it.
 */
package com.briderel.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;

import roboguice.inject.InjectView;

/***
 * 分享活动页
 * ***/
public class ShareActivity extends QmcBaseActivity implements OnClickListener{

    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;// 返回按钮
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageViewUp;// 顶部按钮
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;// 顶部标题
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;// 顶部标题布局
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;// 顶部标题
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;
	@InjectView(R.id.topSelectImg)
    private ImageView topSelectImg;
	@InjectView(R.id.imageView_share)
	private ImageView imageView_share;
	
	private Context context=this;
	@Inject
	private ActivityTracker qmcActivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_share);
        initViews();
        qmcActivityManager.pushActivity(this);
    }
    
    private void initViews() {

        // Only the centered title stays visible; the left title text, the up arrow and both
        // right-side controls are hidden.
        topImageViewUp.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);
        topCenterTitle.setText("分享给好友");
        topSelectBtn.setVisibility(View.GONE);
        topSelectImg.setVisibility(View.GONE);

        initListeners();
    }

    private void initListeners() {
        // Only the back button gets a listener, so onClick needs just that one case.
        backFinishBtn.setOnClickListener(this);
    }

    public void back() {
        finish();
    }

    @Override
    public void onClick(View view) {

        // Any other view id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.backFinishBtn:
                back();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the pushActivity call in onCreate.
        qmcActivityManager.removeActivity(this);
    }

}
