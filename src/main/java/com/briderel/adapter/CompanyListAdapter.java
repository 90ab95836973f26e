/*
 * Lists odds companies in a single-choice list. Each row shows a bean's name, hides its content
 * layout when the bean or its bid is missing, and highlights the row whose position equals
 * selectedPosition. Callers move the highlight with setSelectedPosition and must then refresh the
 * list themselves, because the setter does not notify.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.LqOuOddsDetailBean;

import java.util.ArrayList;

public class CompanyListAdapter extends BaseAdapter {

	private LayoutInflater inflater ;
	private Context context;
	
	private ArrayList<LqOuOddsDetailBean> items  ;

	/**
	 * Starts at 0, so the first row is highlighted until a caller sets another position. The value
	 * -1 means no row is selected.
	 */
	private int selectedPosition;
	
	public CompanyListAdapter(Context context, ArrayList<LqOuOddsDetailBean> items){
		this.context = context ;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// items must not be null, or this call throws.
		return items.size() ;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView ;
		CompanyViewHolder viewHolder = null ;
		if(v == null){
			v = inflater.inflate(R.layout.odds_company_list_item, null) ;
			viewHolder = new CompanyViewHolder() ;
			
			viewHolder.leftText = (TextView) v.findViewById(R.id.leftextView);
			viewHolder.rightText = (TextView)v.findViewById(R.id.rightTextView);
			viewHolder.itemLayout = (RelativeLayout)v.findViewById(R.id.layoutView);
			
			v.setTag(viewHolder);
		}else{
			viewHolder = (CompanyViewHolder)v.getTag();
		}
		
		// A null item, or one whose bid is empty or null, hides the layout. The row itself still
		// takes its slot in the list.
		if(items.get(position) == null || TextUtils.isEmpty(items.get(position).getBid())){
			viewHolder.itemLayout.setVisibility(View.GONE);
		}else{
			viewHolder.itemLayout.setVisibility(View.VISIBLE);
		}
		
		// A null item is hidden above and gets an empty name.
		viewHolder.leftText.setText(items.get(position) != null ? items.get(position).getName() : "");
		
		// Background and text color are set in both branches, so a recycled row never keeps the
		// highlight from its old position. The selected row gets the fenxi background with white
		// text, and every other row gets a transparent background with black text.
		if(selectedPosition != -1 && selectedPosition == position){
			viewHolder.itemLayout.setBackgroundResource(com.briderel.R.drawable.fenxi);
			viewHolder.leftText.setTextColor(0xffffffff);
		}else{
			viewHolder.itemLayout.setBackgroundResource(com.briderel.R.color.transparent);
			viewHolder.leftText.setTextColor(0xff000000);
		}
		
		return v;
	}
	
	/**
	 * Only stores the value. The new highlight appears once the list redraws its rows.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	class CompanyViewHolder{
		private TextView leftText,rightText;
		private RelativeLayout itemLayout;
		
	}
	
}
