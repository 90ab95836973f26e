/*
 * Fills a list with one row per OuYaDataBean, labelled with its company name, showing opening
 * values above current values in listview_item_ou. getView inflates a row once and caches its
 * TextViews in a CentHolder stored as the view's tag, so recycled rows skip findViewById. setBeans
 * swaps the list and triggers a redraw, and getCount treats a null list as empty. Each bean's up
 * and down change codes pick the arrow drawable, text colour and weight of the two outer current
 * columns.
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

public class AsiaOddsAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * Held by reference, not copied; a new list takes effect through setBeans, which also calls
     * notifyDataSetChanged.
     */
    private List<OuYaDataBean> data;

    private Context context;

    public AsiaOddsAdapter(Context context, List<OuYaDataBean> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    public void setBeans(List<OuYaDataBean> data) {
        this.data = data;
        notifyDataSetChanged();

    }

    /**
     * A null list reports 0 rows, so the list view asks getView for nothing.
     */
    public int getCount() {
        return null == data ? 0 : data.size();
    }

    public Object getItem(int i) {
        return data.get(i);
    }

    /**
     * The position doubles as the id, so ids shift whenever setBeans replaces the list.
     */
    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        CentHolder holder;
        // Inflates with a null parent and caches the holder in the tag; a non-null view is assumed
        // to carry a CentHolder from an earlier bind of this adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.listview_item_ou, null);
            holder = new CentHolder();
            holder.companyName = (TextView) view.findViewById(R.id.text_company);
            holder.initWin = (TextView) view.findViewById(R.id.init_sheng_cent);
            holder.initDraw = (TextView) view.findViewById(R.id.init_ping_cent);
            holder.initLose = (TextView) view.findViewById(R.id.init_fu_cent);
            holder.currentWin = (TextView) view.findViewById(R.id.current_sheng_cent);
            holder.currentDraw = (TextView) view.findViewById(R.id.current_ping_cent);
            holder.currentLose = (TextView) view.findViewById(R.id.current_fu_cent);

            holder.firstArrow = (TextView) view.findViewById(R.id.first_arrow);
            holder.secondArrow = (TextView) view.findViewById(R.id.second_arrow);
            holder.thirdArrow = (TextView) view.findViewById(R.id.three_arrow);
            view.setTag(holder);

        } else {
            holder = (CentHolder) view.getTag();
        }

        OuYaDataBean bean = data.get(i);

        // Reapplied on every bind, so the two middle columns use size 11 whatever size the layout
        // gives them.
        holder.currentDraw.setTextSize(11);
        holder.initDraw.setTextSize(11);

        holder.companyName.setText(bean.getCompanyName());
        // The opening row shows first up odds, the first goal name in the middle and first down
        // odds; the current row mirrors this with the live values.
        holder.initWin.setText(bean.getFirstUpOdds());
        holder.initDraw.setText(bean.getFirstGoalName());
        holder.initLose.setText(bean.getFirstDownOdds());
        holder.currentWin.setText(bean.getUpOdds());
        holder.currentDraw.setText(bean.getGoalName());
        holder.currentLose.setText(bean.getDownOdds());
        // Code 0 shows the down arrow with bold green text, 1 clears the arrow and uses the normal
        // data colour, 2 shows the up arrow with bold red text; any other value changes nothing,
        // so a recycled view keeps its earlier styling.
        if ("0".equals(bean.getUpOddsUpdown())) {
            holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.currentWin.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.currentWin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("1".equals(bean.getUpOddsUpdown())) {
            holder.firstArrow.setBackgroundResource(0);
            holder.currentWin.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.currentWin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("2".equals(bean.getUpOddsUpdown())) {
            holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.currentWin.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.currentWin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Same code mapping for the down odds change, driving the third arrow and the currentLose
        // column.
        if ("0".equals(bean.getDownOddsUpdown())) {
            holder.thirdArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.currentLose.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.currentLose.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("1".equals(bean.getDownOddsUpdown())) {
            holder.thirdArrow.setBackgroundResource(0);
            holder.currentLose.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.currentLose.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("2".equals(bean.getDownOddsUpdown())) {
            holder.thirdArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.currentLose.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.currentLose.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        return view;
    }

    /**
     * Per-row cache of TextViews, created once per inflated view and reused when the view is
     * recycled.
     */
    class CentHolder {
        private TextView companyName;
        private TextView initWin;
        private TextView initDraw;
        private TextView initLose;
        private TextView currentWin;
        private TextView currentDraw;
        private TextView currentLose;

        private TextView firstArrow;
        private TextView secondArrow;
        private TextView thirdArrow;
    }
}
