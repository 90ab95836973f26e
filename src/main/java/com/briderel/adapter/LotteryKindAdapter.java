/*
 * Shows a flat list of lottery kind names using the help-center row layout, with the down arrow
 * swapped for a turn arrow on every row. getItem returns null, so click handlers have to map the
 * position back to the items list themselves.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;

import java.util.List;

public class LotteryKindAdapter extends BaseAdapter {

    private List<String> items;
    private LayoutInflater inflater;


    public LotteryKindAdapter(Context context, List<String> items){
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, just as an empty one does.
        if(items == null)
            return 0;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;

        if(convertView == null){
            holder = new ItemHolder();

            // Inflated with a null parent, so the root's XML layout parameters are not applied.
            convertView = inflater.inflate(R.layout.setting_help_center_list_item,null);

            holder.title = (TextView)convertView.findViewById(R.id.textSettingHelpCenterListItemTitle);
            holder.downImage = (ImageView)convertView.findViewById(R.id.downImage);
            holder.turnImage = (ImageView)convertView.findViewById(R.id.turnImage);

            convertView.setTag(holder);
        }else{
            holder = (ItemHolder)convertView.getTag();
        }

        holder.title.setText(items.get(position));

        // Both visibilities are set on every bind because the same layout serves
        // BuyLotteryAdapter, which uses downImage as its expand arrow.
        holder.downImage.setVisibility(View.GONE);
        holder.turnImage.setVisibility(View.VISIBLE);


        return convertView;
    }

    class ItemHolder{
        TextView title;
        ImageView downImage;
        ImageView turnImage;
    }
}
