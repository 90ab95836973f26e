/*
 * Shows a title bar for querying chase orders with two pickers, lottery name and order status.
 * Each picker opens a shared LotterySelectorWindow inside a container that init supplies. A click
 * passes an option list and a slot number to createLotteryWindow, which preselects that slot's
 * entry from the hosting ZhuihaoQueryActivity and installs a ChasingOrderResultListener. init must
 * run before the first click, because the window and container start null.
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
import com.briderel.activity.usercenter.ZhuihaoQueryActivity;
import com.briderel.component.LotterySelectorWindow;
import com.briderel.util.StatisticsHelper;

import java.util.ArrayList;
import java.util.List;

public class ChasingOrderQueryTitleView extends LinearLayout implements android.view.View.OnClickListener {

	private RelativeLayout lotNameSelectorView, orderStatusView;

	private int[] index = {0, 0, 2};

	TextView statusTextView;

	TextView nameTextView;

	private TextView timeTextView;

	private List<String> orderStatusListResource = new ArrayList<String>();

	private List<String> timeListResource = new ArrayList<String>();

	private LotterySelectorWindow lotteryWindow;
	private RelativeLayout container;
	ZhuihaoQueryActivity activity;

	Context mContext;

	public ChasingOrderQueryTitleView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the layout's children here, so the findViewById
		// calls below search that inflated layout.
		inflater.inflate(R.layout.chasing_order_quary_layout, this);
		lotNameSelectorView = (RelativeLayout) findViewById(R.id.lotNameSelectorView);
		orderStatusView = (RelativeLayout) findViewById(R.id.orderStatusView);
		nameTextView = (TextView) findViewById(R.id.nameTextView);
		statusTextView = (TextView) findViewById(R.id.statusTextView);
		timeTextView = (TextView) findViewById(R.id.timeTextView);

		lotNameSelectorView.setOnClickListener(this);
		orderStatusView.setOnClickListener(this);

		mContext = context;
		// The host must be a ZhuihaoQueryActivity; any other Context makes this cast throw
		// ClassCastException during construction.
		activity = (ZhuihaoQueryActivity) context;

		initOrderStatusList();
	}

	public ChasingOrderQueryTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.chasing_order_quary_layout, this);
		lotNameSelectorView = (RelativeLayout) findViewById(R.id.lotNameSelectorView);
		orderStatusView = (RelativeLayout) findViewById(R.id.orderStatusView);
		nameTextView = (TextView) findViewById(R.id.nameTextView);
		statusTextView = (TextView) findViewById(R.id.statusTextView);
		timeTextView = (TextView) findViewById(R.id.timeTextView);

		lotNameSelectorView.setOnClickListener(this);
		orderStatusView.setOnClickListener(this);

		mContext = context;
		activity = (ZhuihaoQueryActivity) context;
		initOrderStatusList();
	}

	public void init(RelativeLayout container, LotterySelectorWindow lotteryWindow) {
		this.container = container;
		this.lotteryWindow = lotteryWindow;
	}

	/*
	 * 订单状态列表
	 */
	private void initOrderStatusList() {
		// Clearing first keeps exactly the two status labels even if this runs again.
		orderStatusListResource.clear();
		orderStatusListResource.add("正在追号");
		orderStatusListResource.add("追号结束");
	}

	public void createLotteryWindow(List<String> listResource,int position,String[]mobClicks) {
		// position picks the slot in the activity's selected-index array, 0 for lottery name and 1
		// for order status, so the window opens with that slot's current choice selected.
		lotteryWindow.setSelectedIndex(activity.getSelectedIndexes()[position]);
		lotteryWindow.setPadding2(0);
		lotteryWindow.showSelector(mContext, this,
				listResource, container);
		// The callback is set after showSelector and receives this view, the slot and the
		// statistics ids.
		lotteryWindow.setSelectCallback(new ChasingOrderResultListener(this,position,mobClicks));
	}

	public TextView getNameTextView() {
		return nameTextView;
	}

	@Override
	public void onClick(View v) {
		try {
		switch (v.getId()) {
			case R.id.lotNameSelectorView:
				// Lottery names are fetched from the activity on every click, and this picker
				// passes no statistics ids.
				createLotteryWindow(((ZhuihaoQueryActivity)mContext).getLotteryNames(),0,null);
				break;
			case R.id.orderStatusView:
				// Two ids, one for each status label in orderStatusListResource, in the same
				// order.
				String []statusMobClicks = new String[]{"gcjl_zzzh","gcjl_zzjs"};
				createLotteryWindow(orderStatusListResource,1,statusMobClicks);
				StatisticsHelper.trackEventIfValid(mContext,"gcjl_zhzt");
				break;
		}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

}
