/*
 * Binds bonus detail records to list rows, one row per record. The creation time is split into a
 * month-day text and an hour-minute text by LotteryHelper, and the memo fills the description. An
 * optional status label is shown only when both its sign and its memo are present. The amount is
 * formatted to two decimals with a yuan suffix. Rows are recycled through ItemHolder, so each
 * branch in getView resets what an earlier record may have set on the same views.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.BonusDetailBean;
import com.briderel.util.LotteryHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BonusDetailAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list, not null; setBonusDetails may still pass null, which getCount
	 * treats as zero rows.
	 */
	private List<BonusDetailBean> bonusDetails = new ArrayList<BonusDetailBean>();
	private Context context;
	private LayoutInflater inflater;

	public BonusDetailAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Returns the live list, so changes made through it reach the adapter directly.
	 */
	public List<BonusDetailBean> getDataList() {
		return bonusDetails;
	}
	
	/**
	 * Replaces the reference only; the list view shows the new data after notifyDataSetChanged is
	 * called.
	 */
	public void setBonusDetails(List<BonusDetailBean> bonusDetails) {
		this.bonusDetails = bonusDetails;
	}

	@Override
	public int getCount() {
		if (bonusDetails == null)
			return 0;
		return bonusDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return bonusDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;

		if (convertView == null) {
			holder = new ItemHolder();

			convertView = inflater.inflate(R.layout.transform_detail_query_list_item, null);

			holder.month = (TextView) convertView.findViewById(R.id.monthText);
			holder.hour = (TextView) convertView.findViewById(R.id.hourText);
			holder.detailState = (TextView) convertView
					.findViewById(R.id.detailState);
			holder.detailBonus = (TextView) convertView
					.findViewById(R.id.detailBonus);
			holder.state = (TextView) convertView.findViewById(R.id.state);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		if (bonusDetails == null || bonusDetails.size() == 0) {
			return convertView;
		}

		String timeFull = bonusDetails.get(position).getCreateTime();
		holder.month.setText(LotteryHelper
				.extractMonthDay(timeFull));
		holder.hour.setText(LotteryHelper
				.extractHourMinute(timeFull));

		// The label needs both a sign and a memo; if either one is empty, the label is hidden.
		if (TextUtils.isEmpty(bonusDetails.get(position).getBlsign())
				|| TextUtils.isEmpty(bonusDetails.get(position)
						.getBlsignMemo())) {
			holder.state.setVisibility(View.GONE);
		} else {
			holder.state.setVisibility(View.VISIBLE);
			if ("1".equals(bonusDetails.get(position).getBlsign())) {
				holder.state.setBackgroundResource(com.velrevel.R.drawable.sliding_title_left);
			} else {
				// Resource 0 clears the background, so a recycled row that showed a "1" record
				// does not keep its drawable.
				holder.state.setBackgroundResource(0);
			}
			holder.state.setText(bonusDetails.get(position).getBlsignMemo());
		}

		holder.detailState
				.setText(bonusDetails.get(position).getMemo());

		Double d = Double.valueOf(0.0);
		DecimalFormat df = new DecimalFormat("0.00");
		// parseDouble throws on a null or non-numeric amount. For example, "12.5" shows "+12.50元"
		// and "-3" shows "-3.00元". "0" shows "0.00元" with no plus sign, because only values above
		// zero get one.
		d = Double.parseDouble(bonusDetails.get(position).getAmt());
		if (d > 0) {
			holder.detailBonus.setText("+" + df.format(d) + "元");
		} else {
			holder.detailBonus.setText(df.format(d) + "元");
		}

		return convertView;
	}

	class ItemHolder {
		TextView month;
		TextView hour;
		TextView detailState;
		TextView detailBonus;
		TextView state;
	}
}
