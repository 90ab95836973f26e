package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.LqOuOddsDetailBean;

import java.util.ArrayList;

/**
 * 竞彩篮球内部详情-让分胜负/大小球
 *
 */
public class OddsBgOrRfAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;

	/**
	 * The constructor and updateItems replace this with the caller's list, which may be null.
	 * getCount treats null as zero rows, so getView is never called then.
	 */
	private ArrayList<LqOuOddsDetailBean> items = new ArrayList<LqOuOddsDetailBean>();

	public OddsBgOrRfAdapter(Context context, ArrayList<LqOuOddsDetailBean> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows are read straight from items by position inside getView, not through getItem or
		// getItemId.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OddsBgOrRfViewHolder holder = null;
		// First use inflates the row and caches all ten widgets in the holder tag. Recycled rows
		// reuse the cached widgets.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.lq_odds_bg_or_rf_item, null);
			holder = new OddsBgOrRfViewHolder();
			holder.companyText = (TextView) convertView.findViewById(R.id.text_company);
			holder.initGuestWinText = (TextView) convertView.findViewById(R.id.init_guest_win);
			holder.initRfText = (TextView) convertView.findViewById(R.id.init_rf_cent);
			holder.initHomeWinText = (TextView) convertView.findViewById(R.id.init_home_win);
			holder.currentGuestWinText = (TextView) convertView.findViewById(R.id.current_guest_win);
			holder.firstArrow = (TextView) convertView.findViewById(R.id.first_arrow);
			holder.currentRfText = (TextView) convertView.findViewById(R.id.current_rf_cent);
			holder.secondArrow = (TextView) convertView.findViewById(R.id.second_arrow);
			holder.currentHomeWinText = (TextView) convertView.findViewById(R.id.current_home_win);
			holder.threeArrow = (TextView) convertView.findViewById(R.id.three_arrow);
			convertView.setTag(holder);
		} else {
			holder = (OddsBgOrRfViewHolder) convertView.getTag();
		}
		// Any exception while binding is printed and the row is still returned, so a bad bean does
		// not stop the list from drawing.
		try{
			LqOuOddsDetailBean bean = items.get(position);
			holder.companyText.setText(bean.getName());
			holder.initGuestWinText.setText(bean.getStartAO());
			holder.initRfText.setText(bean.getStartHs());
			holder.initHomeWinText.setText(bean.getStartHO());
			// The current Hs value is shown as plain text. Only the current AO and HO values are
			// colored and given arrows below.
			holder.currentRfText.setText(bean.getNowHs());
			holder.currentHomeWinText.setText(bean.getNowHO());
			holder.currentGuestWinText.setText(bean.getNowAO());
			
			// Flag "0" means a green down arrow, "2" a red up arrow and "1" no arrow in gray2.
			// Other values are shown like "1", so a recycled row keeps no state it last showed.
			if ("0".equals(bean.getAOFlag())) {
				holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
				holder.currentGuestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
				holder.firstArrow.setVisibility(View.VISIBLE);
			} else if ("2".equals(bean.getAOFlag())) {
				holder.firstArrow.setVisibility(View.VISIBLE);
				holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
				holder.currentGuestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			} else {
				holder.firstArrow.setVisibility(View.GONE);
				holder.currentGuestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
			}
			
			// The HO flag follows the same rules as the AO flag. It drives the third arrow and the
			// current home cell, with gray2 as the neutral color.
			if ("0".equals(bean.getHOFlag())) {
				holder.threeArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
				holder.currentHomeWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
				holder.threeArrow.setVisibility(View.VISIBLE);
			} else if ("2".equals(bean.getHOFlag())) {
				holder.threeArrow.setVisibility(View.VISIBLE);
				holder.threeArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
				holder.currentHomeWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			} else {
				holder.threeArrow.setVisibility(View.GONE);
				holder.currentHomeWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
			}
		}catch(Exception e){e.printStackTrace();}
		return convertView;
	}

	/**
	 * Sets only the arrow drawable: "0" down, "2" up. Any other value, "1" included, leaves the
	 * background as it was and never changes visibility.
	 */
	private void setArrowBackground(TextView targetView, String type) {
		if ("0".equals(type)) {
			targetView.setBackgroundResource(com.briderel.R.drawable.downarrow);
		} else if ("2".equals(type)) {
			targetView.setBackgroundResource(com.briderel.R.drawable.uparrow);
		} else if ("1".equals(type)) {

		}
	}

	/**
	 * Replaces the list reference, with null allowed, and redraws at once, so no separate refresh
	 * call is needed.
	 */
	public void updateItems(ArrayList<LqOuOddsDetailBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	class OddsBgOrRfViewHolder {
		private TextView companyText;
		private TextView initGuestWinText;
		private TextView initRfText;
		private TextView initHomeWinText;
		private TextView currentGuestWinText;
		private TextView firstArrow;
		private TextView currentRfText;
		private TextView secondArrow;
		private TextView currentHomeWinText;
		private TextView threeArrow;
	}
}
