/*
 * Shows a paged list of play tips for one lottery type named by the launching Intent. onCreate
 * reads lotNo, lotName and two flags, builds the header title from them, registers with
 * SkillService and requests page 1, tagged with lotNo. onSkillListLoaded accepts only results
 * whose tag matches lotNo, records the page count and posts the items to handler. showSkills
 * replaces or appends adapter data depending on pageNumber and refreshing. The back button can
 * also open the main screen when the Intent asks for it.
 */
package com.briderel.activity.information;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.PlaySkillLotteryAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.SkillService;
import com.briderel.model.ReturnBean;
import com.briderel.model.SkillQueryBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import callback.ErrorCallback;

import callback.SkillListener;

import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 彩种玩法技巧页面
 *
 */
public class PlaySkillLotteryActivity extends QmcBaseActivity implements View.OnClickListener, ErrorCallback, SkillListener {
	
	@Inject
	private ActivityTracker qmcActivityManager;

	ProgressDialog progressDialog = null;

	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	//顶部背景:topSelectBtn、topImageViewUp、topTitleText、topCenterLayout、topCenterTitle、imageTopTexture
	@InjectView(R.id.topSelectBtn)
	private TextView      topSelectButton;
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageView;
	@InjectView(R.id.topTitleText)
	private TextView       topTitleText;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView       topCenterTitle;
	@InjectView(R.id.imageTopTexture)
	private ImageView imageTopTexture;

	@InjectView(R.id.playSkillLotteryList)
	PullRefreshLoadListView skillListView;
	@Inject
	SkillService infoSkillService;

	private PlaySkillLotteryAdapter skillAdapter;
	@Inject
	private LotteryManager lotteryManager;
	@Inject
	private LotteryHelper publicMethod;

	// 是否允许自定加载下一页
	private boolean autoLoadEnabled = true;

	/**
	 * 1-based page number sent to loadSkillList; refreshSkills resets it to 1.
	 */
	int pageNumber = 1;
	int pageSize = 10;
	/**
	 * Total pages from the last matching response; it stays 0 until a value parses.
	 */
	int totalPages = 0;
	/**
	 * When true, showSkills appends even on page 1; both refreshSkills and showSkills set it back
	 * to false.
	 */
	boolean refreshing = false;
	boolean pendingNextPage = false;
	boolean moreEnabled = true;
	private String lotName; // 彩种中文名称
	/**
	 * Also used as the request tag that onSkillListLoaded checks.
	 */
	String lotNo; // 彩种代码
	/**
	 * Taken from the isTurnInApp extra; when true, back also starts the main activity.
	 */
	private boolean turnInApp ;
	/**
	 * Taken from the valreDex extra; when true, the title comes from LotteryManager instead of the
	 * fixed names.
	 */
	private boolean valreDex  ;

	/** 加载成功 */
	private static final int LOAD_SUCCESS = 0;
	/** 加载失败 */
	private static final int LOAD_ERROR = 1;

	private Handler handler = new PlaySkillLotteryHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 声明需要加载的布局
		setContentView(R.layout.information_play_skill_lottery);

		// readIntent must come before initViews, which builds the title and the adapter from lotNo
		// and lotName.
		readIntent();
		initViews();

		// 打开加载框
		progressDialog = CommonUtil.showLoading(PlaySkillLotteryActivity.this);
		// 服务监听者，做异步数据处理
		infoSkillService.addListener(this);
		// 服务开始加载数据
		infoSkillService.loadSkillList(lotNo,pageNumber +"",pageSize+"", lotNo);
		infoSkillService.setErrorListener(this);

		qmcActivityManager.pushActivity(this);
	}

	/**
	 *方法注释
	 *此方法用于 ：
	 * 1.初始化Ui
	 * 2.初始化控件内容
	 */
	private void initViews() {

		topSelectButton.setVisibility(View.GONE);
		topImageView.setVisibility(View.GONE);
		topTitleText.setVisibility(View.GONE);
		imageTopTexture.setVisibility(View.GONE);

		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		// On the else path lotNo must be non-null, since equals is called on it. The four short
		// codes get fixed titles, and any other code uses lotName from the Intent; for example,
		// lotNo k3 takes the fixed k3 title whatever lotName says.
		if (valreDex){
			topCenterTitle.setText(lotteryManager.getLotteryNameWithFallback(lotNo, true) + "玩法技巧");
		}else{
			if(lotNo.equals("11x5")){
				topCenterTitle.setText("11选5玩法技巧");
			}else if(lotNo.equals("k3")){
				topCenterTitle.setText("快三玩法技巧");
			}else if(lotNo.equals("kl10")){
				topCenterTitle.setText("快乐十分玩法技巧");
			}else if("ssc".equals(lotNo)){
				topCenterTitle.setText("时时彩玩法技巧");
			}else{
				topCenterTitle.setText(lotName + "玩法技巧");
			}
		}

		setupAdapter();
		// 绑定单击事件
		bindClickListeners();
	}
	
	// 读取彩种名称、彩种代码及跳转标记
	private void readIntent(){
		Intent intent = this.getIntent();

		lotName = intent.getStringExtra("lotName");
		lotNo = intent.getStringExtra("lotNo");
		turnInApp = intent.getBooleanExtra("isTurnInApp", false);
		valreDex = intent.getBooleanExtra("valreDex", false);
	}

	/**
	 *方法注释
	 *此方法用于 ：
	 * 1.初始化列表适配器
	 */
	private void setupAdapter() {
		// The adapter receives both the display name and the code of the lottery.
		skillAdapter = new PlaySkillLotteryAdapter(PlaySkillLotteryActivity.this, lotName, lotNo);
		skillListView.setAdapter(skillAdapter);
		skillListView.setPullLoadEnable(true);

		skillListView.setXListViewListener(new PlaySkillLotteryRefreshListener(this));
	}

	/**
	 * Requests the current pageNumber tagged with lotNo, but only while autoLoadEnabled is true.
	 */
	private void requestSkills() {
		if (autoLoadEnabled) {
			infoSkillService.loadSkillList(lotNo, pageNumber +"", pageSize + "", lotNo);
		}
	}

	/**
	 * For page 1 outside a refresh, the adapter's list is cleared and replaced by the new list;
	 * otherwise the new items are added to the adapter's current list and set back. Example: page
	 * 2 with 10 items after page 1 with 10 leaves 20 items.
	 */
	final void showSkills(List<SkillQueryBean> skillQueries) {
		if (!refreshing && pageNumber == 1) {
			skillAdapter.getSkillQueries().clear();
			skillAdapter.setSkillQueries(skillQueries);
		} else {
			List<SkillQueryBean> skillQuerys = skillAdapter.getSkillQueries();
			skillQuerys.addAll(skillQueries);
			skillAdapter.setSkillQueries(skillQuerys);
		}
		refreshing = false;

		// 刷新列表，保证显示
		skillAdapter.notifyDataSetChanged();
	}

	/**
	 * Puts paging back to page 1 so that the next result replaces the list, then shows the loading
	 * dialog and requests again.
	 */
	final void refreshSkills() {
		pageNumber = 1;
		refreshing = false;
		progressDialog = CommonUtil.showLoading(PlaySkillLotteryActivity.this);
		requestSkills();
	}

	/**
	 * Stops both pull indicators and stamps the header with the current formatted time.
	 */
	final void finishRefresh(){
		skillListView.stopRefresh();
		skillListView.stopLoadMore();
		skillListView.setRefreshTime(CommonUtil.formatDateTime(new Date(System.currentTimeMillis())));
	}

	/**
	 *方法注释
	 *此方法用于 ：
	 * 1.绑定单击事件
	 */
	private void bindClickListeners() {
		backButton.setOnClickListener(this);
	}

	/**
	 *方法注释
	 *此方法用于 ：
	 * 1.界面跳转管理
	 */
	public void back(){
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回功能区按钮
		case R.id.backFinishBtn:
			// When the Intent set isTurnInApp, the main activity is started before this one
			// finishes.
			if(turnInApp){
				LotteryHelper.startMainActivity(PlaySkillLotteryActivity.this);
			}
			back();
			break;
		}
	}

	@Override
	public void onSkillListLoaded(List<SkillQueryBean> skillQueries, ReturnBean returnBean, String tag) {
		// Replies tagged for another lottery are ignored entirely, including their page count.
		if (lotNo.equals(tag)) {
			// A missing or empty total leaves totalPages unchanged; a parse failure is logged and
			// also leaves it unchanged.
			if (!TextUtils.isEmpty(returnBean.getTotalPage())) {
				try {
					totalPages = Integer.valueOf(returnBean.getTotalPage());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			Message msg = handler.obtainMessage();
			msg.obj = skillQueries;
			msg.what = LOAD_SUCCESS;
			msg.sendToTarget();
		}
	}

	@Override
	public void onSkillDetailLoaded(SkillQueryBean skillDetail, ReturnBean returnBean) {
	}

	@Override
	public void errorCallBack(String type, String errorCode, String errorMessage, String tag) {
		// Unlike the success path, no tag check is made here, so any error reported to this
		// listener is posted as LOAD_ERROR with only its message.
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("message", errorMessage);
		msg.setData(bundle);
		msg.what = LOAD_ERROR;
		msg.sendToTarget();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the listener, error-listener and tracker registrations made in onCreate.
		infoSkillService.removeListener(this);
		infoSkillService.clearErrorListener();
		qmcActivityManager.removeActivity(PlaySkillLotteryActivity.this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Umeng analytics session tracking, paired with the call in onPause.
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
