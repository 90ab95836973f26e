/*
 * Lists prize optimization details, one row per bean. Each row shows the team name, parsed as
 * HTML, and the bet count followed by "注". setItems refreshes rows by copying new items into the
 * list already held rather than swapping the reference.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.JCPrizeOptimizationDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PrizeOptimizationAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this initial list with its argument. setItems then clears and
	 * refills that same object, so the caller's list changes as well.
	 */
	private List<JCPrizeOptimizationDetailBean> items = new ArrayList<JCPrizeOptimizationDetailBean>();

	private LayoutInflater inflater;

	public PrizeOptimizationAdapter(Context context,
			List<JCPrizeOptimizationDetailBean> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public void setItems(List<JCPrizeOptimizationDetailBean> items) {
		// A null argument is ignored and the current rows stay.
		if(items != null){
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	
	public Object getItem(int position) {
		return items.get(position);
	}

	
	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		PrizeOptimizationHolder holder = null;
		if (convertView == null) {
			holder = new PrizeOptimizationHolder();
			convertView = inflater.inflate(
					R.layout.jc_prize_optimization_detail, null);
			holder.teamNameView = (TextView)convertView
					.findViewById(R.id.teamName);
			holder.betNumView = (TextView) convertView
					.findViewById(R.id.betNum);
			convertView.setTag(holder);
		} else {
			holder = (PrizeOptimizationHolder) convertView.getTag();
		}
		JCPrizeOptimizationDetailBean detailBean = items.get(position);
		// The team name may carry HTML markup, which Html.fromHtml turns into styled text.
		holder.teamNameView.setText(Html.fromHtml(detailBean.getTeamName()));
		// A bet number of 5 shows as "5注".
		holder.betNumView.setText(detailBean.getBetNum()+"注");
		return convertView;
	}

	class PrizeOptimizationHolder {
		TextView teamNameView;
		TextView betNumView;
	}
}
