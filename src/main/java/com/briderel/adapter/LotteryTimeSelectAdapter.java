/*
 * Shows a list of strings as tappable text rows and reports each tap, through a
 * LotteryTimeClickListener, to the LotteryTimeListener passed in, with the row position and its
 * string. The constructor resolves two colours from the context and builds the inflater, so the
 * context must be usable at construction time.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.R;

import java.util.List;

public class LotteryTimeSelectAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Index 0 holds the black colour and index 1 the orange one; setTextColors replaces the whole
     * array.
     */
    private int[] textColors = new int[2];
    LotteryTimeListener listener;
    private int selectedIndex;
    List<String> items;
    public interface LotteryTimeListener {
        public void onItemClick(View view, int position, String item);
    }
    public LotteryTimeSelectAdapter(Context context, List<String> items, LotteryTimeListener listener) {
        this.listener = listener;
        this.items = items;
        this.textColors[0] = context.getResources().getColor(R.color.black);
        this.textColors[1] = context.getResources().getColor(R.color.text_orange);
        this.inflater = LayoutInflater.from(context);
    }
    class LotteryTimeViewHolder {
        TextView nameView;
    }

    public void setTextColors(int[] textColors) {
        this.textColors = textColors;
    }
    public int getCount() {
        // items must be non-null; an empty list gives an empty view.
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LotteryTimeViewHolder holder;
        if(convertView == null) {
            holder = new LotteryTimeViewHolder();
            convertView = inflater.inflate(com.nibbana.classroom.R.layout.lottery_time_select_window_item, null);
            holder.nameView = (TextView)convertView.findViewById(com.nibbana.classroom.R.id.lottryName);
            convertView.setTag(holder);
        } else {
            holder = (LotteryTimeViewHolder)convertView.getTag();
        }
        holder.nameView.setText(items.get(position));
        // The listener is replaced on each bind, so a recycled view reports its current position.
        holder.nameView.setOnClickListener(new LotteryTimeClickListener(this, position));
        return convertView;

    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
