/*
 * Shows one row per bean for one of two markets, chosen by the playType string given to the
 * constructor: "bigsmall" binds big, goal and small values, and "letscore" binds guest odds,
 * letscore and home odds. getView inflates lq_odds_bg_or_rf_item once per row and caches its views
 * in a MarketHolder tag. setTextOrEmpty writes each value, and applyArrows styles the two outer
 * current columns from the bean's change codes. setData swaps the list and redraws.
 */
package com.briderel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.OuYaDataBean;

import java.util.List;

public class OuYaMarketAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<OuYaDataBean> data;
    private Context context;

    /**
     * Fixed at construction; any value other than the two matched strings leaves the odds columns
     * unbound, so only the company name is set.
     */
    private String playType;

    public OuYaMarketAdapter(Context context, List<OuYaDataBean> data, String playType) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.playType = playType;
        this.context = context;
    }

    public void setData(List<OuYaDataBean> data) {
        this.data = data;
        notifyDataSetChanged();

    }

    public int getCount() {
        return null == data ? 0 : data.size();
    }

    public Object getItem(int i) {
        return data.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        MarketHolder holder;
        // Inflated with a null parent; the holder is built once and stored as the tag for recycled
        // views.
        if (view == null) {
            view = inflater.inflate(R.layout.lq_odds_bg_or_rf_item, null);
            holder = new MarketHolder();
            holder.company = (TextView) view.findViewById(R.id.text_company);
        holder.initAway = (TextView) view.findViewById(R.id.init_guest_win);
        holder.initHandicap = (TextView) view.findViewById(R.id.init_rf_cent);
        holder.initHome = (TextView) view.findViewById(R.id.init_home_win);
        holder.currentAway = (TextView) view.findViewById(R.id.current_guest_win);
        holder.currentHandicap = (TextView) view.findViewById(R.id.current_rf_cent);
        holder.currentHome = (TextView) view.findViewById(R.id.current_home_win);
        holder.firstArrow = (TextView) view.findViewById(R.id.first_arrow);
            holder.thirdArrow = (TextView) view.findViewById(R.id.three_arrow);
            view.setTag(holder);
        } else {
            holder = (MarketHolder) view.getTag();
        }

        // Guards against a null list even though getCount already reports 0 rows for it.
        if (data != null) {
            OuYaDataBean bean = data.get(i);
            setTextOrEmpty(holder.company, bean.getCompanyName());
            if ("bigsmall".equals(playType)) {
                // For bigsmall the away column carries big and the home column small, with the
                // goal line in the middle, so applyArrows gets the big code first and the small
                // code second.
                setTextOrEmpty(holder.initAway, bean.getFirstBig());
                setTextOrEmpty(holder.initHandicap, bean.getFirstGoal());
                setTextOrEmpty(holder.initHome, bean.getFirstSmall());

                setTextOrEmpty(holder.currentAway, bean.getBig());
                setTextOrEmpty(holder.currentHandicap, bean.getGoal());
                setTextOrEmpty(holder.currentHome, bean.getSmall());
                applyArrows(bean.getBigUpdown(), bean.getSmallUpdown(), holder);
            } else if ("letscore".equals(playType)) {
                // For letscore the away column carries guest odds and the home column home odds,
                // with the letscore in the middle; e.g. a guest odds code of 2 marks the away
                // column with the up arrow in red.
                setTextOrEmpty(holder.initAway, bean.getFirstGuestOdds());
                setTextOrEmpty(holder.initHandicap, bean.getFirstLetscore());
                setTextOrEmpty(holder.initHome, bean.getFirstHomeOdds());

                setTextOrEmpty(holder.currentAway, bean.getGuestOdds());
                setTextOrEmpty(holder.currentHandicap, bean.getLetscore());
                setTextOrEmpty(holder.currentHome, bean.getHomeOdds());
                applyArrows(bean.getGuestOddsUpdown(), bean.getHomeOddsUpdown(), holder);
            }
        }
        return view;
    }

    /**
     * firstUpdown styles firstArrow and currentAway, and secondUpdown styles thirdArrow and
     * currentHome; the middle handicap column gets no arrow. Code 0 is the down arrow in bold
     * green, 2 the up arrow in bold red, and 1 no arrow in the normal data colour.
     */
    private void applyArrows(String firstUpdown, String secondUpdown, MarketHolder holder) {
        if ("0".equals(firstUpdown)) {
            holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.currentAway.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.currentAway.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("2".equals(firstUpdown)) {
            holder.firstArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.currentAway.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.currentAway.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("1".equals(firstUpdown)) {
            holder.firstArrow.setBackgroundResource(0);
            holder.currentAway.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.currentAway.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // A null or unmatched code matches no branch, so the recycled row keeps its earlier arrow
        // and colour.
        if ("0".equals(secondUpdown)) {
            holder.thirdArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.currentHome.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.currentHome.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("2".equals(secondUpdown)) {
            holder.thirdArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.currentHome.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.currentHome.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("1".equals(secondUpdown)) {
            holder.thirdArrow.setBackgroundResource(0);
            holder.currentHome.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.currentHome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Writes an empty string for null or empty input, so a missing value also clears text left by
     * a recycled row.
     */
    private void setTextOrEmpty(TextView textView, String value) {
        if (TextUtils.isEmpty(value)) {
            textView.setText("");
        } else {
            textView.setText(value);
        }
    }

    /**
     * Caches the views of one inflated row; it has no middle arrow field because only the two
     * outer columns are styled.
     */
    class MarketHolder {
        private TextView company;
        private TextView initAway;
        private TextView initHandicap;
        private TextView initHome;
        private TextView currentAway;
        private TextView currentHandicap;
        private TextView currentHome;
        private TextView firstArrow;
        private TextView thirdArrow;
    }
}
