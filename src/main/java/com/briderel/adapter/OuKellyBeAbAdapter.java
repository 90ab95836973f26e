/*
 * Fills a Kelly-index list with one row per bean: the company name, then five values from the
 * bean's Kelly object. Those values are prob_be, prob_ab, kelly_be, kelly_ab and yield. It uses
 * the same row layout as OuKellyOddsAdapter but reads the "be"/"ab" fields instead of "f"/"s". The
 * bean list is kept by reference, and a null list gives no rows.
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

public class OuKellyBeAbAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Held as given, not copied. The adapter has no update method, so new data needs a new adapter
	 * or a notifyDataSetChanged call after editing this list.
	 */
	private ArrayList<LqOuOddsDetailBean> beans;

	public OuKellyBeAbAdapter(Context context,
			ArrayList<LqOuOddsDetailBean> beans) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.beans = beans;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView is never reached with it.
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
		OuKellyBeAbViewHolder holder = null;
		if (null == convertView) {
			// First use inflates the shared Kelly row layout and caches its six widgets in the
			// holder tag.
			convertView = inflater.inflate(R.layout.lq_ou_kelley_item, null);
			holder = new OuKellyBeAbViewHolder();
			holder.companyText = (TextView) convertView
					.findViewById(R.id.text_company);
			holder.initShengText = (TextView) convertView
					.findViewById(R.id.init_sheng_cent);
			holder.initPingText = (TextView) convertView
					.findViewById(R.id.init_ping_cent);
			holder.kellyShengText = (TextView) convertView
					.findViewById(R.id.kelly_sheng_cent);
			holder.kellyFuText = (TextView) convertView
					.findViewById(R.id.kelly_fu_cent);
			holder.returnRatesText = (TextView) convertView
					.findViewById(R.id.returnRates);
			convertView.setTag(holder);
		} else {
			holder = (OuKellyBeAbViewHolder) convertView.getTag();
		}
		// A null bean or Kelly object is caught and printed here. The Kelly cells are cleared first,
		// so the row does not keep the figures of the recycled view.
		try {
			holder.initShengText.setText("");
			holder.initPingText.setText("");
			holder.kellyShengText.setText("");
			holder.kellyFuText.setText("");
			holder.returnRatesText.setText("");
			// The name is bound before any Kelly field is read. A bean with a null Kelly object
			// still shows its company, and its five cells stay blank from the clearing above.
			LqOuOddsDetailBean bean = beans.get(position);
			holder.companyText.setText(bean.getName());
			// The two prob values fill the first and second cells, the two Kelly values the third
			// and fourth, and yield the last.
			holder.initShengText.setText(bean.getKelly().getProb_be());
			holder.initPingText.setText(bean.getKelly().getProb_ab());
			holder.kellyShengText.setText(bean.getKelly().getKelly_be());
			holder.kellyFuText.setText(bean.getKelly().getKelly_ab());
			holder.returnRatesText.setText(bean.getKelly().getYield());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	class OuKellyBeAbViewHolder {
		private TextView companyText;
		private TextView initShengText;
		private TextView initPingText;
		private TextView kellyShengText;
		private TextView kellyFuText;
		private TextView returnRatesText;
	}

}
