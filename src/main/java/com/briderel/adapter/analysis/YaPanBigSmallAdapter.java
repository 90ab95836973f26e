/*
 * Fills a recycler list with one row per OddsKellyBean, using the same listview_item_ou row layout
 * as the other adapters in this package. newItemHolder inflates the row, and bindItem hands the
 * bean at a position to ItemViewHolder.bindOdds. That method writes the first and current sp, pk
 * and xp values into the three column pairs. Only the first and third current columns get an
 * arrow, color and weight; the middle column's style and turnArrow stay as the layout inflates
 * them.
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

/**
 * 大小球盘口列表
 */
public class YaPanBigSmallAdapter extends BaseRecyclerAdapter {

    public YaPanBigSmallAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder newItemHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the parent supplies layout params while the
        // RecyclerView does the attaching.
        return ItemViewHolder.createHolder(context,
                LayoutInflater.from(context).inflate(R.layout.listview_item_ou, parent, false));
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // An entry in items that is not an OddsKellyBean makes this cast throw ClassCastException.
        holder.bind((OddsKellyBean) items.get(position));
    }


    /**
     * Has the same field set as OuPeiOddsAdapter's holder, so the same ids must exist in
     * listview_item_ou.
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
            // The row counts as marked only when the value is the string 1; the else resets the
            // color for a reused row.
            if ("1".equals(oddsKellyBean.getMarked())) {// 标记过
                company.setTextColor(context.getResources().getColor(com.briderel.R.color.common_item_text_red_color));
            } else {
                company.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            }
            company.setText(oddsKellyBean.getCompanyName());

            // sp, pk and xp fill the left, middle and right columns, with the First values in the
            // first three views and the current values in the next three.
            shengRate.setText(oddsKellyBean.getFirstsp());
            pingRate.setText(oddsKellyBean.getFirstpk());
            fuRate.setText(oddsKellyBean.getFirstxp());
            nowShengRate.setText(oddsKellyBean.getSp());
            nowPingRate.setText(oddsKellyBean.getPk());
            nowFuRate.setText(oddsKellyBean.getXp());

            // 2 gives a down arrow with green bold text and 1 an up arrow with red bold text. Null
            // or any other code clears the background with resource 0 and returns to normal
            // weight, so a recycled row never keeps an earlier arrow.
            if ("2".equals(oddsKellyBean.getSpUpdown())) {
                firstArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
                nowShengRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
                nowShengRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if ("1".equals(oddsKellyBean.getSpUpdown())) {
                firstArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
                nowShengRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
                nowShengRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                firstArrow.setBackgroundResource(0);
                nowShengRate.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                nowShengRate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // xp follows the same rule. pk has no Updown check, so secondArrow and nowPingRate's
            // color are never changed here.
            if ("2".equals(oddsKellyBean.getXpUpdown())) {
                thirdArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
                nowFuRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
                nowFuRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if ("1".equals(oddsKellyBean.getXpUpdown())) {
                thirdArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
                nowFuRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
                nowFuRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                thirdArrow.setBackgroundResource(0);
                nowFuRate.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                nowFuRate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

        }
    }

}
