/*
 * Lists OddsKellyBean companies, hiding the inner container of entries with an empty cid and
 * styling one selected row apart from the rest. The index set by setSelectedPosition is read only
 * in getView, so it shows on the next redraw.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.analysis.OddsKellyBean;

import java.util.ArrayList;

public class OddsCompanyAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private ArrayList<OddsKellyBean> items;
	private Context context;
	/**
	 * -1 means no row is selected; an index outside the list has the same effect.
	 */
	private int selectedPosition = -1;

	public OddsCompanyAdapter(Context context, ArrayList<OddsKellyBean> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}
	


	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public Object getItem(int pos) {
		return items.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.odds_company_list_item, null);
			holder = new ViewHolder();
			holder.companyText = (TextView)convertView.findViewById(R.id.leftextView);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.layoutView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// A row without a cid keeps its list slot but hides its container; the else branch
		// restores visibility for recycled views.
		if(items.get(pos) != null && TextUtils.isEmpty(items.get(pos).getCid()) ){
			holder.container.setVisibility(View.GONE);
		}else{
			holder.container.setVisibility(View.VISIBLE);
		}
		
		holder.companyText.setText(items.get(pos).getCompanyName());
		// The selected row gets a highlight background and white text; other rows get a
		// transparent background and red text when getMarked is "1", the default text color
		// otherwise.
		if (selectedPosition != -1 && selectedPosition == pos) {
			holder.container.setBackgroundResource(R.color.common_btn_shot_def);
			holder.companyText.setTextColor(Color.WHITE);
		}
		else {
			holder.container.setBackgroundResource(com.briderel.R.color.transparent);
			if("1".equals(items.get(pos).getMarked())){
				holder.companyText.setTextColor(context.getResources().getColor(com.briderel.R.color.common_item_text_red_color));
			}else{
				holder.companyText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
			}
		}
		return convertView;
	}

    class ViewHolder {
     	private TextView companyText;
    	private RelativeLayout container;

    }
}
