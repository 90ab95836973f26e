/*
 * Lists the odds-change history rows of a basketball odds detail. Each bean gives one row with its
 * current ao and ho values and its update time ts. The ao and ho cells each get an arrow and a
 * color from their flags. The adapter copies the given beans into a list of its own, so edits to
 * the caller's list show only after updateItems.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.LqOddsDetailItemBean;

import java.util.ArrayList;
import java.util.List;

public class OddsDetailItemAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Created once and never reassigned, so it is never null. The constructor and updateItems
	 * refill it in place.
	 */
	private List<LqOddsDetailItemBean> items = new ArrayList<LqOddsDetailItemBean>();

	public OddsDetailItemAdapter(Context context, List<LqOddsDetailItemBean> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// A null list leaves the adapter empty instead of failing.
		if (null != items) {
			this.items.clear();
			this.items.addAll(items);
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike the other odds adapters here, getItem returns the bean and the id is the
		// position.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OddsDetailViewHolder holder = null;
		if (null == convertView) {
			// First use inflates the row and caches its five text widgets in the holder tag.
			convertView = inflater.inflate(R.layout.lq_ou_odds_detail_item, null);
			holder = new OddsDetailViewHolder();
			holder.currentShengText = (TextView) convertView.findViewById(R.id.current_sheng_cent);
			holder.firstArrow = (TextView) convertView.findViewById(R.id.first_arrow);
			holder.currentFuText = (TextView) convertView.findViewById(R.id.current_fu_cent);
			holder.threeArrow = (TextView) convertView.findViewById(R.id.three_arrow);
			holder.lastUpdateText = (TextView) convertView.findViewById(R.id.lastUpdateTime);
			((LinearLayout)convertView.findViewById(R.id.showHide)).setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (OddsDetailViewHolder) convertView.getTag();
		}
		// The current ho value goes in the "fu" cell and ao in the "sheng" cell. ts is shown as
		// given, with no formatting.
		LqOddsDetailItemBean bean = items.get(position);
		holder.currentFuText.setText(bean.getHo());
		holder.currentShengText.setText(bean.getAo());
		holder.lastUpdateText.setText(bean.getTs());
		// Flag "0" means a green down arrow, "2" a red up arrow and "1" no arrow with the normal
		// color. Any other value, null included, is shown the same way as "1".
		if ("0".equals(bean.getAoFlag())) {
			holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
			holder.currentShengText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
			holder.firstArrow.setVisibility(View.VISIBLE);
		} else if ("2".equals(bean.getAoFlag())) {
			holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
			holder.currentShengText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
			holder.firstArrow.setVisibility(View.VISIBLE);
		} else {
			holder.firstArrow.setVisibility(View.GONE);
			holder.currentShengText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
		}
		
		// Same flag rules for the home side; a value outside "0" and "2" is shown the same way
		// as "1".
		if ("0".equals(bean.getHoflag())) {
			holder.threeArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
			holder.currentFuText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
			holder.threeArrow.setVisibility(View.VISIBLE);
		} else if ("2".equals(bean.getHoflag())) {
			holder.threeArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
			holder.threeArrow.setVisibility(View.VISIBLE);
			holder.currentFuText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
		} else {
			holder.threeArrow.setVisibility(View.GONE);
			holder.currentFuText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
		}
		return convertView;
	}

	/**
	 * 刷新数据
	 * 
	 * @param items
	 */
	public void updateItems(List<LqOddsDetailItemBean> items) {
		// This check always passes because the list is never null. The argument itself must not be
		// null, since addAll is called on it.
		if (null != this.items) {
			this.items.clear();
			this.items.addAll(items);
		}
		// The list is cleared and refilled before notifying, so the list view never sees a
		// half-updated state on this thread.
		notifyDataSetChanged();
	}

	public class OddsDetailViewHolder {
		private TextView currentShengText; // 当前客胜
		private TextView firstArrow;
		private TextView currentFuText; // 当前主胜
		private TextView threeArrow;
		private TextView lastUpdateText;// 最后更新时间
	}

}
