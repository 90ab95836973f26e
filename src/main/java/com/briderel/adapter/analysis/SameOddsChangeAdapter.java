/*
 * Lists the history of changes to one company's odds. Each row shows the win and loss values, a
 * middle value and the time of the change. Each of the win and loss values takes a colour, an
 * arrow and a weight from its mark: "1" rises, "2" falls, and anything else is neutral. Every
 * branch sets all three properties, so recycled rows never carry an earlier row's style.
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

public class SameOddsChangeAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private Context context;

	private List<SameOddsChangeBean> changes;

	public SameOddsChangeAdapter(Context context, List<SameOddsChangeBean> changes){
		this.context = context;
		this.changes = changes;
		this.inflater = LayoutInflater.from(context);
	}


	public void setChanges(List<SameOddsChangeBean> changes){
		this.changes = changes;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		if(changes == null){
			return 0;
		}
		return changes.size();
	}

	@Override
	public Object getItem(int position) {
		return changes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SameOddsChangeViewHolder mHolder;
		// A new row caches its views in a holder kept as the view tag. A recycled row reuses the
		// holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_item_odds_detail, null);  
			mHolder = new SameOddsChangeViewHolder();
            mHolder.winPercent = convertView.findViewById(R.id.current_sheng_cent);
            mHolder.drawPercent = convertView.findViewById(R.id.current_ping_cent);
            mHolder.lossPercent = convertView.findViewById(R.id.current_fu_cent);
			
			mHolder.winArrow = convertView.findViewById(R.id.first_arrow);
			mHolder.drawArrow = convertView.findViewById(R.id.second_arrow);
			mHolder.lossArrow = convertView.findViewById(R.id.three_arrow);
			mHolder.changeTime = convertView.findViewById(R.id.lastUpdateTime);
			convertView.setTag(mHolder);
		}else{
			mHolder = (SameOddsChangeViewHolder) convertView.getTag();
		}

		 // The middle column never shows an arrow. Only the win and loss values are marked.
		 mHolder.drawArrow.setVisibility(View.GONE);
         mHolder.winPercent.setText(changes.get(position).getWinPer());
         // The middle column shows getPk, not a draw percentage.
         mHolder.drawPercent.setText(changes.get(position).getPk());
         mHolder.lossPercent.setText(changes.get(position).getLossPer());
         mHolder.changeTime.setText(changes.get(position).getChangeTime());
		
		// Mark "2" gives a down arrow with bold green text, and "1" gives an up arrow with bold
		// red text. Null or any other value falls to the neutral branch.
		if("2".equals(changes.get(position).getWinPerMark())){
			mHolder.winArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
			mHolder.winPercent.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
			mHolder.winPercent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if("1".equals(changes.get(position).getWinPerMark())){
			mHolder.winArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
			mHolder.winPercent.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			mHolder.winPercent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			// Resource 0 clears any arrow left from a recycled row, and the colour and weight go
			// back to the default text style.
			mHolder.winArrow.setBackgroundResource(0);
			mHolder.winPercent.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			mHolder.winPercent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		// The loss value follows the same mark rules as the win value, using its own mark.
		if("2".equals(changes.get(position).getLossPerMark())){
			mHolder.lossArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
			mHolder.lossPercent.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
			mHolder.lossPercent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if("1".equals(changes.get(position).getLossPerMark())){
			mHolder.lossArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
			mHolder.lossPercent.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			mHolder.lossPercent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			mHolder.lossArrow.setBackgroundResource(0);
			mHolder.lossPercent.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			mHolder.lossPercent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		return convertView;
	}
	
	class SameOddsChangeViewHolder{
		private TextView winPercent;
		private TextView drawPercent;
		private TextView lossPercent;
		
		/**
		 * The arrows are TextViews whose background resource is the arrow image.
		 */
		private TextView winArrow;
		private TextView drawArrow;
		private TextView lossArrow;
		
		private TextView changeTime;
	}

}
