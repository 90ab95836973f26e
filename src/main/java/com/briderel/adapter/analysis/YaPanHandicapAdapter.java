/*
 * Lists one row per OddsKellyBean using the shared listview_item_ou row layout. newItemHolder
 * inflates and wraps a row, and bindItem passes the bean at a position to ItemViewHolder.bindOdds.
 * That method writes the first and current up odds, goal name and down odds into the three column
 * pairs, then colors the up and down columns by their Updown codes. The middle column holds goal
 * names and has its arrow removed and its text made smaller on every bind.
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
 * 盘口数据
 */
public class YaPanHandicapAdapter extends BaseRecyclerAdapter {
    public YaPanHandicapAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder newItemHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // attaches the row itself.
        return ItemViewHolder.createHolder(context,
                LayoutInflater.from(context).inflate(R.layout.listview_item_ou, parent, false));
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // Throws ClassCastException if items holds a type other than OddsKellyBean.
        holder.bind((OddsKellyBean) items.get(position));
    }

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
            // GONE drops the middle arrow from the layout, so unlike INVISIBLE it takes no space.
            // These three calls repeat on every bind with the same values.
            secondArrow.setVisibility(View.GONE);
            // setTextSize(float) takes scaled pixels, so both middle texts become 11sp.
            nowPingRate.setTextSize(11);
            pingRate.setTextSize(11);
            // Only the string 1 marks the row red; the else restores the normal color on reuse.
            if ("1".equals(oddsKellyBean.getMarked())) {// 标记过
                company.setTextColor(context.getResources().getColor(com.briderel.R.color.common_item_text_red_color));
            } else {
                company.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            }
            company.setText(oddsKellyBean.getCompanyName());

            // Up odds, goal name and down odds fill the left, middle and right columns, with the
            // first values in the first three views and the current ones in the next three.
            shengRate.setText(oddsKellyBean.getFirstUpOdds());
            pingRate.setText(oddsKellyBean.getFirstGoalName());
            fuRate.setText(oddsKellyBean.getFirstDownOdds());
            nowShengRate.setText(oddsKellyBean.getUpOdds());
            nowPingRate.setText(oddsKellyBean.getGoalName());
            nowFuRate.setText(oddsKellyBean.getDownOdds());

            // Code 2 gives a green bold down arrow, 0 no arrow in normal weight, and 1 a red bold
            // up arrow. Null or any other value matches no branch, so the arrow, color and
            // typeface keep whatever this holder last showed.
            if ("2".equals(oddsKellyBean.getUpOddsUpdown())) {
                firstArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
                nowShengRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
                nowShengRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if ("0".equals(oddsKellyBean.getUpOddsUpdown())) {
                firstArrow.setBackgroundResource(0);
                nowShengRate.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                nowShengRate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if ("1".equals(oddsKellyBean.getUpOddsUpdown())) {
                firstArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
                nowShengRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
                nowShengRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // The down odds column follows the same three codes, again with no branch for other
            // values.
            if ("2".equals(oddsKellyBean.getDownOddsUpdown())) {
                thirdArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
                nowFuRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
                nowFuRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if ("0".equals(oddsKellyBean.getDownOddsUpdown())) {
                thirdArrow.setBackgroundResource(0);
                nowFuRate.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                nowFuRate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if ("1".equals(oddsKellyBean.getDownOddsUpdown())) {
                thirdArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
                nowFuRate.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
                nowFuRate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

        }
    }

}
