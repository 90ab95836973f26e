/*
 * Shows a list of odds rows, each with three values and an update time, and marks how the first
 * and third values moved with an arrow, a colour and a weight. setData swaps the whole list and
 * asks the list view to redraw. getView reuses rows through a holder. Only the first and third
 * values have up/down codes here; the middle value is shown as plain text.
 */
package com.briderel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.OuYaDataBean;

import java.util.List;

/**
 * 足彩指数列表的Adapter
 */
public class OddsSummaryAdapter extends BaseAdapter {

    private List<OuYaDataBean> beans;
    private LayoutInflater inflater;
    private Context context;

    public OddsSummaryAdapter(Context context, List<OuYaDataBean> list) {
        inflater = LayoutInflater.from(context);
        beans = list;
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show on
     * the next redraw.
     */
    public void setData(List<OuYaDataBean> list) {
        beans = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OddsSummaryHolder holder;
        if (convertView == null) {
            // Same layout as OuOddsDetailAdapter, so these ids must stay in step with that layout.
            convertView = inflater.inflate(R.layout.listview_item_odds_detail, null);
            holder = new OddsSummaryHolder();
            // current_sheng_cent, current_ping_cent and current_fu_cent hold sp, pk and xp, in
            // that order.
            holder.spText = (TextView) convertView.findViewById(R.id.current_sheng_cent);
            holder.pkText = (TextView) convertView.findViewById(R.id.current_ping_cent);
            holder.xpText = (TextView) convertView.findViewById(R.id.current_fu_cent);
            holder.spArrow = (TextView) convertView.findViewById(R.id.first_arrow);
            holder.xpArrow = (TextView) convertView.findViewById(R.id.three_arrow);
            holder.updateTimeText = (TextView) convertView.findViewById(R.id.lastUpdateTime);
            convertView.setTag(holder);
        } else {
            holder = (OddsSummaryHolder) convertView.getTag();
        }
        OuYaDataBean bean = beans.get(position);
        // Text is set on every bind because a recycled row still holds the previous row's values.
        holder.spText.setText(bean.getSp());
        holder.pkText.setText(bean.getPk());
        holder.xpText.setText(bean.getXp());
        holder.updateTimeText.setText(bean.getUpdateTime());

        // Codes for the first value: "0" gives a down arrow in green and bold, "2" gives an up
        // arrow in red and bold, and "1" clears the arrow and uses the normal colour and weight.
        if ("0".equals(bean.getSpUpdown())) {
            holder.spArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.spText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.spText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("1".equals(bean.getSpUpdown())) {
            holder.spArrow.setBackgroundResource(0);
            holder.spText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.spText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("2".equals(bean.getSpUpdown())) {
            holder.spArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.spText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.spText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // The same three codes apply to the third value, on its own arrow and text.
        if ("0".equals(bean.getXpUpdown())) {
            holder.xpArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.xpText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.xpText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("1".equals(bean.getXpUpdown())) {
            holder.xpArrow.setBackgroundResource(0);
            holder.xpText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.xpText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("2".equals(bean.getXpUpdown())) {
            holder.xpArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.xpText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.xpText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return convertView;
    }

    /**
     * Holds the six views found once per inflated row; there is no view for a middle arrow.
     */
    class OddsSummaryHolder {
        private TextView spText, pkText, xpText, spArrow, xpArrow, updateTimeText;
    }
}
