/*
 * Fills the Kelly-index tab of the basketball odds detail with one row per bean: the company name,
 * then five values from the bean's Kelly object. Those values are prob_f, prob_s, kelly_f, kelly_s
 * and yield. It shares its row layout with OuKellyBeAbAdapter and reads the "f"/"s" fields
 * instead. The bean list is kept by reference, and a null list gives no rows.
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

/**
 * 竞彩篮球内部详情-凯利指数
 * 
 */
public class OuKellyOddsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Held as given, not copied, and may be null. getCount returns zero for null.
	 */
	private ArrayList<LqOuOddsDetailBean> beans;

	public OuKellyOddsAdapter(Context context, ArrayList<LqOuOddsDetailBean> beans) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.beans = beans;
	}
	
	@Override
	public int getCount() {
		return (beans == null) ? 0 : beans.size();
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
		KellyViewHolder holder = null;
		if (null == convertView) {
			// First use inflates the row and caches its six text widgets in the holder tag.
			convertView = inflater.inflate(R.layout.lq_ou_kelley_item, null);
			holder = new KellyViewHolder();
			holder.companyText = (TextView) convertView.findViewById(R.id.text_company);
			holder.initShengText = (TextView) convertView.findViewById(R.id.init_sheng_cent);
			holder.initPingText = (TextView) convertView.findViewById(R.id.init_ping_cent);
			holder.kellyShengText = (TextView) convertView.findViewById(R.id.kelly_sheng_cent);
			holder.kellyFuText = (TextView) convertView.findViewById(R.id.kelly_fu_cent);
			holder.returnRatesText = (TextView) convertView.findViewById(R.id.returnRates);
			convertView.setTag(holder);
		} else {
			holder = (KellyViewHolder) convertView.getTag();
		}
		try {
			// The company name is set before the clearing, so a null Kelly object still leaves the
			// name shown.
			LqOuOddsDetailBean bean = beans.get(position);
			holder.companyText.setText(bean.getName());
			// Any failure while binding, such as a null Kelly object, is caught and printed. The
			// Kelly cells are cleared first, so the row does not keep the recycled view's figures.
			holder.initShengText.setText("");
			holder.initPingText.setText("");
			holder.kellyShengText.setText("");
			holder.kellyFuText.setText("");
			holder.returnRatesText.setText("");
			// prob_f fills the first cell and prob_s the second. kelly_f and kelly_s fill the
			// third and fourth, and yield fills the returnRates cell.
			holder.initShengText.setText(bean.getKelly().getProb_f());
			holder.initPingText.setText(bean.getKelly().getProb_s());
			holder.kellyShengText.setText(bean.getKelly().getKelly_f());
			holder.kellyFuText.setText(bean.getKelly().getKelly_s());
			holder.returnRatesText.setText(bean.getKelly().getYield());
		}catch(Exception e){e.printStackTrace();}
		return convertView;
	}

	class KellyViewHolder {
		private TextView companyText;
		private TextView initShengText;
		private TextView initPingText;
		private TextView kellyShengText;
		private TextView kellyFuText;
		private TextView returnRatesText;
	}

}
