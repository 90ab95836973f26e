/*
 * Lists each company's opening and current odds in one row: three opening values, three current
 * values, and an arrow and color for the first and third current values chosen from the bean's
 * flags. setItems replaces the list and notifies the list view, and a null list shows no rows.
 * Inflation, binding and flag logic all sit in one try, so a bean that throws leaves its row
 * partly bound, and the row is still returned.
 */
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

public class OuOddsAdapter extends BaseAdapter {

	private LayoutInflater inflater ;
	private Context context;
	
	/**
	 * The empty initial list is overwritten by the constructor's argument, which may be null.
	 */
	private ArrayList<LqOuOddsDetailBean> items= new ArrayList<LqOuOddsDetailBean>();
	
	
	public OuOddsAdapter(Context context, ArrayList<LqOuOddsDetailBean> items){
		this.context = context ;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size() ;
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
		OuOddsViewHolder holder = null;
		try{
			if(v == null){
				v = inflater.inflate(R.layout.lq_odds_bg_or_rf_item, null);
				holder = new OuOddsViewHolder();
				
				holder.companyText = (TextView)v.findViewById(R.id.text_company);
				holder.initGuestWin = (TextView)v.findViewById(R.id.init_guest_win);
				holder.initRfCent = (TextView)v.findViewById(R.id.init_rf_cent);
				holder.initHomeWin = (TextView)v.findViewById(R.id.init_home_win);
				
				holder.currentGuestWin = (TextView)v.findViewById(R.id.current_guest_win);
				holder.firstArrow = (TextView)v.findViewById(R.id.first_arrow);
				
				holder.currentRfCent = (TextView)v.findViewById(R.id.current_rf_cent);
				holder.secondArrow = (TextView)v.findViewById(R.id.second_arrow);
				
				holder.currentHomeWin = (TextView)v.findViewById(R.id.current_home_win);
				holder.threeArrow = (TextView)v.findViewById(R.id.three_arrow);
				
				
				
				v.setTag(holder);
			}else{
				holder = (OuOddsViewHolder)v.getTag();
			}
			
			// Opening values come from the start fields and current ones from the now fields. In
			// both, the middle column is ZF and has no flag.
			LqOuOddsDetailBean bean = items.get(position);
			holder.companyText.setText(bean.getName());
			holder.initGuestWin.setText(bean.getStartUO());
			holder.initRfCent.setText(bean.getStartZF());
			holder.initHomeWin.setText(bean.getStartOO());
			holder.currentGuestWin.setText(bean.getNowUO());
			holder.currentRfCent.setText(bean.getNowZF());
			holder.currentHomeWin.setText(bean.getNowOO());
			
			// "0" gives a down arrow and green text, and "2" gives an up arrow and red text. Any
			// other value, including null, hides the arrow and uses gray2, so a recycled row is
			// always reset.
			if("0".equals(bean.getUOFlag())){
				holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
				holder.currentGuestWin.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
				holder.firstArrow.setVisibility(View.VISIBLE);
			}else if("2".equals(bean.getUOFlag())){
				holder.firstArrow.setVisibility(View.VISIBLE);
				holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
				holder.currentGuestWin.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			}else{
				holder.firstArrow.setVisibility(View.GONE);
				holder.currentGuestWin.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
			}
			
			// The third column follows the same mapping using OOFlag, independent of the first
			// column.
			if("0".equals(bean.getOOFlag())){
				holder.threeArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
				holder.currentHomeWin.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
				holder.threeArrow.setVisibility(View.VISIBLE);
			}else if("2".equals(bean.getOOFlag())){
				holder.threeArrow.setVisibility(View.VISIBLE);
				holder.threeArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
				holder.currentHomeWin.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			}else{
				holder.threeArrow.setVisibility(View.GONE);
				holder.currentHomeWin.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
			}
			
		}catch(Exception e){
			e.printStackTrace();
			
		}
		
		return v;
	}
	
	class OuOddsViewHolder{
		private TextView companyText, initGuestWin, initRfCent, initHomeWin, currentGuestWin, firstArrow, currentRfCent, secondArrow, currentHomeWin, threeArrow ;
	}
	
	
	
	/**
	 * Passing null is accepted, and getCount then reports no rows.
	 */
	public void setItems(ArrayList<LqOuOddsDetailBean> items) {
		this.items = items;
		notifyDataSetChanged() ;
	}
	
}
