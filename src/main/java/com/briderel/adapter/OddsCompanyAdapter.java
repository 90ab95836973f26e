/*
 * Lists odds companies by name, with one row highlighted at the position given to
 * setSelectedPosition. Rows whose bean has an empty cid have their inner layout hidden. The item
 * list is held by reference from the constructor.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.OuYaDataBean;

import java.util.ArrayList;

public class OddsCompanyAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	/**
	 * Held by reference; null is treated as an empty list by getCount.
	 */
	private ArrayList<OuYaDataBean> items;
	private Context context;

	/**
	 * -1 means no row is highlighted. Setting it does not redraw, so the caller must refresh the
	 * list.
	 */
	private int selectedPosition = -1;

	public OddsCompanyAdapter(Context context, ArrayList<OuYaDataBean> items){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}
	

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}


	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OddsCompanyHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.odds_company_list_item, null);
			holder = new OddsCompanyHolder();
			holder.companyText = (TextView) convertView.findViewById(R.id.leftextView);
			holder.rightText = (TextView) convertView.findViewById(R.id.rightTextView); 
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.layoutView); 
			convertView.setTag(holder);
		} else {
			holder = (OddsCompanyHolder) convertView.getTag();
		}

		OuYaDataBean ouYaDataBean = items.get(position);

		// An empty cid hides the layout inside the row; a non-empty cid shows it again, which
		// matters for recycled rows.
		if (ouYaDataBean != null && TextUtils.isEmpty(items.get(position).getCid())) {
			holder.layout.setVisibility(View.GONE);
		}else {
			holder.layout.setVisibility(View.VISIBLE);
		}

		holder.companyText.setText(items.get(position).getCompanyName());

		// The highlighted row gets a drawable background and white text; every other row is reset
		// to transparent with black text.
		if(selectedPosition != -1 && selectedPosition == position){
			holder.layout.setBackgroundResource(com.briderel.R.drawable.fenxi);
			holder.companyText.setTextColor(0xffFFFFFF);
		} else {
			holder.layout.setBackgroundResource(com.briderel.R.color.transparent);
			holder.companyText.setTextColor(0xff000000);
		}
		return convertView;
	}

	class OddsCompanyHolder{
		private TextView companyText;
		private TextView rightText;
		private RelativeLayout layout;
	}

}
