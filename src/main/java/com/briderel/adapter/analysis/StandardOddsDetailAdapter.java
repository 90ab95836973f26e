/*
 * Binds a list of OddsDetailBean records to rows of the listview_item_odds_detail layout. Each row
 * shows home win, draw and guest win odds plus an update time. For each odds value, an up/down
 * string picks the arrow, colour and weight. setItems replaces the list and redraws. getView
 * inflates a row once and keeps its views in a ViewHolder tag. It then fetches the bean once and
 * sets all three columns in full, so a recycled row always shows only the current bean.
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

/**
 * Rows of home win, draw and guest win odds with change arrows, in the shared odds detail row
 * layout.
 */
public class StandardOddsDetailAdapter extends BaseAdapter {
	/**
	 * Used only to look up colours from resources on each bind.
	 */
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference, so changes made by a caller show only after setItems or
	 * notifyDataSetChanged.
	 */
	private List<OddsDetailBean> items;

	public StandardOddsDetailAdapter(Context context, List<OddsDetailBean> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}
	
	/**
	 * Replaces the list reference and redraws at once; passing null gives an empty list.
	 */
	public void setItems(List<OddsDetailBean> items){
		this.items = items;
		notifyDataSetChanged();
	}

	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before any data arrives.
		return items == null ? 0 : items.size();
	}

	public Object getItem(int pos) {
		// There is no null check; this is reached only for positions below getCount, which is 0
		// for a null list.
		return items.get(pos);
	}

	public long getItemId(int pos) {
		// The position is used as the id, so ids follow row slots rather than beans.
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			// Inflated with a null parent, so the layout params of the item root in the XML are
			// not applied.
			convertView = inflater.inflate(R.layout.listview_item_odds_detail, null);
			holder = new ViewHolder();

			holder.homeWinText = (TextView)convertView.findViewById(R.id.current_sheng_cent);
			holder.standOffText = (TextView)convertView.findViewById(R.id.current_ping_cent);
			holder.guestWinText = (TextView)convertView.findViewById(R.id.current_fu_cent);
			
			holder.homeWinArrow = (TextView)convertView.findViewById(R.id.first_arrow);
			holder.standOffArrow = (TextView)convertView.findViewById(R.id.second_arrow);
			holder.guestWinArrow = (TextView)convertView.findViewById(R.id.three_arrow);
			holder.updateTimeText = (TextView)convertView.findViewById(R.id.lastUpdateTime);
			
			// The holder is kept as the row's tag, so later binds of this row skip findViewById.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Fetched once here, and a null item throws on the first getter call below.
		OddsDetailBean oddsDetailBean = items.get(pos);
		// The update time is written together with the three odds, so a recycled row never keeps
		// an earlier time.
		holder.homeWinText.setText(oddsDetailBean.getHomeWin());
		holder.standOffText.setText(oddsDetailBean.getStandOff());
		holder.guestWinText.setText(oddsDetailBean.getGuestWin());
		holder.updateTimeText.setText(oddsDetailBean.getUpdateTime());
		
		// "2" shows a down arrow in green bold, "1" an up arrow in red bold, anything else no
		// arrow in normal weight.
		if("2".equals(oddsDetailBean.getHomeWinUpdown())){
			holder.homeWinArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
			holder.homeWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
			holder.homeWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if("1".equals(oddsDetailBean.getHomeWinUpdown())){
			holder.homeWinArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
			holder.homeWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			holder.homeWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			// Each else branch resets arrow, color and typeface, because convertView may still
			// carry the look of another row.
			holder.homeWinArrow.setBackgroundResource(0);
			holder.homeWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			holder.homeWinText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		
		// Same three-way marking, driven by getStandoffUpdown for the middle column.
		if("2".equals(oddsDetailBean.getStandoffUpdown())){
			holder.standOffArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
			holder.standOffText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
			holder.standOffText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if("1".equals(oddsDetailBean.getStandoffUpdown())){
			holder.standOffArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
			holder.standOffText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			holder.standOffText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			holder.standOffArrow.setBackgroundResource(0);
			holder.standOffText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			holder.standOffText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		
		// Same three-way marking, driven by getGuestWinUpdown for the third column.
		if("2".equals(oddsDetailBean.getGuestWinUpdown())){
			holder.guestWinArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
			holder.guestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
			holder.guestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if("1".equals(oddsDetailBean.getGuestWinUpdown())){
			holder.guestWinArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
			holder.guestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			holder.guestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			holder.guestWinArrow.setBackgroundResource(0);
			holder.guestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			holder.guestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		
		// For example, up/down values "1", null and "2" give a red bold up arrow on home win, a
		// plain draw with no arrow, and a green bold down arrow on guest win.
		return convertView;
	}

	/**
	 * Caches the seven child views of one inflated row; it is created only when convertView is
	 * null.
	 */
	class ViewHolder {
		
		private TextView homeWinText;
		private TextView standOffText;
		private TextView guestWinText;
		private TextView homeWinArrow;
		private TextView standOffArrow;
		private TextView guestWinArrow;
		private TextView updateTimeText;

	}
}
