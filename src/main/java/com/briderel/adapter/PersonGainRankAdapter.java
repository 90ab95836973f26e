/*
 * Lists PersonGainRankBean rows with a lottery name, a reward text and a rank text, reusing row
 * views through a GainRankViewHolder kept in each view's tag. The first row shows a header layout
 * with a top-colored divider, and the last row shows an end divider. Every row gets one fixed
 * crown image. setItems swaps in the backing list without notifying the list view.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.PersonGainRankBean;

import java.util.ArrayList;
import java.util.List;

public class PersonGainRankAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so getCount returns 0 before setItems is called. setItems keeps the given
     * reference, so a null list makes getCount throw.
     */
    private List<PersonGainRankBean> items = new ArrayList<PersonGainRankBean>();

    public PersonGainRankAdapter(Context context) {
        super();
        this.context = context;
    }

    public List<PersonGainRankBean> getItems() {
        return items;
    }

    public void setItems(List<PersonGainRankBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GainRankViewHolder holder;
        if (view == null) {
            holder = new GainRankViewHolder();
            // A new inflater is obtained only when a row is freshly inflated; recycled rows skip
            // this block.
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.personal_gains_rank_list_item, null);
            holder.topLayout = (LinearLayout)view.findViewById(R.id.itemTopLayout);
            holder.divideView = (ImageView)view.findViewById(R.id.divideView);
            holder.divideEndView = (ImageView)view.findViewById(R.id.divideEndView);
            holder.gainsLayout = (LinearLayout)view.findViewById(R.id.personGains);
            holder.lotteryNameView = (TextView)view.findViewById(R.id.lotteryName);
            holder.accumulationView = (TextView)view.findViewById(R.id.accumulationReward);
            holder.rankingView = (TextView)view.findViewById(R.id.rewardRanking);
            view.setTag(holder);
        }else {
            holder = (GainRankViewHolder)view.getTag();
        }

        // Both branches set the header visibility and the divider color, so a recycled first row
        // does not keep its header when it is reused further down.
        if(i == 0){
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.divideView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.person_gain_rank_top_line_color));
        }else {
            holder.topLayout.setVisibility(View.GONE);
            holder.divideView.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.person_gain_rank_line_color));
        }

        // In a one-item list, row 0 is both first and last, so it gets the header and the end
        // divider.
        if(i == getCount()-1){
            holder.divideEndView.setVisibility(View.VISIBLE);
        }else {
            holder.divideEndView.setVisibility(View.GONE);
        }
        // Old children are removed first; otherwise every rebind of a recycled row would add one
        // more crown image.
        holder.gainsLayout.removeAllViews();
        ImageView image = new ImageView(context);
        image.setBackgroundResource(com.briderel.R.drawable.ico_crown_five);
        holder.gainsLayout.addView(image);

        holder.lotteryNameView.setText(items.get(i).getLotname());
        holder.accumulationView.setText(items.get(i).getJiangjin());
        holder.rankingView.setText(items.get(i).getRank());

        return view;
    }

    class GainRankViewHolder{
        LinearLayout topLayout;
        ImageView divideView,divideEndView;
        LinearLayout gainsLayout;
        TextView lotteryNameView;
        TextView accumulationView;
        TextView rankingView;
    }
}
