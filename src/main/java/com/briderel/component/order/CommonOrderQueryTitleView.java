/*
 * Shows a title bar for the money-detail query with three pickers: lottery name, order status and
 * time range. All three open one shared LotterySelectorWindow inside a container supplied through
 * init. Each click passes an option list and a slot number to createLotteryWindow, which
 * preselects that slot's entry from the hosting MoneyDetailActivity's selected indexes and
 * installs a CommonOrderResultListener for the slot. init must be called before any picker is
 * clicked; until then the window is null, and the resulting exception is caught and printed in
 * onClick.
 */
package com.briderel.component.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.component.LotterySelectorWindow;
import com.briderel.util.StatisticsHelper;

import java.util.ArrayList;
import java.util.List;

public class CommonOrderQueryTitleView extends LinearLayout implements View.OnClickListener {

	private RelativeLayout lotNameSelectorView, orderStatusView, timeSelectorView;

	private int[] index = {0, 0, 2};

	TextView statusTextView;

	TextView nameTextView;

	TextView timeTextView;


	private List<String> orderStatusListResource = new ArrayList<String>();

	private List<String> timeListResource = new ArrayList<String>();

	private LotterySelectorWindow lotteryWindow;
	private RelativeLayout container;
	MoneyDetailActivity activity;

	Context mContext;

	public CommonOrderQueryTitleView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.common_order_quary_layout, this);
		lotNameSelectorView = (RelativeLayout) findViewById(R.id.lotNameSelectorView);
		orderStatusView = (RelativeLayout) findViewById(R.id.orderStatusView);
		timeSelectorView = (RelativeLayout) findViewById(R.id.timeSelectorView);
		nameTextView = (TextView) findViewById(R.id.nameTextView);
		statusTextView = (TextView) findViewById(R.id.statusTextView);
		timeTextView = (TextView) findViewById(R.id.timeTextView);

		lotNameSelectorView.setOnClickListener(this);
		orderStatusView.setOnClickListener(this);
		timeSelectorView.setOnClickListener(this);

		mContext = context;
		// Construction requires a MoneyDetailActivity context; otherwise this cast throws
		// ClassCastException.
		activity = (MoneyDetailActivity) context;

		initOrderStatusList();
		// Both lists are filled once here and reused for every later click on their pickers.
		initOrderTimeList();
	}

	public CommonOrderQueryTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.common_order_quary_layout, this);
		lotNameSelectorView = (RelativeLayout) findViewById(R.id.lotNameSelectorView);
		orderStatusView = (RelativeLayout) findViewById(R.id.orderStatusView);
		timeSelectorView = (RelativeLayout) findViewById(R.id.timeSelectorView);
		nameTextView = (TextView) findViewById(R.id.nameTextView);
		statusTextView = (TextView) findViewById(R.id.statusTextView);
		timeTextView = (TextView) findViewById(R.id.timeTextView);

		lotNameSelectorView.setOnClickListener(this);
		orderStatusView.setOnClickListener(this);
		timeSelectorView.setOnClickListener(this);

		mContext = context;
		activity = (MoneyDetailActivity) context;
		initOrderStatusList();
		initOrderTimeList();
	}

	public void init(RelativeLayout container, LotterySelectorWindow lotteryWindow) {
		this.container = container;
		this.lotteryWindow = lotteryWindow;
	}

	/*
	 * 订单状态列表
	 */
	private void initOrderStatusList() {
		orderStatusListResource.clear();
		orderStatusListResource.add("全部订单");
		orderStatusListResource.add("已中奖");
		orderStatusListResource.add("待开奖");
	}

	/*
	 * 订单时间列表
	 */
	private void initOrderTimeList() {
		// Four time ranges, cleared first so a repeat call does not duplicate entries.
		timeListResource.clear();
		timeListResource.add("今天");
		timeListResource.add("近1周");
		timeListResource.add("近1个月");
		timeListResource.add("近3个月");
	}

	public void createLotteryWindow(List<String> listResource,int position,String[]mobClicks) {
		// Slots are 0 for lottery name, 1 for order status and 2 for time, matching the position
		// arguments in onClick. For example, a time click reads getSelectedIndexes()[2], so the
		// activity's array needs at least three entries.
		lotteryWindow.setSelectedIndex(activity.getSelectedIndexes()[position]);
		lotteryWindow.setPadding2(0);
		lotteryWindow.showSelector(mContext, this,
				listResource, container);
		// The listener is installed after the window is shown and receives this view, the slot and
		// the statistics ids.
		lotteryWindow.setSelectCallback(new CommonOrderResultListener(this,position,mobClicks));
	}

	public TextView getNameTextView() {
		return nameTextView;
	}

	@Override
	public void onClick(View v) {
		// The try wraps every branch, so a failure such as an unset window or a short index array
		// is only printed and the click does nothing further.
		try {
		switch (v.getId()) {
			case R.id.lotNameSelectorView:
				createLotteryWindow(((MoneyDetailActivity)mContext).getLotteryNames(),0,null);
				break;
			case R.id.orderStatusView:
				// There are three ids for the three status labels and, below, four for the four
				// time labels, each array in the same order as its list.
				String []statusMobClicks = new String[]{"gcjl_qb","gcjl_yzj","gcjl_dkj"};
				createLotteryWindow(orderStatusListResource,1,statusMobClicks);
				StatisticsHelper.trackEventIfValid(mContext,"gcjl_kjzt");
				break;
			case R.id.timeSelectorView:
				String []timeMobClicks = new String[]{"gcjl_jt","gcjl_jqt","gcjl_jygy","gcjl_jsgy"};
				createLotteryWindow(timeListResource,2,timeMobClicks);
				// The picker-level event is sent after the window opens, and only if
				// createLotteryWindow did not throw.
				StatisticsHelper.trackEventIfValid(mContext,"gcjl_zqxz");
				break;
		}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

}
