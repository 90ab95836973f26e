/*
 * Lists companies with their Kelly figures. Each row shows a bean's name and five values read from
 * the bean's Kelly object. Rows are recycled through a view holder, and the Kelly cells are
 * cleared before they are filled, so a bean without Kelly data shows only its name.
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

public class LqKellyAdapter extends BaseAdapter {


	private LayoutInflater inflater ;
	private Context context;
	
	private ArrayList<LqOuOddsDetailBean> items;
	
	
	public LqKellyAdapter(Context context , ArrayList<LqOuOddsDetailBean> items){
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
	}
	
	
	@Override
	public int getCount() {
		// A null list reports zero rows instead of throwing.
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

	/**
	 * Only the binding step is inside the try. A bean with a null Kelly object throws partway
	 * through; the Kelly cells are cleared first so none keep their recycled text.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView ;
		KellyViewHolder holder = null;
		
		if(v == null){
			v = inflater.inflate(R.layout.lq_ou_kelley_item, null);
			holder = new KellyViewHolder();
			
			holder.companyText = (TextView)v.findViewById(R.id.text_company);
			holder.initShengCent = (TextView)v.findViewById(R.id.init_sheng_cent);
			holder.initPingCent = (TextView)v.findViewById(R.id.init_ping_cent);
			holder.kellyShengCent = (TextView)v.findViewById(R.id.kelly_sheng_cent);
			holder.kellyFuCent = (TextView)v.findViewById(R.id.kelly_fu_cent);
			holder.returnRates = (TextView)v.findViewById(R.id.returnRates);
			
			v.setTag(holder);
		}else{
			holder = (KellyViewHolder)v.getTag();
		}
		
		try {
			// For example, if getKelly returns null, the name is set and the five cells are
			// emptied. The first getKelly call then throws, and the row shows the name only.
			LqOuOddsDetailBean bean = items.get(position);
			holder.companyText.setText(bean.getName());
			holder.initShengCent.setText("");
			holder.initPingCent.setText("");
			holder.kellyShengCent.setText("");
			holder.kellyFuCent.setText("");
			holder.returnRates.setText("");
			// prob_ab and prob_be fill the two initial columns, kelly_ab and kelly_be fill the two
			// Kelly columns, and yield fills the return rate.
			holder.initShengCent.setText(bean.getKelly().getProb_ab());
			holder.initPingCent.setText(bean.getKelly().getProb_be());
			holder.kellyShengCent.setText(bean.getKelly().getKelly_ab());
			holder.kellyFuCent.setText(bean.getKelly().getKelly_be());
			holder.returnRates.setText(bean.getKelly().getYield());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}

	/**
	 * Holds the row's six text views so that a recycled row skips the lookups.
	 */
	class KellyViewHolder{
		private TextView companyText, initShengCent, initPingCent, kellyShengCent, kellyFuCent, returnRates;
	}
}
