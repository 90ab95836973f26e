/*
 * Lists group-purchase plans: each row shows the starter, the lottery name, the total, remaining
 * and minimum amounts, and a round progress bar holding both the buy progress and the guaranteed
 * progress. The context, lottery manager and helper are injected by Guice, and the class is a
 * Guice singleton, so every injection point shares one adapter and one item list. setItems only
 * swaps the list reference and does not call notifyDataSetChanged.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.nibbana.classroom.R;
import com.briderel.component.RoundProgressBar;
import com.briderel.constants.LotteryManager;
import com.briderel.model.HeMaiInfoBean;
import com.briderel.util.LotteryHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 合买详情列表
 */
@Singleton
public class JoinInfoAdapter extends BaseAdapter{

	/**
	 * Injected fields are set only when Guice builds the instance; an adapter made with new leaves
	 * them null.
	 */
	@Inject
	private Context context;

	@Inject
	private LotteryManager lotteryManager;

	@Inject
	private LotteryHelper publicMethod;

	/**
	 * Starts empty rather than null, so getCount returns 0 before any data is set.
	 */
	private List<HeMaiInfoBean> items = new ArrayList<HeMaiInfoBean>();

	class JoinInfoViewHolder {
		RoundProgressBar progressBar;

		TextView lotteryName;

		TextView userName;

		ImageView topImage;

		LinearLayout gainsLayout;

		TextView amountText;

		TextView eachAmountText;

		TextView remainAmountText;
	}

	public List<HeMaiInfoBean> getItems() {
		return items;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to it appear on the next
	 * redraw.
	 */
	public void setItems(List<HeMaiInfoBean> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		JoinInfoViewHolder viewHolder = null;
		if (null == convertView) {
			viewHolder = new JoinInfoViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.join_info_list_item, null);
			viewHolder.progressBar = (RoundProgressBar) convertView.findViewById(R.id.heMaiRoundProgressBar);
			viewHolder.lotteryName = (TextView) convertView.findViewById(R.id.lotteryName);
			viewHolder.userName = (TextView) convertView.findViewById(R.id.userName);
			viewHolder.amountText = (TextView) convertView.findViewById(R.id.fangAnMoney);
			viewHolder.eachAmountText = (TextView) convertView.findViewById(R.id.fangAnEach);
			viewHolder.remainAmountText = (TextView) convertView.findViewById(R.id.fangAnShengYU);
			viewHolder.topImage = (ImageView) convertView.findViewById(R.id.imgTop);
			viewHolder.gainsLayout = (LinearLayout) convertView.findViewById(R.id.personGains);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (JoinInfoViewHolder) convertView.getTag();
		}
		// Colors are applied on every bind, recycled views included, so each bar looks the same
		// whatever row it showed before.
		viewHolder.progressBar.setCricleColor(context.getResources().getColor(com.briderel.R.color.join_info_round_progress_bar_bg));
		viewHolder.progressBar.setCricleProgressColor(context.getResources().getColor(com.briderel.R.color.join_info_round_progress_bar_color));
		viewHolder.progressBar.setText_textColor(context.getResources().getColor(com.briderel.R.color.join_info_fang_an_progress_text_color));
		viewHolder.progressBar.setTextColor(context.getResources().getColor(com.briderel.R.color.join_info_baodi_text_color));
		if (items != null && items.size() != 0) {
			viewHolder.userName.setText(items.get(position).getStarterName());
			viewHolder.lotteryName.setText(lotteryManager.getLotteryName(items.get(position).getLotNo()));

			// Amounts arrive as strings in hundredths of a yuan and are divided by 100, e.g.
			// "1550" becomes 15.5 and shows "15.5元"; a non-numeric string throws
			// NumberFormatException.
			double amount = Double.valueOf(items.get(position).getTotalAmt()) / 100;
			viewHolder.amountText.setText(amount + "元");
			// 进度
			String jindu = items.get(position).getBuyProgress();
			// Empty or null progress counts as 0; otherwise the string must be a plain integer,
			// e.g. "35" gives 35 while "35.5" throws.
			int intJinDu = Integer.valueOf(TextUtils.isEmpty(jindu) ? "0" : jindu);
			viewHolder.progressBar.setProgress(intJinDu);
			// 保底进度
			String baodi = items.get(position).getSafeProgress();
			int intBaoDi = Integer.valueOf(TextUtils.isEmpty(baodi) ? "0" : baodi);
			// The guaranteed share is drawn on the same bar as the buy progress set just above.
			viewHolder.progressBar.setBaoDiProgress(intBaoDi);

			double shengYuAmount = Double.valueOf(items.get(position).getCanBuyAmt()) / 100;
			viewHolder.remainAmountText.setText(shengYuAmount + "元");

			double eachAmount = Double.valueOf(items.get(position).getMinAmt()) / 100;
			viewHolder.eachAmountText.setText(eachAmount + "元");
		}

		return convertView;
	}

}
