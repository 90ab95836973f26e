/*
 * Shows a help page in a WebView under a centered title, both taken from the launching Intent. By
 * default the "fileName" extra names a file in the app's assets; with "isfullfile" set, it is
 * loaded as a complete URL instead. With "isTurnInApp" set, the back button opens the main
 * activity before closing this one.
 */
package com.briderel.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import roboguice.inject.InjectView;

/**
 * 帮助中心-彩种说明－-玩法说明
 * 
 */
public class PlayDescriptionActivity extends QmcBaseActivity implements View.OnClickListener {
	
	@InjectView(R.id.backFinishBtn)
	private Button backButton;

    @InjectView(R.id.topSelectBtn)
    private TextView selectText;

    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;

    @InjectView(R.id.topTitleText)
    private TextView titleText;
    
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout centerLayout;
    
    @InjectView(R.id.topCenterTitle)
    private TextView centerTitle;
	
	@InjectView(R.id.webviewPlayDescription)
	private WebView webView;
	
	@Inject
	private ActivityTracker qmcActivityManager;
    
    /**
     * Starts as the asset folder prefix; loadDescription appends the file name to it or, for full
     * URLs, clears it first.
     */
    private StringBuffer fileUrl = new StringBuffer("file:///android_asset/");
    private boolean turnInApp=false;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_help_center_lottery_kind_description);
		
		loadDescription();
		qmcActivityManager.pushActivity(this);
	}
	
	/**
	 * 加载玩法说明
	 */
	private void loadDescription() {
		selectText.setVisibility(View.GONE);
        topImageView.setVisibility(View.GONE);
        
        // The centered title is shown and the plain top title hidden, because the page title from
        // the Intent goes into centerTitle.
        centerLayout.setVisibility(View.VISIBLE);
        centerTitle.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.GONE);

        String fileName = getIntent().getStringExtra("fileName");
        boolean isall = getIntent().getBooleanExtra("isfullfile", false);
        if(isall){
        	// Clearing drops the asset prefix, so fileName must already be a full URL.
        	fileUrl.setLength(0);
        	fileUrl.append(fileName);
        }else{
	        fileUrl.append(fileName);
        }
        webView.loadUrl(fileUrl.toString());

        String title = getIntent().getStringExtra("title");
        turnInApp = getIntent().getBooleanExtra("isTurnInApp", false);
        centerTitle.setText(title);
        
        bindListeners();
	}

    private void bindListeners(){
		backButton.setOnClickListener(this);
	}
	
	/**
	 * 返回按钮
	 */
	public void back() {		
		finish();
	}
	
 
	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
            	if(turnInApp){
            		// Opens the main activity first when the flag was set, then finishes this one
            		// in either case.
            		LotteryHelper.startMainActivity(this);
            	}
            	back();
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
