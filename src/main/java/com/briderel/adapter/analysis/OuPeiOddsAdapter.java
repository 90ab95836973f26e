/*
 * Shows one row per OddsKellyBean in a recycler list. setOddsList hands the adapter its list,
 * newItemHolder inflates a row and wraps it in an ItemViewHolder, and bindItem passes the bean at
 * a position to that holder. bindOdds writes the First* home-win, standoff and guest-win values
 * beside the current ones and gives each current value an arrow, color and typeface from its
 * Updown code. Holders are reused across positions, so every visual property bindOdds touches is
 * set on every call.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.nibbana.classroom.R;
import com.briderel.adapter.BaseRecyclerAdapter;
import com.briderel.component.BaseViewHolder;
import com.briderel.model.analysis.OddsKellyBean;

import java.util.List;

/**
 * 欧赔盘口列表
 */
public class OuPeiOddsAdapter extends BaseRecyclerAdapter {
    /**
     * The adapter holds the caller's list itself rather than a copy, so later changes to it appear
     * after the next notify; notifyDataSetChanged rebinds every visible row.
     */
    public void setOddsList(List<OddsKellyBean> oddsList){
        this.items = oddsList;
        notifyDataSetChanged();
    }

    public OuPeiOddsAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder newItemHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.createHolder(context,
                LayoutInflater.from(context).inflate(R.layout.listview_item_ou, parent, false));
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        holder.bind((OddsKellyBean) items.get(position));
    }


    /**
     * Holds the eleven views of one row, filled by the matching _ViewBinding class from the same
     * ids listed here.
     */
    static class ItemViewHolder extends BaseViewHolder {

        public static ItemViewHolder createHolder(Context context, View view) {
            return new ItemViewHolder(context, view);
        }

        @BindView(R.id.text_company) TextView company;
        @BindView(R.id.init_sheng_cent) TextView shengRate;
        @BindView(R.id.init_ping_cent) TextView pingRate;
        @BindView(R.id.init_fu_cent) TextView fuRate;
        @BindView(R.id.current_sheng_cent) TextView nowShengRate;
        @BindView(R.id.current_ping_cent) TextView nowPingRate;
        @BindView(R.id.current_fu_cent) TextView nowFuRate;
        @BindView(R.id.first_arrow) TextView firstArrow;
        @BindView(R.id.second_arrow) TextView secondArrow;
        @BindView(R.id.three_arrow) TextView thirdArrow;
        @BindView(R.id.turnArrow) View turnArrow;

        public ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(Object itemData) {
            bindOdds((OddsKellyBean) itemData);
        }

        public void bindOdds(OddsKellyBean oddsKellyBean){
            // Only the row whose company name is exactly 百家平均 hides turnArrow, and INVISIBLE keeps
            // its space in the layout; any other name, including null, shows it.
            if("百家平均".equals(oddsKellyBean.getCompanyName())){
                turnArrow.setVisibility(View.INVISIBLE);
            }else{
                turnArrow.setVisibility(View.VISIBLE);
            }
            // Only the string 1 counts as marked. Null or any other value gets the normal color,
            // and the else is needed so a reused row loses an earlier red.
            if ("1".equals(oddsKellyBean.getMarked())) {// 标记过
                company.setTextColor(context.getResources().getColor(com.briderel.R.color.common_item_text_red_color));
            } else {
                company.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            }
            company.setText(oddsKellyBean.getCompanyName());

            // The first three views take the First* values and the next three the current ones;
            // setText(null) shows empty text.
            shengRate.setText(oddsKellyBean.getFirstHomeWin());
            pingRate.setText(oddsKellyBean.getFirstStandoff());
            fuRate.setText(oddsKellyBean.getFirstGuestWin());
            nowShengRate.setText(oddsKellyBean.getHomeWin());
            nowPingRate.setText(oddsKellyBean.getStandoff());
            nowFuRate.setText(oddsKellyBean.getGuestWin());

            // An Updown code other than "1" or "2", including null, is drawn like "0", so the
            // arrow, color and typeface never keep whatever the recycled row last set.
            if ("2".equals(oddsKellyBean.getHomeWinUpdown())) {
                firstArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
                nowShengRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
                nowShengRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (!"1".equals(oddsKellyBean.getHomeWinUpdown())) {
                firstArrow.setBackgroundResource(0);
                nowShengRate.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                nowShengRate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if ("1".equals(oddsKellyBean.getHomeWinUpdown())) {
                firstArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
                nowShengRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
                nowShengRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // The standoff column uses a plain else, so null or any code but 1 and 2 clears the
            // arrow. Its neutral color is gray2, not the jc_xi_data_text used in the other two
            // columns.
            if ("2".equals(oddsKellyBean.getStandoffUpdown())) {
                secondArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
                nowPingRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
                nowPingRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if ("1".equals(oddsKellyBean.getStandoffUpdown())) {
                secondArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
                nowPingRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
                nowPingRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                secondArrow.setBackgroundResource(0);
                nowPingRate.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
                nowPingRate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Same choice as the home-win column: 2 gives a green bold down arrow, 1 a red bold up
            // arrow, and anything else no arrow in normal weight.
            if ("2".equals(oddsKellyBean.getGuestWinUpdown())) {
                thirdArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
                nowFuRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
                nowFuRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (!"1".equals(oddsKellyBean.getGuestWinUpdown())) {
                thirdArrow.setBackgroundResource(0);
                nowFuRate.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                nowFuRate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if ("1".equals(oddsKellyBean.getGuestWinUpdown())) {
                thirdArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
                nowFuRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
                nowFuRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

}
