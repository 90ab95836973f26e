/*
 * Binds account fund records to list rows. Callers add pages of beans with appendItems and can
 * choose a badge style with setDisplayMode. getView then fills a recycled row from the bean. A
 * non-empty reason switches the row to a message layout, and the two blsign fields choose and
 * style a state badge. The amount string is parsed and scaled, and the creation time is split into
 * date and time. The amountInYuan flag is fixed at construction and sets the unit text, whether
 * amounts are divided by 100, and which badge text and background each mode uses.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.constants.LotteryManager;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.util.LotteryHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 资金明细adapter
 */
public class AccountDetailAdapter extends BaseAdapter {

	private Context context;
	private List<AccountDetailQureyBean> items = new ArrayList<AccountDetailQureyBean>();
	/**
	 * Default unit text only; the constructor always replaces it with the unit LotteryManager
	 * returns for the chosen amount mode.
	 */
	private String unit = "元";
	/**
	 * When false, amt strings are cents and getView divides them by 100; it also picks badge text
	 * and backgrounds inside each display mode.
	 */
	private boolean amountInYuan;
	/**
	 * Badge style: 0, 1 and 2 each have a branch; any other value leaves the badge's text and
	 * background as the recycled row had them. Defaults to 0.
	 */
	private int displayMode;

	public AccountDetailAdapter(Context context, boolean amountInYuan, LotteryManager lotteryInfo) {
		this.context = context;
		this.amountInYuan = amountInYuan;
		unit = lotteryInfo.getCurrencyUnit(amountInYuan);
	}

	public List<AccountDetailQureyBean> getDataList() {

		// Returns the live list, not a copy, so edits made through it change what the adapter
		// shows once the list is refreshed.
		return items;
	}

	public void appendItems(List<AccountDetailQureyBean> list) {
		// Appends at the end without calling notifyDataSetChanged, so the caller must do that for
		// the list to redraw.
		items.addAll(list);
	}

	private void setBackgroundRes(TextView view, int resId) {
		view.setBackgroundResource(resId);
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int postion) {

		return postion;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AccountDetailHolder holder = null;

		if (null == convertView) {
			holder = new AccountDetailHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.personal_account_layout, null);
			convertView.setTag(holder);
			holder.messageLayout = (LinearLayout) convertView.findViewById(R.id.person_buy_lottery_message_layout);
			holder.messageText = (TextView) convertView.findViewById(R.id.person_lottery_message);
			holder.moneyText = (TextView) convertView.findViewById(R.id.person_account_money);
			holder.kindText = (TextView) convertView.findViewById(R.id.person_account_kind);
			holder.lotteryName = (TextView) convertView.findViewById(R.id.lotName);
			holder.zhuihaoText = (TextView) convertView.findViewById(R.id.person_text_zhuihao_value);
			holder.monthText = (TextView) convertView.findViewById(R.id.monthText);
			holder.hourText = (TextView) convertView.findViewById(R.id.hourText);
			holder.stateText = (TextView) convertView.findViewById(R.id.state);
		} else {
			holder = (AccountDetailHolder) convertView.getTag();
		}
		// These three views are reset on every bind because a recycled row may still carry
		// visibilities from the bean it showed before.
		holder.messageText.setVisibility(View.GONE);
		holder.moneyText.setVisibility(View.VISIBLE);
		holder.kindText.setVisibility(View.VISIBLE);


		// A non-empty reason moves the memo into the message layout as the title, shows the reason
		// in gray there, and hides kindText. Otherwise the message layout is hidden and the memo
		// goes to kindText.
		if (!TextUtils.isEmpty(items.get(position).getReason())) {
			holder.kindText.setVisibility(View.GONE);
			holder.messageLayout.setVisibility(View.VISIBLE);
			holder.lotteryName.setText((items.get(position).getMemo()));
			holder.zhuihaoText.setText((items.get(position).getReason()));
			holder.zhuihaoText.setTextColor(context.getResources().getColor(com.briderel.R.color.text_gray));
		} else {
			holder.messageLayout.setVisibility(View.GONE);
			holder.kindText.setText(items.get(position).getMemo());
		}
		// blsignMemo blsign
		if (TextUtils.isEmpty(items.get(position).getBlsignMemo()) || TextUtils.isEmpty(items.get(position).getBlsign())) {
			// The badge is shown only when both blsignMemo and blsign are non-empty.
			holder.stateText.setVisibility(View.GONE);
		} else {
			holder.stateText.setVisibility(View.VISIBLE);
			if (0 == displayMode) {
				holder.stateText.setText(items.get(position).getBlsignMemo());
				// Only blsign "1" gets the first pair of backgrounds; any other value, such as
				// "0", gets the second pair.
				if ("1".equals(items.get(position).getBlsign())) {
					setBackgroundRes(holder.stateText, amountInYuan ? com.velrevel.R.drawable.lottery_k3_play_method_click
							: com.velrevel.R.drawable.lottery_chart_settings_normal);
				} else {
					setBackgroundRes(holder.stateText, amountInYuan ? com.velrevel.R.drawable.lq_analysis_peilv : com.velrevel.R.drawable.lottery_selector_window_bg);
				}
			} else if (1 == displayMode) {
				if (amountInYuan) {
					holder.stateText.setText(items.get(position).getBlsignMemo());
					setBackgroundRes(holder.stateText, com.velrevel.R.drawable.lqdown);
				} else {
					// In cents mode, mode 1 shows fixed badge text instead of blsignMemo.
					holder.stateText.setText("充");
					setBackgroundRes(holder.stateText, com.velrevel.R.drawable.lq_no_team);
				}
			} else if (2 == displayMode) {
				if (amountInYuan) {
					holder.stateText.setText("扣");
				} else {
					holder.stateText.setText("提");
				}
				// Mode 2 uses the same background in both amount modes; only the text differs.
				setBackgroundRes(holder.stateText, R.drawable.cash_state_chape);
			}
		}

		Double amt = 0.00;

		DecimalFormat df = new DecimalFormat("0.00");

		// A null or non-numeric amt makes parseDouble throw, and nothing here catches it.
		amt = Double.parseDouble(items.get(position).getAmt());
		if (!amountInYuan) {
			// Cents to yuan, for example "1250" becomes 12.5, which the "0.00" format shows as
			// "12.50".
			amt = amt / 100;
		}

		// Only strictly positive amounts get a "+". Zero shows as "0.00", and negatives already
		// carry their minus sign from the format, for example "-3.00".
		if (amt > 0) {
			holder.moneyText.setText("+" + df.format(amt) + unit);
		} else {
			holder.moneyText.setText(df.format(amt) + unit);
		}

		String dateTime = items.get(position).getCreateTime();
		// The date is split into a month/day part and an hour/minute part. An empty date clears
		// both fields.
		if (dateTime != null && !"".equals(dateTime)) {
			holder.monthText.setText(LotteryHelper.extractMonthDay(dateTime));
			holder.hourText.setText(LotteryHelper.extractHourMinute(dateTime));
		} else {
			holder.monthText.setText("");
			holder.hourText.setText("");
		}

		return convertView;
	}

	/**
	 * 资金明细holder
	 */
	class AccountDetailHolder {
		LinearLayout messageLayout;
		TextView messageText;
		TextView moneyText;
		TextView kindText;

		TextView lotteryName;
		TextView zhuihaoText;
		TextView monthText;
		TextView hourText;
		TextView stateText;
	}
}
