/*
 * Shows the history of one odds line as a list. Each row shows three values and an update time
 * from one detail bean, and the first and third values get an arrow and color chosen from the
 * bean's flags. setData swaps in a new list and asks the list view to redraw. The list must not be
 * null, because getCount and getView read it without a check.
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

import java.util.List;

public class DxOddsDetailAdapter extends BaseAdapter {
	
	private LayoutInflater inflater ;
	private Context context;
	
	/**
	 * Replaced by setData. It must be non-null whenever the list view asks for rows.
	 */
	private List<LqOddsDetailItemBean> items ;
	
	
	public DxOddsDetailAdapter(Context context,List<LqOddsDetailItemBean> items ){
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
		
		// A null list throws here rather than showing an empty list.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView ;

		OddsDetailViewHolder holder = null;
		if(v == null){
			v = inflater.inflate(R.layout.lq_ou_odds_detail_item, null);
			holder = new OddsDetailViewHolder();
			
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
		
        // Only the first and third values take a flag. The middle zf value is plain text, and the
        // second arrow is left as the layout defines it.
        LqOddsDetailItemBean bean = items.get(position);
		
        holder.currentShengCent.setText(bean.getUo());
        holder.currentFuCent.setText(bean.getOo());
        holder.currentPingCent.setText(bean.getZf());
        holder.lastUpdateTime.setText(bean.getZfts());
        
        // Flags "0" and "2" each set a color; "1" and any other value, including null, are shown
        // the same way, so a recycled row keeps no previous arrow and color.
        if("0".equals(bean.getUoflag())){
        	// For example, uoflag "0" gives a down arrow with a green value, and "2" gives an up
        	// arrow with a red value.
        	holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
        	holder.firstArrow.setVisibility(View.VISIBLE);
        	holder.currentShengCent.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
        }else if("2".equals(bean.getUoflag())){
        	holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
        	holder.currentShengCent.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
        	holder.firstArrow.setVisibility(View.VISIBLE);
        }else{
        	holder.firstArrow.setVisibility(View.GONE);
        	holder.currentShengCent.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
        }
        
        // The third column follows the same mapping, driven by ooflag and independent of the first
        // column's flag.
        if("0".equals(bean.getOoflag())){
        	holder.threeArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
        	holder.currentFuCent.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
        	holder.threeArrow.setVisibility(View.VISIBLE);
        }else if("2".equals(bean.getOoflag())){
        	holder.threeArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
        	holder.currentFuCent.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
        	holder.threeArrow.setVisibility(View.VISIBLE);
        }else{
        	holder.threeArrow.setVisibility(View.GONE);
        	holder.currentFuCent.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
        }
		
		return v;
	}
	
	/**
	 * Holds the row's views. RfOddsDetailAdapter inflates the same layout but declares its own
	 * holder type.
	 */
	public class OddsDetailViewHolder{
		private TextView currentShengCent, firstArrow, currentFuCent, threeArrow, lastUpdateTime, currentPingCent, secondArrow;
	}
}
