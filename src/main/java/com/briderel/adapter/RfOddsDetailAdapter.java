/*
 * Binds one row per odds detail bean for the rf line. setData replaces the list and asks the view
 * to redraw. Between calls, the list is shared state read by getCount, getItem and getView. Each
 * getView call logs the row's three values before binding them, then sets text, arrow and color,
 * so a recycled row is fully overwritten.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.LqOddsDetailItemBean;
import com.briderel.util.LogUtils;

import java.util.List;

/**
 * This has the same row layout and flag mapping as DxOddsDetailAdapter, but binds the rf fields.
 * The middle column shows rfhs, with no arrow.
 */
public class RfOddsDetailAdapter extends BaseAdapter{
	private LayoutInflater inflater ;
	private Context context;
	/**
	 * May be null. A null list yields zero rows, so the list view has no position to pass to
	 * getView or getItem.
	 */
	private List<LqOddsDetailItemBean> items ;
	
	public RfOddsDetailAdapter(Context context,List<LqOddsDetailItemBean> items ){
		this.context = context ;
		inflater = LayoutInflater.from(context);
		this.items = items ;
	}

	public void setData(List<LqOddsDetailItemBean> items){
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// This is null-safe, unlike DxOddsDetailAdapter. getItem still throws on a null list.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Positions double as ids, so ids shift whenever setData changes the list order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView ;

		OddsDetailViewHolder holder = null;
		if(v == null){
			// Creating the holder before inflating has no effect on the result, because both
			// happen before any view lookup.
			holder = new OddsDetailViewHolder();
			v = inflater.inflate(R.layout.lq_ou_odds_detail_item, null);

			holder.currentShengCent = (TextView)v.findViewById(R.id.current_sheng_cent);
			holder.firstArrow = (TextView)v.findViewById(R.id.first_arrow);
			
			holder.currentPingCent = (TextView)v.findViewById(R.id.current_ping_cent);
			holder.secondArrow = (TextView)v.findViewById(R.id.second_arrow);
			
			holder.currentFuCent = (TextView)v.findViewById(R.id.current_fu_cent);
			holder.threeArrow = (TextView)v.findViewById(R.id.three_arrow);
			
			holder.lastUpdateTime = (TextView)v.findViewById(R.id.lastUpdateTime);
			
			v.setTag(holder);
		}else{
			holder = (OddsDetailViewHolder)v.getTag();
		}
		
        LqOddsDetailItemBean bean = items.get(position);
        
        // Runs each time a row binds, scrolling included, with a fixed tag and the row's position.
        LogUtils.logInvocation("TAG", "ITEM"+position+"==" + bean.getRfao()+";;;;"+bean.getRfho()+"...."+bean.getRfhs());
        
        // rfao goes in the first column, rfhs in the middle, rfho in the third, and rfts as the
        // update time.
        holder.currentShengCent.setText(bean.getRfao());
        holder.currentPingCent.setText(bean.getRfhs());
        holder.lastUpdateTime.setText(bean.getRfts());
        holder.currentFuCent.setText(bean.getRfho());
        
        // "0" and "2" set an arrow; "1" and any other flag value hide it with the normal color,
        // so a recycled row keeps no old arrow and color.
        if("0".equals(bean.getRfaoFlag())) {
        	// For example, rfaoFlag "0" gives a down arrow with green text, and "2" gives an up
        	// arrow with red text.
        	holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
        	holder.firstArrow.setVisibility(View.VISIBLE);
        	holder.currentShengCent.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
        } else if("2".equals(bean.getRfaoFlag())){
        	holder.firstArrow.setVisibility(View.VISIBLE);
        	holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
        	holder.currentShengCent.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
        }else{
        	holder.firstArrow.setVisibility(View.GONE);
        	holder.currentShengCent.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
        }
        
        // The third column uses rfhoFlag with the same mapping, independent of the first column.
        if("0".equals(bean.getRfhoFlag())){
        	holder.threeArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
        	holder.currentFuCent.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
        	holder.threeArrow.setVisibility(View.VISIBLE);
        }else if("2".equals(bean.getRfhoFlag())){
        	holder.threeArrow.setVisibility(View.VISIBLE);
        	holder.threeArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
        	holder.currentFuCent.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
        }else{
        	holder.threeArrow.setVisibility(View.GONE);
        	holder.currentFuCent.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
        }
        
        return v;
	}
	
	/**
	 * A separate type from DxOddsDetailAdapter's holder even though the fields match, so each
	 * adapter casts only the tags it set itself.
	 */
	public class OddsDetailViewHolder{
		private TextView currentShengCent, firstArrow, currentFuCent, threeArrow, lastUpdateTime, currentPingCent, secondArrow;
	}
}
