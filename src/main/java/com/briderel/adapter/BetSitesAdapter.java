/*
 * Lists bet sites with a name, an address and a selection indicator, over a list held by reference
 * from the constructor. Each bind gives the indicator a BetSiteClickListener built from this
 * adapter and the row's bean. clearSelection, which is package-visible, resets the selection flag
 * of every non-null bean.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.LotteryBetSitesBean;

import java.util.List;

public class BetSitesAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	/**
	 * Held by reference, not copied; it may be null, which getCount treats as no rows.
	 */
	private List<LotteryBetSitesBean> items;
	String text = "";
	private Context context;

	public BetSitesAdapter(Context context, List<LotteryBetSitesBean> items){
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BetSitesHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.bet_sites_list_item, null);
			holder = new BetSitesHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.betSitesName);
			holder.addressText = (TextView) convertView.findViewById(R.id.betSitesAddress);
			holder.selectedView = (TextView) convertView.findViewById(R.id.selectedView);
			convertView.setTag(holder);
		} else {
			holder = (BetSitesHolder) convertView.getTag();
		}
		LotteryBetSitesBean mLotteryBetSitesBean = items.get(position);
		// A null bean leaves the row's views showing whatever the recycled view last held.
		if(mLotteryBetSitesBean != null){
			if(mLotteryBetSitesBean.isSelected()){
				holder.selectedView.setBackgroundResource(com.briderel.R.drawable.login_check_on);
			} else {
				holder.selectedView.setBackgroundResource(com.briderel.R.drawable.login_check_off);
			}
			holder.nameText.setText(mLotteryBetSitesBean.getName());
			holder.addressText.setText(mLotteryBetSitesBean.getAddress());
		}
		// A new listener is attached on every bind (none for a null bean), so a recycled row always
		// acts on the bean it currently shows.
		holder.selectedView.setOnClickListener(mLotteryBetSitesBean == null ? null
				: new BetSiteClickListener(this, mLotteryBetSitesBean));
		return convertView;
	}

	/**
	 * Skips null entries and does not notify the list, so the caller must refresh it; it needs
	 * items to be non-null.
	 */
	final void clearSelection(){
		for(LotteryBetSitesBean mLotteryBetSitesBean : items){
			if(mLotteryBetSitesBean != null){
				mLotteryBetSitesBean.setIsSelected(false);
			}
		}
	}

	class BetSitesHolder{
		private TextView selectedView;
		private TextView nameText;
		private TextView addressText;
	}

	public String getText() {
		return text;
	}

}
