/*
 * Shows a list of odds rows, each with three values, an update time and an up/down mark per value.
 * setData swaps the list and redraws. getView reuses rows through a holder and then styles each
 * value by its own up/down code. It inflates the same layout as OddsSummaryAdapter but also binds
 * the middle arrow, so all three values get a mark here.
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
public class OuOddsDetailAdapter extends BaseAdapter {

    private List<OuYaDataBean> beans;
    private LayoutInflater inflater;
    private Context context;

    public OuOddsDetailAdapter(Context context, List<OuYaDataBean> list) {
        inflater = LayoutInflater.from(context);
        beans = list;
        this.context = context;
    }

    /**
     * Stores the caller's list without copying it and calls notifyDataSetChanged so visible rows
     * are bound again.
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
        OddsDetailHolder holder;
        // A new row is inflated only when the list view has none to recycle; the holder is stored
        // as the tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_item_odds_detail, null);
            holder = new OddsDetailHolder();
            // current_sheng_cent, current_ping_cent and current_fu_cent hold the home, standoff
            // and guest values; first_arrow, second_arrow and three_arrow are their marks, in the
            // same order.
            holder.homeWinText = (TextView) convertView.findViewById(R.id.current_sheng_cent);
            holder.standoffText = (TextView) convertView.findViewById(R.id.current_ping_cent);
            holder.guestWinText = (TextView) convertView.findViewById(R.id.current_fu_cent);
            holder.homeArrow = (TextView) convertView.findViewById(R.id.first_arrow);
            holder.standoffArrow = (TextView) convertView.findViewById(R.id.second_arrow);
            holder.guestArrow = (TextView) convertView.findViewById(R.id.three_arrow);
            holder.updateTimeText = (TextView) convertView.findViewById(R.id.lastUpdateTime);
            convertView.setTag(holder);
        } else {
            holder = (OddsDetailHolder) convertView.getTag();
        }
        OuYaDataBean bean = beans.get(position);
        // Set on every bind because a recycled row still shows the values of the row it last held.
        holder.homeWinText.setText(bean.getHomeWin());
        holder.standoffText.setText(bean.getStandoff());
        holder.guestWinText.setText(bean.getGuestWin());
        holder.updateTimeText.setText(bean.getUpdateTime());

        // Up/down codes: "0" shows a down arrow in green and bold, "2" an up arrow in red and
        // bold, "1" no arrow in the normal data colour. Any other value, including null, is shown
        // like "1", so nothing a recycled row last showed is left.
        if ("0".equals(bean.getHomeWinUpdown())) {
            holder.homeArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.homeWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.homeWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("2".equals(bean.getHomeWinUpdown())) {
            holder.homeArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.homeWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.homeWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // Setting the background to 0 removes any arrow left from an earlier "0" or "2".
            holder.homeArrow.setBackgroundResource(0);
            holder.homeWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.homeWinText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The standoff value follows the same codes, on its own arrow.
        if ("0".equals(bean.getStandoffUpdown())) {
            holder.standoffArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.standoffText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.standoffText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("2".equals(bean.getStandoffUpdown())) {
            holder.standoffArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.standoffText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.standoffText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.standoffArrow.setBackgroundResource(0);
            holder.standoffText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.standoffText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // Written in another order but with the same outcome as the two chains above: "0" gives
        // the down arrow, anything that is not "2" gives the normal style, and only "2" reaches
        // the last branch.
        if ("0".equals(bean.getGuestWinUpdown())) {
            holder.guestArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.guestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.guestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (!"2".equals(bean.getGuestWinUpdown())) {
            holder.guestArrow.setBackgroundResource(0);
            holder.guestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.guestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("2".equals(bean.getGuestWinUpdown())) {
            holder.guestArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.guestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.guestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        return convertView;
    }

    /**
     * Seven views found once per inflated row: a value and a mark for each of the three columns,
     * plus the update time.
     */
    class OddsDetailHolder {
        private  TextView homeWinText, standoffText, guestWinText,
                homeArrow, standoffArrow, guestArrow, updateTimeText;
    }
}
