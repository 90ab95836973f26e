/*
 * Shows one row of odds per JdOuYaDataBean: three current values in the sp, pk and xp columns plus
 * an update time. The sp and xp columns are also marked by their up/down code, where "0" gives a
 * down arrow with bold green text, "2" an up arrow with bold red text, and any other code no arrow
 * with normal text in the plain data colour. The pk column gets text only and keeps the style from
 * the layout. Rows are recycled through a view holder kept in the row's tag.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util2.ResourceHelper;

import com.velrevel.model.JdOuYaDataBean;

import java.util.List;

public class OddsDetailAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<JdOuYaDataBean> data;
	private Context context;

	/**
	 * The list may be null; the count then reads as zero.
	 */
	public OddsDetailAdapter(Context context, List<JdOuYaDataBean> data) {
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
	}

	/**
	 * Keeps the caller's list rather than a copy and asks the list to redraw.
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
		OddsViewHolder holder = null;
		// A new row inflates the layout and looks up its six views once; a recycled row takes them
		// from its tag, so every view is reset on each call below.
		if (convertView == null) {
			convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_listview_item_odds_detail"), null);

			holder = new OddsViewHolder();
			holder.shengView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_sheng_cent"));
			holder.pingView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_ping_cent"));
			holder.fuView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_fu_cent"));
			holder.firstArrowView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("first_arrow"));
			holder.threeArrowView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("three_arrow"));
			holder.updateTimeView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("lastUpdateTime"));
			convertView.setTag(holder);
		} else {
			holder = (OddsViewHolder) convertView.getTag();
		}

		JdOuYaDataBean vo = data.get(position);
		holder.shengView.setText(vo.getSp());
		holder.pingView.setText(vo.getPk());
		holder.fuView.setText(vo.getXp());

		holder.updateTimeView.setText(vo.getUpdateTime());

		// Each code lands in exactly one branch, because the middle one takes everything except
		// "0" and "2", so the last test only ever sees "2"; this resets the sp arrow and style a
		// recycled row may still carry.
		if ("0".equals(vo.getSpUpdown())) {
			holder.firstArrowView.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
			holder.shengView.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_green")));
			holder.shengView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		} else if (!"2".equals(vo.getSpUpdown())) {
			// A resource id of 0 removes the arrow background.
			holder.firstArrowView.setBackgroundResource(0);
			holder.shengView.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text")));
			holder.shengView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		} else if ("2".equals(vo.getSpUpdown())) {
			holder.firstArrowView.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
			holder.shengView.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_red")));
			holder.shengView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}

		// Any other code, null included, is shown like "1", so the recycled row never keeps the
		// arrow, colour and typeface of whatever item last used it.
		if ("0".equals(vo.getXpUpdown())) {
			holder.threeArrowView.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
			holder.fuView.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_green")));
			holder.fuView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		} else if (!"2".equals(vo.getXpUpdown())) {
			holder.threeArrowView.setBackgroundResource(0);
			holder.fuView.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text")));
			holder.fuView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		} else if ("2".equals(vo.getXpUpdown())) {
			holder.threeArrowView.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
			holder.fuView.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_red")));
			holder.fuView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}

		return convertView;
	}

	/**
	 * Holds a row's views so a recycled row skips the lookups.
	 */
	class OddsViewHolder {
		private TextView shengView;
		private TextView pingView;
		private TextView fuView;
		private TextView firstArrowView;
		private TextView threeArrowView;
		private TextView updateTimeView;
	}

}
