/*
 * Lists one row per OddsKellyBean, each with a company name, three probability values, three Kelly
 * values and a return rate. setData replaces the whole list and redraws it, and newItemHolder
 * inflates a list_view_item_kelly row. bindItem hands the bean to the holder, which colours the
 * company name by its marked flag and then fills the cells.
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

import java.util.List;

public class OuPeiKellyAdapter extends BaseRecyclerAdapter {

    public OuPeiKellyAdapter(Context context) {
        super(context);
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up on
     * the next redraw. notifyDataSetChanged rebuilds every row, because no diff is computed.
     */
    public void setData(List<OddsKellyBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder newItemHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.create(context, LayoutInflater.from(context).
                inflate(R.layout.list_view_item_kelly, parent, false));
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        holder.bind((OddsKellyBean) items.get(position));
    }


    static class ItemViewHolder extends BaseViewHolder {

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
        public void bind(Object object) {
            bindOdds((OddsKellyBean) object);
        }

        public static ItemViewHolder create(Context context, View view) {
            return new ItemViewHolder(context, view);
        }

        public ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        public void bindOdds(OddsKellyBean item) {
            // A row marked "1" gets a red company name, and any other value, null included, uses
            // the normal text colour. Both branches set the colour explicitly because holders are
            // recycled.
            if ("1".equals(item.getMarked())) {
                company.setTextColor(context.getResources().getColor(com.briderel.R.color.common_item_text_red_color));
            } else {
                company.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            }
            company.setText(item.getCompanyName());
            sheng.setText(item.getProb_s());
            ping.setText(item.getProb_p());
            fu.setText(item.getProb_f());

            kellySheng.setText(item.getKelly_s());
            kellyPing.setText(item.getKelly_p());
            kellyFu.setText(item.getKelly_f());
            returnRates.setText(item.getYield());
        }
    }
}
