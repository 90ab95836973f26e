/*
 * Lists one row per odds entry, showing the company name, the initial away and home values and the
 * current away and home values. The adapter keeps its own list and fills it by copying the
 * caller's entries, both at construction and in `updateOdds`, which then triggers a redraw. In
 * `getView`, each current value gets an arrow and a colour from its flag: "0" gives a down arrow
 * in green, "2" an up arrow in red, and any other value no arrow in gray2.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevel.model.JdLqOuOddsDetailBean;

import app.util2.ResourceHelper;

import java.util.ArrayList;

/**
 * 篮球的欧赔数据展示
 */
public class LqOuOddsAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Starts empty and never becomes null, so getCount returns 0 until data arrives.
	 */
	private ArrayList<JdLqOuOddsDetailBean> odds = new ArrayList<JdLqOuOddsDetailBean>();
	
	public LqOuOddsAdapter(Context c, ArrayList<JdLqOuOddsDetailBean> beans) {
		context = c;
		// A null list leaves the adapter empty; otherwise the entries are copied, so later changes
		// to the caller's list show only after updateOdds.
		if (beans != null) {
			odds.clear();
			odds.addAll(beans);
		}
		inflater = LayoutInflater.from(c);
	}
	
	@Override
	public int getCount() {
		return odds == null ? 0 : odds.size();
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
		OddsHolder holder;
		// Views are looked up once per inflated row and then reused through the tag.
		if(convertView == null) {
			convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_lq_analysis_ouodds_item"), null);
			holder = new OddsHolder();
			holder.companyView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("text_company"));
			holder.initAwayView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("init_guest_win"));
			holder.initHomeView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("init_home_win"));
			
			holder.nowAwayView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_guest_win"));
			holder.nowHomeView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("current_home_win"));
			holder.firstArrow = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("first_arrow"));
			holder.secondArrow = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("second_arrow"));
			holder.turnArrow = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("turnArrow"));
			convertView.setTag(holder);
		} else {
			holder = (OddsHolder) convertView.getTag();
		}
		// Any exception while binding is logged and the row is returned as far as it was bound.
		try {
			JdLqOuOddsDetailBean detail = odds.get(position);
			// The turn marker shows only for a non-empty bid; null and "" both hide it.
			if(TextUtils.isEmpty(detail.getBid())) {
				holder.turnArrow.setVisibility(View.GONE);
			} else {
				holder.turnArrow.setVisibility(View.VISIBLE);
			}
			holder.companyView.setText(detail.getName());
			holder.initAwayView.setText(detail.getStartAO());
			holder.initHomeView.setText(detail.getStartHO());
			
			holder.nowHomeView.setText(detail.getNowHO());
			holder.nowAwayView.setText(detail.getNowAO());
			// Every branch sets both the arrow and the colour, so a recycled row cannot keep the
			// previous entry's styling. For example, a flag of "1" clears the arrow with resource
			// 0 and uses gray2.
			if("0".equals(detail.getAOFlag())){
				holder.firstArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
				holder.nowAwayView.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_green")));
			}else if("2".equals(detail.getAOFlag())){
				holder.firstArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
				holder.nowAwayView.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_red")));
			}else{
				holder.firstArrow.setBackgroundResource(0);
				holder.nowAwayView.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("gray2")));
			}
			// Same three-way rule as the away value, applied to the home value and the second
			// arrow.
			if("0".equals(detail.getHOFlag())){
				holder.secondArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
				holder.nowHomeView.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_green")));
			}else if("2".equals(detail.getHOFlag())){
				holder.secondArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
				holder.nowHomeView.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("sign_red")));
			}else{
				holder.secondArrow.setBackgroundResource(0);
				holder.nowHomeView.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("gray2")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	

	class OddsHolder {
		private TextView companyView;
		private TextView initAwayView;
		private TextView initHomeView;
		private TextView nowAwayView;
		private TextView nowHomeView;
		private TextView firstArrow;
		private TextView secondArrow;
		private View turnArrow;//转移符号
	}

	/**
	 * A null result keeps the current rows, but the list is still told to redraw.
	 */
	public void updateOdds(ArrayList<JdLqOuOddsDetailBean> result) {
		// update odds
		if (result != null) {
			odds.clear();
			odds.addAll(result);
		}

		notifyDataSetChanged();
	
	}
}
