/*
 * Feeds a list view with one row per string, showing only the text before the first hyphen and
 * highlighting one row chosen by index. Callers replace the data with setItems or move the
 * highlight with setSelectedPosition, and both redraw every row through notifyDataSetChanged.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevel.R;

import java.util.List;

public class CompanySelectAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> items;
	private Context context;
	/**
	 * Starts at 0, so the first row is highlighted until a caller picks another.
	 */
	private int selectedPosition = 0;

	public CompanySelectAdapter(Context context, List<String> items) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
	}

	public void setItems(List<String> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public Object getItem(int pos) {
		return items.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}
	
	public View getView(int pos, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.recommend_odds_company_list_item, null);
			holder = new ViewHolder();
			holder.companyNameText = (TextView)convertView.findViewById(com.nibbana.classroom.R.id.companyName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// split keeps the part before the first hyphen, so "abc-12" shows "abc" and a string with
		// no hyphen shows whole.
		holder.companyNameText.setText(items.get(pos).split("-")[0]);
		
		// Both branches set a background because a recycled view keeps the one from the last row
		// it showed.
		if(pos == selectedPosition){
			holder.companyNameText.setBackgroundResource(com.briderel.R.drawable.common_btn_click);
		}else{
			holder.companyNameText.setBackgroundResource(com.briderel.R.drawable.common_btn_normal);
		}
		
		return convertView;
	}
	
	class ViewHolder {
		private TextView companyNameText;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

}
