/*
 * Shows the "玩转全民彩" help screen: an expandable list built by PlayQmcAdapter from two string-array
 * resources, one of titles and one of contents. The only action is the back button, which closes
 * the screen. The activity registers with ActivityTracker on create and unregisters on destroy.
 */
package com.briderel.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.PlayQmcAdapter;
import com.briderel.application.ActivityTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 帮助中心--玩转全民彩
 * 
 */
public class PlayQMCActivity extends QmcBaseActivity implements View.OnClickListener {

	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	
    @InjectView(R.id.topSelectBtn)
    private TextView selectText;

    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;

    @InjectView(R.id.topTitleText)
    private TextView titleText;
    
    @InjectView(R.id.playQMCList)
    private ExpandableListView playQmcList;

	@Inject
	private ActivityTracker qmcActivityManager;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_play_qmc);
		
		initViews();

		qmcActivityManager.pushActivity(this);
	}
	
    private void initViews(){
		// The top bar's select text and image are hidden, leaving the back button and the title.
		selectText.setVisibility(View.GONE);
        topImageView.setVisibility(View.GONE);
        titleText.setText("玩转全民彩");
        loadPlayQmcData();
    	bindListeners();
    }

    /**
	 * 加载玩转全民彩
	 */
	private void loadPlayQmcData() {
		// Both arrays are wrapped with Arrays.asList, giving fixed-size lists that the adapter
		// cannot add to or remove from.
		List<String> titles = Arrays.asList(getResources().getStringArray(com.briderel.R.array.setting_help_center_play_qmc_title));
		List<String> contents = Arrays.asList(getResources().getStringArray(com.briderel.R.array.setting_help_center_play_qmc_content));
		
		PlayQmcAdapter playQmcAdapter = new PlayQmcAdapter(this, titles, contents);
		playQmcList.setAdapter(playQmcAdapter);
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
            	// Only the back button has a listener, so no other id reaches here.
            	back();
                break;
        }
	}
	
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session start; matched by MobclickAgent.onPause in onPause.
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
		// Unregisters the instance pushed in onCreate.
		qmcActivityManager.removeActivity(this);
    }
}
