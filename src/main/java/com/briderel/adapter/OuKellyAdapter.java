/*
 * Lists one row per company, showing the company name, two groups of three values and a return
 * rate, all read straight from each bean's getters. setData swaps the list and redraws. getView
 * reuses inflated rows through a holder, so every text is set again on each bind.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.OuYaDataBean;

import java.util.List;

/**
 * 凯利指数的Adapter
 */
public class OuKellyAdapter extends BaseAdapter {

    private List<OuYaDataBean> beans;
    private LayoutInflater inflater;
    private Context context;

    public OuKellyAdapter(Context context, List<OuYaDataBean> list) {
        inflater = LayoutInflater.from(context);
        beans = list;
        this.context = context;
    }

    /**
     * Keeps the caller's list as it is and calls notifyDataSetChanged so visible rows are bound
     * again.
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
        KellyHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_view_item_kelly, null);
            holder = new KellyHolder();

            // Views are looked up once per inflated row and kept in the holder stored as the
            // view's tag.
            holder.companyText = (TextView) convertView.findViewById(R.id.text_company);
            holder.initHomeText = (TextView) convertView.findViewById(R.id.init_sheng_cent);
            holder.initDrawText = (TextView) convertView.findViewById(R.id.init_ping_cent);
            holder.initAwayText = (TextView) convertView.findViewById(R.id.init_fu_cent);
            holder.kellyHomeText = (TextView) convertView.findViewById(R.id.kelly_sheng_cent);
            holder.kellyDrawText = (TextView) convertView.findViewById(R.id.kelly_ping_cent);
            holder.kellyAwayText = (TextView) convertView.findViewById(R.id.kelly_fu_cent);
            holder.returnRateText = (TextView) convertView.findViewById(R.id.returnRates);
            convertView.setTag(holder);
        } else {
            holder = (KellyHolder) convertView.getTag();
        }
        OuYaDataBean bean = beans.get(position);
        holder.companyText.setText(bean.getCompanyName());
        // The init_* views show the bean's prob_s, prob_p and prob_f values, in that order, and
        // the kelly_* views show its kelly_s, kelly_p and kelly_f values.
        holder.initHomeText.setText(bean.getProb_s());
        holder.initDrawText.setText(bean.getProb_p());
        holder.initAwayText.setText(bean.getProb_f());
        holder.kellyHomeText.setText(bean.getKelly_s());
        holder.kellyDrawText.setText(bean.getKelly_p());
        holder.kellyAwayText.setText(bean.getKelly_f());
        // The returnRates view shows getYield().
        holder.returnRateText.setText(bean.getYield());
        return convertView;
    }

    /**
     * Eight text views, one for each value bound in getView.
     */
    class KellyHolder {
        private  TextView companyText, initHomeText, initDrawText, initAwayText,
                kellyHomeText, kellyDrawText, kellyAwayText, returnRateText;
    }
}
