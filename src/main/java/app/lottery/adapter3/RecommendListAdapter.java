/*
 * Shows one row per JdOuYaDataBean with a company name, its three prob values, its three kelly
 * values and its yield, each written as text into a matching view of the row layout. Rows are
 * recycled through a view holder kept in the row's tag, and setData swaps in a new list and
 * redraws.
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

public class RecommendListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<JdOuYaDataBean> data;
	
	/**
	 * The list may be null; getCount then reports no rows.
	 */
	public RecommendListAdapter(Context context, List<JdOuYaDataBean> data) {
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
	}

	/**
	 * Stores the given list itself, not a copy, and asks the list view to redraw.
	 */
	public void setData(List<JdOuYaDataBean> data) {
		this.data = data;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Expects non-null data and a position below getCount.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendViewHolder holder = null;
		// The eight views are looked up only when a row is first inflated; a recycled row takes
		// them from its tag and gets all eight texts rewritten below, so nothing from its previous
		// item is left.
		if (convertView == null) {
			convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_list_view_item_kelly"), null);
			holder = new RecommendViewHolder();
			holder.companyNameView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("text_company"));
			holder.shengView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("init_sheng_cent"));
			holder.pingView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("init_ping_cent"));
			holder.fuView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("init_fu_cent"));
			holder.kellyShengView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("kelly_sheng_cent"));
			holder.kellyPingView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("kelly_ping_cent"));
			holder.kellyFuView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("kelly_fu_cent"));
			holder.returnRateView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("returnRates"));
			
			convertView.setTag(holder);
		} else {
			holder = (RecommendViewHolder) convertView.getTag();
		}

		// The prob values go into the views whose ids start with init_, and the yield into
		// returnRates.
		JdOuYaDataBean vo = data.get(position);
		holder.companyNameView.setText(vo.getCompanyName());
		holder.shengView.setText(vo.getProb_s());
		holder.pingView.setText(vo.getProb_p());
		holder.fuView.setText(vo.getProb_f());
		holder.kellyShengView.setText(vo.getKelly_s());
		holder.kellyPingView.setText(vo.getKelly_p());
		holder.kellyFuView.setText(vo.getKelly_f());
		holder.returnRateView.setText(vo.getYield());
		return convertView;
	}

	/**
	 * Caches a row's eight text views.
	 */
	class RecommendViewHolder {
		private TextView companyNameView;
		private TextView shengView;
		private TextView pingView;
		private TextView fuView;
		private TextView kellyShengView;
		private TextView kellyPingView;
		private TextView kellyFuView;
		private TextView returnRateView;
	}

}
