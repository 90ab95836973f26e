/*
 * Feeds a list view with one row per JdOuYaDataBean: an up odds value, a goal name, a down odds
 * value and an update time. Each of the two odds gets an arrow, colour and weight taken from its
 * change code. The caller supplies a list through the constructor or setItems, and getCount and
 * getView both read that same field. Each row's child views are found once, kept in a ViewHolder
 * on the row's tag and reused on later calls.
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

public class GoalLineOddsAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	/**
	 * Kept by reference, not copied, so the adapter reads the caller's list as it stands; a null
	 * list reads as zero rows.
	 */
	private List<JdOuYaDataBean> items = null;
	private Context context;
	public GoalLineOddsAdapter (Context context, List<JdOuYaDataBean> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}
	/**
	 * Replaces the list and tells the attached view to redraw; passing null empties the list view.
	 */
	public void setItems(List<JdOuYaDataBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return items == null? 0 : items.size();
	}

	public Object getItem(int item) {
		// The position is passed straight to the list, so an index outside 0 to size minus one
		// throws there.
		return this.items.get(item);
	}

	public long getItemId(int id) {
		// The id is just the position, so after setItems an id follows the row slot, not the bean.
		return id;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		// use convertView , build this view.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// Only reached when the list has no recycled row to offer; the layout and each child
			// id are looked up by resource name through ResourceHelper.
			convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_listview_item_odds_detail"), null);
			viewHolder = new ViewHolder();
			
			// The same odds detail layout is inflated by MatchOddsAdapter; here the middle cell
			// current_ping_cent carries the goal name, and second_arrow is left unbound.
			viewHolder.upOddsText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_sheng_cent"));
			viewHolder.goalNameText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_ping_cent"));
			viewHolder.downOddsText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_fu_cent"));
			viewHolder.upArrow = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("first_arrow"));
			viewHolder.downArrow = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("three_arrow"));
			viewHolder.updateTimeText = (TextView)convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("lastUpdateTime"));
			// Storing the holder on the row lets a recycled row skip the six lookups above.
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		JdOuYaDataBean plate = this.items.get(position);
		viewHolder.upOddsText.setText(plate.getUpOdds());
		viewHolder.goalNameText.setText(plate.getGoalName());
		viewHolder.downOddsText.setText(plate.getDownOdds());
		viewHolder.updateTimeText.setText(plate.getUpdateTime());
		// Change codes: "0" down arrow, green bold; "1" no arrow, normal text in the data colour;
		// "2" up arrow, red bold. Any other value is shown like "1", so no earlier style stays.
		if ("0".equals(plate.getUpOddsUpdown())) {
			viewHolder.upArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
			viewHolder.upOddsText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_green")));
			viewHolder.upOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if (!"2".equals(plate.getUpOddsUpdown())) {
			viewHolder.upArrow.setBackgroundResource(0);
			viewHolder.upOddsText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text")));
			viewHolder.upOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}else if ("2".equals(plate.getUpOddsUpdown())) {
			viewHolder.upArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
			viewHolder.upOddsText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_red")));
			viewHolder.upOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}
		
		// The down odds follow the same three cases. For example, "2" sets uparrow, sign_red and
		// bold, while "7" clears the arrow and uses jc_xi_data_text in normal weight.
		if ("0".equals(plate.getDownOddsUpdown())) {
			viewHolder.downArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
			viewHolder.downOddsText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_green")));
			viewHolder.downOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else if (!"2".equals(plate.getDownOddsUpdown())) {
			viewHolder.downArrow.setBackgroundResource(0);
			viewHolder.downOddsText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text")));
			viewHolder.downOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}else if ("2".equals(plate.getDownOddsUpdown())) {
			viewHolder.downArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
			viewHolder.downOddsText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_red")));
			viewHolder.downOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}
		
		return convertView;
	}
	
	class ViewHolder{
		/**
		 * The two arrow fields are TextViews used only for their background drawable.
		 */
		private TextView upOddsText;
		private TextView goalNameText;
		private TextView downOddsText;
		private TextView upArrow;
		private TextView downArrow;
		private TextView updateTimeText;
	}

}
