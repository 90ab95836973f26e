/*
 * Binds OddsDetailBean rows, each showing up odds, a goal name, down odds and an update time, with
 * an arrow, a color and a weight marking which way each odds value moved. getView inflates the row
 * layout once per recycled view and caches its text views in a ViewHolder stored as the view's
 * tag, then restyles every field on each call. setItems swaps the list and redraws.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.analysis.OddsDetailBean;

import java.util.List;

public class GoalLineOddsAdapter extends BaseAdapter {
	
	private List<OddsDetailBean> items;
	private LayoutInflater inflater;
	private Context context;
	
	public GoalLineOddsAdapter(Context context, List<OddsDetailBean> items){
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}
	
	public void setItems(List<OddsDetailBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * A null list counts as empty; getItem and getView are then never reached, because the list
	 * view only asks for positions below this count.
	 */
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
			convertView = inflater.inflate(R.layout.listview_item_odds_detail, null);
			holder = new ViewHolder();

			holder.upOddsText = (TextView)convertView.findViewById(R.id.current_sheng_cent);
			holder.goalNameText = (TextView)convertView.findViewById(R.id.current_ping_cent);
			holder.downOddsText = (TextView)convertView.findViewById(R.id.current_fu_cent);

			holder.upArrow = (TextView)convertView.findViewById(R.id.first_arrow);
			holder.secondArrow = (TextView)convertView.findViewById(R.id.second_arrow);
			holder.downArrow = (TextView)convertView.findViewById(R.id.three_arrow);

			holder.updateTimeText = (TextView)convertView.findViewById(R.id.lastUpdateTime);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The middle arrow is hidden on every bind, so the goal name column never shows a movement
		// marker.
		holder.secondArrow.setVisibility(View.GONE);
		
		OddsDetailBean oddsDetailBean = items.get(pos);
		holder.upOddsText.setText(oddsDetailBean.getUpOdds());
		holder.goalNameText.setText(oddsDetailBean.getGoalName());
		holder.downOddsText.setText(oddsDetailBean.getDownOdds());
		holder.updateTimeText.setText(oddsDetailBean.getUpdateTime());

		// Flag "2" gives a down arrow with green bold text, "1" an up arrow with red bold text,
		// and any other value, null included, clears the arrow and restores normal weight.
		if("2".equals(oddsDetailBean.getUpOddsUpdown())){
			holder.upArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
			holder.upOddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
			holder.upOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if("1".equals(oddsDetailBean.getUpOddsUpdown())){
			holder.upArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
			holder.upOddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			holder.upOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			holder.upArrow.setBackgroundResource(0);
			holder.upOddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			holder.upOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		
		// The down odds follow the same flag rules, read from getDownOddsUpdown instead.
		if("2".equals(oddsDetailBean.getDownOddsUpdown())){
			holder.downArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
			holder.downOddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
			holder.downOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if("1".equals(oddsDetailBean.getDownOddsUpdown())){
			holder.downArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
			holder.downOddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			holder.downOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			holder.downArrow.setBackgroundResource(0);
			holder.downOddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			holder.downOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		
		return convertView;
	}

	/**
	 * Holds the row's views so findViewById runs only when a view is first inflated.
	 */
	class ViewHolder {
		
		private TextView upOddsText;
		private TextView goalNameText;
		private TextView downOddsText;
		private TextView upArrow;
		private TextView secondArrow;
		private TextView downArrow;
		private TextView updateTimeText;

	}

}
