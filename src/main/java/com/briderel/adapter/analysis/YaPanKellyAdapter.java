/*
 * Supplies recycler rows of Kelly odds data. newItemHolder inflates list_view_item_kelly into an
 * ItemViewHolder, and bindItem hands the OddsKellyBean at that position to the holder. The holder
 * shows the company name, two initial probability values, two Kelly values and the return rate. It
 * hides the draw columns and colors the company red when the bean is marked.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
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
 * Kelly指数列表适配器
 */
public class YaPanKellyAdapter extends BaseRecyclerAdapter {

    public YaPanKellyAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder newItemHolder(ViewGroup parent, int itemType) {
        // Inflates against parent with attachToRoot false, so the row takes the parent's layout
        // parameters without being added to it.
        return ItemViewHolder.create(context, LayoutInflater.from(context).inflate(R.layout.list_view_item_kelly, parent, false));
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // Each element of the inherited items list must be an OddsKellyBean, or this cast throws
        // ClassCastException.
        holder.bind((OddsKellyBean) items.get(position));
    }

    static class ItemViewHolder extends BaseViewHolder {

        /**
         * The fields are package-private so YaPanKellyAdapter$ItemViewHolder_ViewBinding can
         * assign them directly.
         */
        @BindView(R.id.text_company)
        TextView company;
        @BindView(R.id.init_sheng_cent)
        TextView sheng;
        @BindView(R.id.init_ping_cent)
        TextView ping;
        @BindView(R.id.init_fu_cent)
        TextView fu;
        @BindView(R.id.kelly_sheng_cent)
        TextView kellySheng;
        @BindView(R.id.kelly_ping_cent)
        TextView kellyPing;
        @BindView(R.id.kelly_fu_cent)
        TextView kellyFu;
        @BindView(R.id.returnRates)
        TextView returnRates;

        @Override
        public void bind(Object item) {
            bindBean((OddsKellyBean) item);
        }

        public static ItemViewHolder create(Context context, View view) {
            return new ItemViewHolder(context, view);
        }

        public ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        public void bindBean(OddsKellyBean item){
            // Both draw views are set GONE on every bind, which removes them from the layout.
            // Their text is never set.
            ping.setVisibility(View.GONE);
            kellyPing.setVisibility(View.GONE);
            if("1".equals(item.getMarked())){
                company.setTextColor( context.getResources().getColor(com.briderel.R.color.common_item_text_red_color) );
            }else{
                company.setTextColor( context.getResources().getColor(com.briderel.R.color.jc_xi_data_text) );
            }
            company.setText(item.getCompanyName());
            sheng.setText(item.getProb_sp());
            fu.setText(item.getProb_xp());
            kellySheng.setText(item.getKelly_sp());
            kellyFu.setText(item.getKelly_xp());
            returnRates.setText(item.getYield());
        }
    }
}
