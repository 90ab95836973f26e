/*
 * Shows basketball lottery result notices for one play method at a time. onCreate reads the launch
 * flags, registers with ForumService and requests the first page. onServiceResult records the date
 * list and the default index, then passes the result to dataHandler. The errorCode_SUCCESS
 * overloads either fill the list or show the configured empty page. The title menu swaps gameId
 * and the title and then reloads, while the date button opens a popup over dateArray.
 */
package com.briderel.activity.notice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.lottery.adapter.NoticeListAdapter;
import callback.ErrorCallback;
import callback.SingleActionListener;
import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.lottery.basketball.BasketBallActivity;
import com.briderel.adapter.NoticePlayMethodAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.DateFilterPopup;
import com.briderel.component.MenuPopupWindow;
import com.briderel.controller.service.ForumService;
import com.briderel.model.BaseBean;
import com.briderel.model.JCNoticeBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 竞彩篮球公告
 */
public class NoticeLqActivity extends QmcBaseActivity implements
		View.OnClickListener, ResultCallback, ErrorCallback, SingleActionListener {

	@InjectView(R.id.notice_prizes_single_specific_listview)
	private ListView initViews;

	@InjectView(R.id.dateshow)
	private TextView dateShowView;

	@InjectView(R.id.xinqi)
	private TextView weekView;

	@InjectView(R.id.topTitleText)
	private TextView titleText;

	@InjectView(R.id.topTitleLayout)
	private RelativeLayout titleLayout;

	@InjectView(R.id.go_jc_touzhu)
	private TextView goTouzhuButton;

	@InjectView(R.id.helpBtn)
	private TextView helpButton;

	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	/**
	 * A default-page layout; setupButtons gives it the basketball image and the no-data message.
	 */
	@InjectView(R.id.noListDataLayout)
	private CommonDefaultPageLayout noDataLayout;

	@InjectView(R.id.imageArrowUp)
	ImageView arrowUpImage;

	@Inject
	private ForumService jcNoticeService;

	@InjectView(R.id.parentLayout)
	private RelativeLayout parentLayout;

	/**
	 * Injected context, used for the loading dialog, the adapter and getContext instead of the
	 * activity itself.
	 */
	@Inject
	private Context mContext;

	private GridView menuGridView;
	private NoticePlayMethodAdapter menuAdapter;
	MenuPopupWindow menuPopup;

	@Inject
	private LotteryHelper publicMethod;

	@Inject
	private ActivityTracker qmcActivityManager;

	@Inject
	protected FeedbackHandler qmcErrorHandler;

	private NoticeListAdapter adapter;

	/**
	 * Holds the isNotFromNotice extra; when true, the bet button only finishes this screen.
	 */
	private boolean fromNotice;

	private DateFilterPopup datePopup;

	private ProgressDialog loadingDialog;

	/**
	 * Parallel to gameIds and indexed by the menu position; the title is a prefix plus this name.
	 */
	private String[] wanfaNames = new String[]{"胜负","让分胜负","胜分差","大小分"};

	private String[] gameIds = new String[]{"3001", "3002", "3003", "3004"};

	private int selectedIndex = 0;

	/**
	 * The initial value matches gameIds[0], so the first load and the first title agree.
	 */
	private String gameId = "3001";

	String[] dateArray = new String[]{};

	/**
	 * Zero-based position in dateArray, taken once from the first reply's 1-based default index.
	 */
	int defaultIndex = 0;
	private List<JCNoticeBean> noticeList = new ArrayList<JCNoticeBean>();


	private SuccessHandler dataHandler = new SuccessHandler(this);

	private boolean firstLoad = true;

    private boolean isTurnInApp = false;
    private boolean valreDex = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_prizes_single_specific_main);
        try {
			fromNotice = getIntent().getBooleanExtra("isNotFromNotice", false);

            isTurnInApp = getIntent().getBooleanExtra("isTurnInApp", false);
            valreDex = getIntent().getBooleanExtra("valreDex", false);


            jcNoticeService.addListener(this);
			jcNoticeService.setErrorListener(this);
			setupButtons();
			loadNotices("");
			qmcActivityManager.pushActivity(this);
        } catch (Exception e){
            e.printStackTrace();
        }
	}

	/**
	 * Shows the loading dialog, then requests the current gameId in the basketball category.
	 */
	void loadNotices(String date) {
		loadingDialog = CommonUtil.showLoading(mContext);
		jcNoticeService.loadForum(gameId, date, "", "jclq");
	}

	/**
	 * With valreDex false the title reads 竞篮胜负, and with it true it reads 金豆篮球胜负.
	 */
	public void setupButtons() {

        if (valreDex) {
            goTouzhuButton.setText("金豆篮球投注");
            titleText.setText("金豆篮球" + wanfaNames[0]);

        } else {
            goTouzhuButton.setText("竞彩篮球投注");
            titleText.setText("竞篮" + wanfaNames[0]);

        }


        // Sets up the empty page once here, so setNoDataVisible only has to toggle visibility
        // later.
        noDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.basketball_defult, mContext.getResources().getString(com.briderel.R.string.no_data_show_notice_info));

		helpButton.setBackgroundResource(com.briderel.R.drawable.jc_date_select);
		// The cast requires a RelativeLayout parent; the icon becomes 20dp square with a 12dp
		// right margin.
		RelativeLayout.LayoutParams relayouts = (RelativeLayout.LayoutParams) helpButton
				.getLayoutParams();
		relayouts.height = publicMethod.dpToPx(20.0F);
		relayouts.width = publicMethod.dpToPx(20.0F);
		relayouts.rightMargin = publicMethod.dpToPx(12.0F);
		helpButton.setLayoutParams(relayouts);

		helpButton.setText("");
		helpButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		goTouzhuButton.setOnClickListener(this);
		titleLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		try {
			switch (v.getId()) {
				case R.id.helpBtn:
					showHelp();
					break;

				case R.id.topTitleLayout:// 标题
					showMenuWindow();
					break;

                case R.id.backFinishBtn:
                    // finish always runs, after the main activity has been started when
                    // isTurnInApp is set.
                    if (isTurnInApp) {
                        LotteryHelper.startMainActivity(this);
                    }
                    finish();
                    break;

				case R.id.go_jc_touzhu:// 投注
					if (fromNotice) {
						finish();
					} else {
						// Only valreDex is forwarded to BasketBallActivity.
						Intent intent = new Intent(this, BasketBallActivity.class);
						intent.putExtra("valreDex", valreDex);


						startActivity(intent);
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	private void showHelp() {
		try {
			// A new popup is built on each tap and offers dateArray. NoticeLqItemSelectListener
			// receives this activity to handle the choice.
			datePopup = new DateFilterPopup();
			datePopup.showWithOffset(this, helpButton,
					dateArray, false,false);
			datePopup.setOnDateSelectedListener(new NoticeLqItemSelectListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 显示菜单窗口
	 */
	private void showMenuWindow() {


		// Rebuilds the menu on every tap. Its labels come from lq_hemai_wanfa, whose positions
		// must line up with wanfaNames and gameIds.
		LayoutInflater menuInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		LinearLayout menuLinearLayout = (LinearLayout) menuInflater.inflate(R.layout.notice_menu_window, null);
		menuGridView = (GridView) menuLinearLayout.findViewById(R.id.notice_gridView);

		List<String> wanfaList = Arrays.asList(getResources().getStringArray(com.briderel.R.array.lq_hemai_wanfa));
		menuAdapter = new NoticePlayMethodAdapter(this, new NoticeLqWanfaListener(), wanfaList);

		menuGridView.setAdapter(menuAdapter);


		// The background drawable lets the full-screen popup close on outside touches.
		menuPopup = new MenuPopupWindow(menuLinearLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		menuPopup.setFocusable(true);
		menuPopup.setOutsideTouchable(true);
		menuPopup.update();
		menuPopup.setBackgroundDrawable(new BitmapDrawable());
		menuPopup.showAsDropDown(titleText);

		arrowUpImage.setBackgroundResource(com.briderel.R.drawable.comm_arrow_up);
		menuPopup.setOnDismissListener(new NoticeLqDismissListener(this));

		menuLinearLayout.setOnClickListener(new NoticeLqCloseClickListener(this));
		// Highlights the play method chosen last, so a rebuilt menu keeps the selection.
		menuAdapter.setSelectedIndex(selectedIndex);
		menuAdapter.notifyDataSetChanged();
	}


	private void parseDateSelect(ReturnBean serviceResultBean) {
		String dateString = serviceResultBean.getDateSelect();
		if (!TextUtils.isEmpty(dateString)) {
			// Dashes are removed before the split, so each entry is the 8-digit form that showDate
			// expects.
			dateString = dateString.replaceAll("-", "");
			dateArray = dateString.split(";");
		}
	}


	/**
	 * 设置日期
	 */
	private void showDate(int date) {
		StringBuffer dateString = new StringBuffer(dateArray[date]);
		// Each insert index counts the characters already added: YYYYMMDD becomes YYYY年MM月DD日.
		dateString.insert(4, "年").insert(7, "月").insert(10, "日");// 把字符串分成3段，然后添加
		dateShowView.setText(dateString);
	}

	private void setNoDataVisible(boolean isShow) {
		if(isShow) {
			noDataLayout.setVisibility(View.VISIBLE);
			initViews.setVisibility(View.GONE);
		} else {
			noDataLayout.setVisibility(View.GONE);
			initViews.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The adapter is built once and then refilled along with the new play id. The weekday comes
	 * from the first item, and is left unset when the list is empty.
	 */
	private void showNotices(List<JCNoticeBean> notices) {
		if (adapter == null) {
			adapter = new NoticeListAdapter(mContext, notices, gameId);
			initViews.setAdapter(adapter);
		} else {
			adapter.setNotices(notices);
			adapter.setPlayId(gameId);
			adapter.notifyDataSetChanged();
		}

		// This guard is skipped while dateArray is still empty or defaultIndex lies past its end.
		if (dateArray.length > defaultIndex) {
			showDate(defaultIndex);
		}
		JCNoticeBean bean = notices.isEmpty() ? null : notices.get(0);
		if (bean != null) {
			weekView.setText(bean.getWeek());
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
		// Removed from the tracker before the superclass teardown.
		qmcActivityManager.removeActivity(this);
		super.onDestroy();

	}

	@Override
	public void onServiceResult(ReturnBean serviceResultBean, String tag) {
		try {
			// 0000 dispatches the parsed rows, 1001 dispatches the bean itself, and other codes
			// dispatch nothing.
			if ("0000".equals(serviceResultBean.getErrorCode())) {
				List<JCNoticeBean> noticeList = JsonUtils.parseArray(serviceResultBean.getResult(), JCNoticeBean.class);
				// Runs before dispatch so the callbacks see the new date state.
				applyDefaultIndex(serviceResultBean);
				dataHandler.sendList(noticeList, tag, "list");
			} else if ("1001".equals(serviceResultBean.getErrorCode())) {
				applyDefaultIndex(serviceResultBean);
				dataHandler.sendSingle(serviceResultBean, tag, "single");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void applyDefaultIndex(ReturnBean serviceResultBean) {
		if (firstLoad) {
			firstLoad = false;
			// For example, a server value of "3" gives 2. Non-numeric text throws, and the
			// surrounding catch then drops the reply.
			defaultIndex = Integer.valueOf(serviceResultBean.getDefaultIndex()) - 1;
		}
		parseDateSelect(serviceResultBean);
	}

	@Override
	public void errorCallBack(String errFun, String errType, String msgCode, String msgInfo) {

		// The current dialog and this activity are set on the handler just before sendCommand.
		qmcErrorHandler.setProgressDialog(loadingDialog);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendCommand(errFun, errType, msgCode, msgInfo);
	}

	@Override
	public void errorCode_SUCCESS(BaseBean bean, String tag) {
		try {
			// Empty-result path: the dialog closes, the old rows are cleared in place, the default
			// date is still shown and the empty page appears.
			CommonUtil.dismissLoading(loadingDialog);

			weekView.setText("");

			if (adapter != null) {
				if (adapter.getNotices() != null) {
					adapter.getNotices().clear();
					adapter.notifyDataSetChanged();
				}
			}

			if (dateArray.length > defaultIndex) {
				showDate(defaultIndex);
			}
			setNoDataVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> result, String tag) {
		try {
			// The unchecked cast expects the JCNoticeBean rows parsed in onServiceResult.
			List<JCNoticeBean> noticeList = (List) result;
			showNotices(noticeList);
			if (dateArray.length > defaultIndex) {
				showDate(defaultIndex);
			}
			CommonUtil.dismissLoading(loadingDialog);
			setNoDataVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorCode_ERROR(String errFun, String errType, String msgCode, String msgInfo) {


	}

	@Override
	public Context getContext() {
		// Returns the injected context, not the activity.
		return mContext;
	}

    /**
     * 篮球玩法
     **/
    private class NoticeLqWanfaListener implements NoticePlayMethodAdapter.OnPlayMethodClickListener {

        @Override
        public void onPlayMethodClick(View view, int index) {

            try {

                // The index reads wanfaNames and gameIds directly, and an out-of-range value
                // throws before the dismiss.
                selectedIndex = index;
                menuAdapter.setSelectedIndex(index);
                menuAdapter.notifyDataSetInvalidated();


                if (valreDex) {
                    titleText.setText("金豆篮球" + wanfaNames[index]);
                } else {
                    titleText.setText("竞篮" + wanfaNames[index]);
                }

                gameId = gameIds[index];

                // The reload uses the default date. Without a date list, only the title and gameId
                // change.
                if (dateArray.length > defaultIndex) {
                    loadNotices(dateArray[defaultIndex]);
                }

                menuPopup.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
