/*
 * Backs a list of selectable play-method rows: each getView inflates a fresh popu_item row with a
 * title and an optional description at the same index, and gives the row a PositionClickListener
 * built from this adapter and the position. Colors, description size and selected index come from
 * setters and are read on every getView call, so a change shows on the next redraw.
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

/**
 * Same as DanTuoPlayMethodAdapter, plus a describe text size; the showDescribe flag is stored but not
 * read in getView.
 */
public class PlayMethodDescAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	PlayMethodDescClickCallback listener;
	List<String> items;
	private Context context;
	/**
	 * Defaults to 0, so the first row is drawn selected until set; -1 draws every row unselected.
	 */
	private int selectedIndex;
	private int[] bgColors;
	private int[] textColors;
	private List<String> describes;
	private int describeColor;
	/**
	 * Passed to setTextSize for every description; its default is 0.
	 */
	private int describeSize;
	private boolean showDescribe = false;

	public PlayMethodDescAdapter(Context context,
                                 PlayMethodDescClickCallback listener, List<String> items) {
		super();
		this.context = context;
		this.listener = listener;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public void setShowDescribe(boolean showDescribe) {
		this.showDescribe = showDescribe;
	}

	public void setBgColors(int[] bgColors) {
		this.bgColors = bgColors;
	}

	public void setTextColors(int[] textColors) {
		this.textColors = textColors;
	}

	public void setDescribes(List<String> describes) {
		this.describes = describes;
	}

	public void setDescribeColor(int describeColor) {
		this.describeColor = describeColor;
	}

	public void setDescribeSize(int describeSize) {
		this.describeSize = describeSize;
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
        contentView.setTextSize(describeSize);
        if (describes != null && describes.size() > 0) {
            contentView.setText(describes.get(position).toString());
        } else {
            contentView.setVisibility(View.GONE);
        }
        itemBtn.setOnClickListener(new PositionClickListener(this, position));

		// Missing or short color arrays throw inside this block and are caught, so that row keeps
		// the background and title color from its inflated layout.
		try{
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
		}catch (Exception e){
			e.printStackTrace();
		}

        return convertView;
    }

	public interface PlayMethodDescClickCallback {

		void onItemClick(View v, int position, String text);
	}

	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

}
