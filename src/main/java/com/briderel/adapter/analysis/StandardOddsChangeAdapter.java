/*
 * Binds a list of SameOddsChangeBean records to rows of the listview_item_odds_detail layout. Each
 * row shows win, draw and loss values and a change time, and each value gets an arrow, colour and
 * weight chosen from its mark string. setItems swaps the list and triggers a redraw. getView
 * inflates a row once and caches its seven child views in a ViewHolder stored as the row's tag. On
 * every bind it rewrites every text, arrow, colour and typeface, so nothing from a recycled row
 * remains.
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
import com.briderel.model.analysis.SameOddsChangeBean;

import java.util.List;

/**
 * Rows of win, draw and loss values with change arrows, in the shared odds detail row layout.
 */
public class StandardOddsChangeAdapter extends BaseAdapter {
	
	/**
	 * The list is read directly, without a copy, so a caller that changes it must call setItems or
	 * notifyDataSetChanged for the rows to update.
	 */
	private List<SameOddsChangeBean> items;
	private LayoutInflater inflater;
	
	/**
	 * Used only to look up colours from resources on each bind.
	 */
	private Context context;
	
	public StandardOddsChangeAdapter(Context context, List<SameOddsChangeBean> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Replaces the list reference and redraws at once; passing null gives an empty list.
	 */
	public void setItems(List<SameOddsChangeBean> items){
		this.items = items;
		notifyDataSetChanged();
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public Object getItem(int pos) {
		// There is no null check; this is reached only for positions below getCount, which is 0
		// for a null list.
		return items.get(pos);
	}

	public long getItemId(int pos) {
		// The position doubles as the id, so an id follows the row slot, not the bean, when the
		// list changes.
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			// Inflated with a null parent, so the layout params of the item root in the XML are
			// ignored.
			convertView = inflater.inflate(R.layout.listview_item_odds_detail, null);
			holder = new ViewHolder();

			holder.winText = (TextView)convertView.findViewById(R.id.current_sheng_cent);
			holder.drawText = (TextView)convertView.findViewById(R.id.current_ping_cent);
			holder.lossText = (TextView)convertView.findViewById(R.id.current_fu_cent);
			
			holder.winArrow = (TextView)convertView.findViewById(R.id.first_arrow);
			holder.drawArrow = (TextView)convertView.findViewById(R.id.second_arrow);
			holder.lossArrow = (TextView)convertView.findViewById(R.id.three_arrow);
			holder.updateTimeText = (TextView)convertView.findViewById(R.id.lastUpdateTime);
			
			// The holder is stored on the row so that the else branch can reuse its views without
			// calling findViewById again.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// items.get(pos) is called again for each field and each mark below, so a null item throws
		// at its first getter.
		holder.winText.setText(items.get(pos).getWinPer());
		holder.drawText.setText(items.get(pos).getDrawPer());
		holder.lossText.setText(items.get(pos).getLossPer());
		holder.updateTimeText.setText(items.get(pos).getChangeTime());
		
		// "2" shows a down arrow in green bold, "1" an up arrow in red bold, anything else no
		// arrow in normal weight.
		if("2".equals(items.get(pos).getWinPerMark())){
			holder.winArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
			holder.winText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
			holder.winText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if("1".equals(items.get(pos).getWinPerMark())){
			holder.winArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
			holder.winText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			holder.winText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			// Resource 0 clears the arrow, so a recycled row never keeps the arrow of an earlier
			// item.
			holder.winArrow.setBackgroundResource(0);
			holder.winText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			holder.winText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		
		// Same three-way marking as the win column, applied to the draw value.
		if("2".equals(items.get(pos).getDrawPerMark())){
			holder.drawArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
			holder.drawText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
			holder.drawText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if("1".equals(items.get(pos).getDrawPerMark())){
			holder.drawArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
			holder.drawText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			holder.drawText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			holder.drawArrow.setBackgroundResource(0);
			holder.drawText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			holder.drawText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		
		// Same three-way marking as the win column, applied to the loss value.
		if("2".equals(items.get(pos).getLossPerMark())){
			holder.lossArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
			holder.lossText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
			holder.lossText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if("1".equals(items.get(pos).getLossPerMark())){
			holder.lossArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
			holder.lossText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			holder.lossText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			holder.lossArrow.setBackgroundResource(0);
			holder.lossText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			holder.lossText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		
		// For example, marks "1", "0" and null give a red bold up arrow on win, then a plain draw
		// and a plain loss with no arrows.
		return convertView;
	}

	/**
	 * Caches the seven child views of one inflated row; it is created only when convertView is
	 * null.
	 */
	class ViewHolder {
		
		private TextView winText;
		private TextView drawText;
		private TextView lossText;
		private TextView winArrow;
		private TextView drawArrow;
		private TextView lossArrow;
		private TextView updateTimeText;

	}
}
