/*
 * Fills a list view with one row per JdOuYaDataBean, showing a company name, two prob values, two
 * Kelly values and a yield as return rate. Rows are inflated once, their children are cached in a
 * ViewHolder on the view tag, and each getView call rewrites the six shown texts from the bean at
 * that position.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util2.ResourceHelper;

import com.velrevel.model.JdOuYaDataBean;

import java.util.List;

public class KellyAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	/**
	 * Caller's list, kept by reference; null counts as zero rows.
	 */
	private List<JdOuYaDataBean> items = null;
	private Context context;
	public KellyAdapter (Context context, List<JdOuYaDataBean> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}	
	public void setItems(List<JdOuYaDataBean> items) {
		// Replaces the list and asks the attached view to redraw.
		this.items = items;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return items == null? 0 : items.size();
	}

	public Object getItem(int item) {
		// The index is not range checked here, so one outside the list throws from the list.
		return this.items.get(item);
	}

	public long getItemId(int id) {
		return id;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		// use convertView , build this view.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// The layout and every child id are resolved by resource name through ResourceHelper.
			convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_list_view_item_kelly"), null);
			viewHolder = new ViewHolder();
			viewHolder.companyText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("text_company"));
			viewHolder.probHomeText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("init_sheng_cent"));
			viewHolder.probDrawText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("init_ping_cent"));
			viewHolder.probAwayText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("init_fu_cent"));
			viewHolder.kellyHomeText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("kelly_sheng_cent"));
			viewHolder.kellyDrawText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("kelly_ping_cent"));
			viewHolder.kellyAwayText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("kelly_fu_cent"));
			viewHolder.returnRateText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("returnRates"));
			
			// Both draw cells are hidden once, when the row is built. getView never shows them or
			// sets their text, so a recycled row keeps them hidden and only the sp and xp columns
			// appear.
			viewHolder.probDrawText.setVisibility(View.GONE);
			viewHolder.kellyDrawText.setVisibility(View.GONE);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// Every visible text is set on each call, so nothing from the item a recycled row last
		// showed survives.
		JdOuYaDataBean plate = this.items.get(position);
		viewHolder.companyText.setText(plate.getCompanyName());
		viewHolder.probHomeText.setText(plate.getProb_sp());
		viewHolder.probAwayText.setText(plate.getProb_xp());
		viewHolder.kellyHomeText.setText(plate.getKelly_sp());
		viewHolder.kellyAwayText.setText(plate.getKelly_xp());
		viewHolder.returnRateText.setText(plate.getYield());
		return convertView;
	}
	
	class ViewHolder{
		private TextView companyText;
		private TextView probHomeText;
		private TextView probDrawText;
		private TextView probAwayText;
		private TextView kellyHomeText;
		private TextView kellyDrawText;
		private TextView kellyAwayText;
		private TextView returnRateText;
	}

}
