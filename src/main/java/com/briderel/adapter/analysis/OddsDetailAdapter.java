/*
 * Lists odds snapshots from OddsDetailBean, one row each with three current values and an update
 * time. The first and third values are also styled by their direction flags. A flag of "2" or "1"
 * puts a down or up arrow drawable behind the matching arrow view and makes the text green or red
 * and bold. Any other flag leaves no arrow and normal text. Rows reuse views through an
 * OddsDetailHolder tag, and setOdds swaps the list and triggers a rebind.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.analysis.OddsDetailBean;

import java.util.List;

public class OddsDetailAdapter extends BaseAdapter {
    private List<OddsDetailBean> odds;
    private Context context;
    private LayoutInflater inflater;

    public OddsDetailAdapter(Context context, List<OddsDetailBean> odds) {
        inflater = LayoutInflater.from(context);
        this.odds = odds;
        this.context = context;
    }

    /**
     * Replaces the list by reference. Null is accepted and shows zero rows because getCount checks
     * for it.
     */
    public void setOdds(List<OddsDetailBean> odds) {
        this.odds = odds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return odds == null ? 0 : odds.size();
    }

    @Override
    public Object getItem(int position) {
        return odds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OddsDetailHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_item_odds_detail, null);
            holder = new OddsDetailHolder();
            holder.currentWin = (TextView) convertView.findViewById(R.id.current_sheng_cent);
            holder.currentDraw = (TextView) convertView.findViewById(R.id.current_ping_cent);
            holder.currentLose = (TextView) convertView.findViewById(R.id.current_fu_cent);
            holder.firstArrow = (TextView) convertView.findViewById(R.id.first_arrow);
            holder.secondArrow = (TextView) convertView.findViewById(R.id.second_arrow);
            holder.thirdArrow = (TextView) convertView.findViewById(R.id.three_arrow);
            holder.updateTime = (TextView) convertView.findViewById(R.id.lastUpdateTime);
            convertView.setTag(holder);
        } else {
            holder = (OddsDetailHolder) convertView.getTag();
        }
        OddsDetailBean oddsDetailBean = odds.get(position);
        // Values map sp to the win column, pk to the draw column and xp to the lose column.
        holder.currentWin.setText(oddsDetailBean.getSp());
        holder.currentDraw.setText(oddsDetailBean.getPk());
        holder.currentLose.setText(oddsDetailBean.getXp());
        holder.updateTime.setText(oddsDetailBean.getUpdateTime());

        // Flag "2" selects the down arrow with green bold text, and "1" selects the up arrow with
        // red bold text. A null or other value falls to the reset branch. For example, a bean with
        // spUpdown "1" and xpUpdown null shows an up arrow and a red win value but a plain lose
        // value.
        if ("2".equals(oddsDetailBean.getSpUpdown())) {
            holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.currentWin.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.currentWin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("1".equals(oddsDetailBean.getSpUpdown())) {
            holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.currentWin.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.currentWin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // Resource id 0 removes the background, which clears any arrow left on a recycled row
            // view; the color and bold style are reset with it.
            holder.firstArrow.setBackgroundResource(0);
            holder.currentWin.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.currentWin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The lose column follows the same flag rules using xpUpdown and thirdArrow. The draw
        // value and secondArrow get no direction styling.
        if ("2".equals(oddsDetailBean.getXpUpdown())) {
            holder.thirdArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.currentLose.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.currentLose.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("1".equals(oddsDetailBean.getXpUpdown())) {
            holder.thirdArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.currentLose.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.currentLose.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.thirdArrow.setBackgroundResource(0);
            holder.currentLose.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.currentLose.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        return convertView;
    }

    class OddsDetailHolder {
        private TextView currentWin;
        private TextView currentDraw;
        private TextView currentLose;
        private TextView updateTime;
        private TextView firstArrow;
        private TextView secondArrow;
        private TextView thirdArrow;
    }
}
