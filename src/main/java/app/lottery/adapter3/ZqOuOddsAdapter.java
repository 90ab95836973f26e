/*
 * Shows one row per JdOuYaDataBean: a company name, the first home win, standoff and guest win
 * values beside the current ones, and a turn arrow. Each current value gets an arrow, a colour and
 * a weight from its change code, while the first values stay plain text. Rows are inflated once
 * and their eleven child views are cached in a ViewHolder on the view tag. getView then rewrites
 * every one of them on each call, so a reused row carries nothing over.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util2.ResourceHelper;

import com.velrevel.model.JdOuYaDataBean;

import java.util.List;

public class ZqOuOddsAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	/**
	 * Held by reference, not copied; a null list is read as zero rows.
	 */
	private List<JdOuYaDataBean> items = null;
	private Context context;
	public ZqOuOddsAdapter (Context context, List<JdOuYaDataBean> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}
	public void setItems(List<JdOuYaDataBean> items) {
		// Replaces the list and tells the attached view to redraw.
		this.items = items;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return items == null? 0 : items.size();
	}

	public Object getItem(int item) {
		// A position outside the list throws from the list; nothing here checks it.
		return this.items.get(item);
	}

	public long getItemId(int id) {
		// The id equals the position, so it changes when the list order changes.
		return id;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		// use convertView , build this view.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// The layout and every child id are found by resource name through ResourceHelper.
			convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_listview_item_ou"), null);
			viewHolder = new ViewHolder();
			viewHolder.companyText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("text_company"));
			viewHolder.initHomeText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("init_sheng_cent"));
			viewHolder.initDrawText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("init_ping_cent"));
			viewHolder.initAwayText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("init_fu_cent"));
			viewHolder.currentHomeText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_sheng_cent"));
			viewHolder.currentDrawText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_ping_cent"));
			viewHolder.currentAwayText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_fu_cent"));
			viewHolder.homeArrow = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("first_arrow"));
			viewHolder.drawArrow = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("second_arrow"));
			viewHolder.awayArrow = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("three_arrow"));
			// Only its visibility is changed below, so a plain View is enough here.
			viewHolder.turnArrow = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("turnArrow"));
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		JdOuYaDataBean plate = this.items.get(position);
		viewHolder.companyText.setText(plate.getCompanyName());
		viewHolder.initHomeText.setText(plate.getFirstHomeWin());
		viewHolder.initDrawText.setText(plate.getFirstStandoff());
		viewHolder.initAwayText.setText(plate.getFirstGuestWin());
		viewHolder.currentHomeText.setText(plate.getHomeWin());
		viewHolder.currentDrawText.setText(plate.getStandoff());
		viewHolder.currentAwayText.setText(plate.getGuestWin());
		// TextUtils.isEmpty is true for both null and "", so a bean without a cid hides the turn
		// arrow. INVISIBLE keeps the space the view takes, so the rest of the row does not shift.
		if(TextUtils.isEmpty(plate.getCid())){
			viewHolder.turnArrow.setVisibility(View.INVISIBLE);
		}else {
			// Visibility is set in both branches because the row may come from an item whose cid
			// was empty.
			viewHolder.turnArrow.setVisibility(View.VISIBLE);
		}
		// Change codes: "0" shows a down arrow in green bold, "2" an up arrow in red bold, "1" no
		// arrow in gray normal. Any other value, null included, is shown like "1", so a recycled row
		// never keeps the previous row's arrow and colour.
		if ("0".equals(plate.getHomeWinUpdown())) {
			viewHolder.homeArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
			viewHolder.currentHomeText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_green")));
			viewHolder.currentHomeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if ("2".equals(plate.getHomeWinUpdown())) {
			viewHolder.homeArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
			viewHolder.currentHomeText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_red")));
			viewHolder.currentHomeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else {
			// The neutral colour here is gray2, not the jc_xi_data_text used by the odds detail
			// adapters.
			viewHolder.homeArrow.setBackgroundResource(0);
			viewHolder.currentHomeText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("gray2")));
			viewHolder.currentHomeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		// Draw follows the same rule. For example, "2" gives uparrow, sign_red and bold on the
		// current draw value, while "1" or null clears the arrow with 0 and shows gray2 in normal
		// weight.
		if ("0".equals(plate.getStandoffUpdown())) {
			viewHolder.drawArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
			viewHolder.currentDrawText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_green")));
			viewHolder.currentDrawText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if ("2".equals(plate.getStandoffUpdown())) {
			viewHolder.drawArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
			viewHolder.currentDrawText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_red")));
			viewHolder.currentDrawText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else {
			viewHolder.drawArrow.setBackgroundResource(0);
			viewHolder.currentDrawText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("gray2")));
			viewHolder.currentDrawText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		if ("0".equals(plate.getGuestWinUpdown())) {
			viewHolder.awayArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
			viewHolder.currentAwayText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_green")));
			viewHolder.currentAwayText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if (!"2".equals(plate.getGuestWinUpdown())) {
			viewHolder.awayArrow.setBackgroundResource(0);
			viewHolder.currentAwayText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("gray2")));
			viewHolder.currentAwayText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}else if ("2".equals(plate.getGuestWinUpdown())) {
			viewHolder.awayArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
			viewHolder.currentAwayText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_red")));
			viewHolder.currentAwayText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}
		return convertView;
	}
	
	class ViewHolder{
		/**
		 * Holds the eleven cached children; the three arrow TextViews are used only for their
		 * background drawables.
		 */
		private TextView companyText;
		private TextView initHomeText;
		private TextView initDrawText;
		private TextView initAwayText;
		private TextView currentHomeText;
		private TextView currentDrawText;
		private TextView currentAwayText;
		private TextView homeArrow;
		private TextView drawArrow;
		private TextView awayArrow;
		private View turnArrow;
	}

}
