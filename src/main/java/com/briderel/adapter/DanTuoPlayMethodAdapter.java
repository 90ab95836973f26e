/*
 * Backs a list of selectable play-method rows. Each row shows a title from items and, when
 * describes is set and non-empty, a description at the same index. Colors are set through the
 * setters and read on every getView call, so a change shows on the next redraw. Each row gets a
 * DanTuoPlayMethodClickListener that reads listener and items directly, which is why those two
 * fields are package-visible.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;

import java.util.List;

public class DanTuoPlayMethodAdapter extends BaseAdapter{

	private LayoutInflater inflater;
    PlayMethodClickCallback listener;
	private Context context;
	List<String> items;
	/**
	 * Starts at 0, so until setSelectedIndex is called the first row is drawn selected; -1 draws
	 * every row unselected.
	 */
	private int selectedIndex;
	/**
	 * Index 0 is the unselected background resource and index 1 the selected one. textColors uses
	 * the same layout, and both arrays need two entries before the first getView.
	 */
	private int[] bgColors;
	private int[] textColors;
	private List<String> describes;
	private int describeColor;
	
	public DanTuoPlayMethodAdapter(Context context,
			PlayMethodClickCallback listener,List<String> items) {
		super();
		this.context = context;
		this.listener = listener;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
	
	public void setBgColors(int[] bgColors) {
		this.bgColors = bgColors;
	}

	public void setDescribes(List<String> describes) {
		this.describes = describes;
	}

	public void setDescribeColor(int describeColor) {
		this.describeColor = describeColor;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The recycled convertView is ignored, so a new row is inflated on every call.
		convertView = inflater.inflate(R.layout.popu_item, null);
        RelativeLayout itemBtn = (RelativeLayout) convertView
                .findViewById(R.id.itemBtn);
        TextView titleView = (TextView) convertView
                .findViewById(R.id.playMethodName);
        TextView contentView = (TextView) convertView
                .findViewById(R.id.playMethodDescribe);
        titleView.setText(items.get(position).toString());
        titleView.setTextSize(14);
        contentView.setTextColor(describeColor);
        // A non-empty describes list must have an entry for every position in items.
        if(describes != null && describes.size() > 0){
        	contentView.setText(describes.get(position).toString());
        }else{
        	contentView.setVisibility(View.GONE);
        }
        
        itemBtn.setOnClickListener(new DanTuoPlayMethodClickListener(this, position));
        if(selectedIndex == -1){
        	itemBtn.setBackgroundResource(bgColors[0]);
    		titleView.setTextColor(textColors[0]);
        }else if(position == selectedIndex){
        	itemBtn.setBackgroundResource(bgColors[1]);
    		titleView.setTextColor(textColors[1]);
        }else{
        	itemBtn.setBackgroundResource(bgColors[0]);
    		titleView.setTextColor(textColors[0]);
        }

		return convertView;
	}
	
	public interface PlayMethodClickCallback {
        void onItemClick(View v, int position, String text);
    }
	
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

	public void setTextColors(int[] textColors) {
		this.textColors = textColors;
	}
}
