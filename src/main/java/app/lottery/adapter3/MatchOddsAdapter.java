/*
 * Lists odds rows for home win, standoff and guest win, each with its last update time, one row
 * per JdOuYaDataBean. Each odds cell has its own arrow view. getView sets the value text, then
 * reads the matching change code from the bean and sets the arrow drawable, the text colour and
 * the weight together. The layout matches GoalLineOddsAdapter's, but here all three arrows are
 * bound.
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

/**
 * 胜平负赔率明细（含变化方向和更新时间）的数据适配器。
 */
public class MatchOddsAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	/**
	 * Held by reference; a null list gives zero rows.
	 */
	private List<JdOuYaDataBean> items = null;
	private Context context;
	public MatchOddsAdapter (Context context, List<JdOuYaDataBean> items) {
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
		// A position outside the list throws from the list itself.
		return this.items.get(item);
	}

	public long getItemId(int id) {
		// The id is the position, not a value taken from the bean.
		return id;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		// use convertView , build this view.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// The layout and each child id are resolved by resource name through ResourceHelper.
			convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_listview_item_odds_detail"), null);
			viewHolder = new ViewHolder();
			viewHolder.homeWinText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_sheng_cent"));
			viewHolder.standoffText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_ping_cent"));
			viewHolder.guestWinText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_fu_cent"));
			viewHolder.homeArrow = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("first_arrow"));
			// second_arrow sits beside the standoff value; GoalLineOddsAdapter inflates the same
			// layout without binding it.
			viewHolder.standoffArrow = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("second_arrow"));
			viewHolder.guestArrow = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("three_arrow"));
			viewHolder.updateTimeText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("lastUpdateTime"));
			// The cached holder lets later calls for this row skip all seven lookups.
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		JdOuYaDataBean plate = this.items.get(position);
		// All four texts are set on each call, so a recycled row drops the previous item's values.
		viewHolder.homeWinText.setText(plate.getHomeWin());
		viewHolder.standoffText.setText(plate.getStandoff());
		viewHolder.guestWinText.setText(plate.getGuestWin());
		viewHolder.updateTimeText.setText(plate.getUpdateTime());
		// "0", "1" and "2" are handled; any other code, null included, is shown like "1", so the
		// reused row never keeps its earlier arrow, colour and typeface.
		if ("0".equals(plate.getHomeWinUpdown())) {
			viewHolder.homeArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
			viewHolder.homeWinText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_green")));
			viewHolder.homeWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if ("2".equals(plate.getHomeWinUpdown())) {
			viewHolder.homeArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
			viewHolder.homeWinText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_red")));
			viewHolder.homeWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else {
			viewHolder.homeArrow.setBackgroundResource(0);
			viewHolder.homeWinText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text")));
			viewHolder.homeWinText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		
		// Standoff uses the same three-way choice as home win. For example, a row drawn with "0"
		// gets downarrow, sign_green and bold; if that row is reused for an item with "1", the
		// else branch clears the background with 0 and restores jc_xi_data_text in normal weight.
		if ("0".equals(plate.getStandoffUpdown())) {
			viewHolder.standoffArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
			viewHolder.standoffText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_green")));
			viewHolder.standoffText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if ("2".equals(plate.getStandoffUpdown())) {
			viewHolder.standoffArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
			viewHolder.standoffText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_red")));
			viewHolder.standoffText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else {
			viewHolder.standoffArrow.setBackgroundResource(0);
			viewHolder.standoffText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text")));
			viewHolder.standoffText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		
		// The guest tests run in a different order but give the same outcome: "0" first, then
		// every code that is not "2", so the last branch sees only "2".
		if ("0".equals(plate.getGuestWinUpdown())) {
			viewHolder.guestArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
			viewHolder.guestWinText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_green")));
			viewHolder.guestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if (!"2".equals(plate.getGuestWinUpdown())) {
			viewHolder.guestArrow.setBackgroundResource(0);
			viewHolder.guestWinText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text")));
			viewHolder.guestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}else if ("2".equals(plate.getGuestWinUpdown())) {
			viewHolder.guestArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
			viewHolder.guestWinText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_red")));
			viewHolder.guestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}
		
		return convertView;
	}
	
	class ViewHolder{
		/**
		 * Each field caches one child of the inflated row; the arrow fields are TextViews used
		 * only for their backgrounds.
		 */
		private TextView homeWinText;
		private TextView standoffText;
		private TextView guestWinText;
		private TextView homeArrow;
		private TextView standoffArrow;
		private TextView guestArrow;
		private TextView updateTimeText;
	}

}
