/*
 * Feeds a ListView with one row per ChangeHCBean, each row showing the home win, pk and away win
 * values in three text views. setItems can replace the list, which triggers a redraw. Each row
 * view is reused, with its TextView lookups cached in an OddsHolder tag.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.model.analysis.ChangeHCBean;
import com.velrevel.R;

import java.util.List;

public class ChangeHcAdapter extends BaseAdapter {
    private Context context;
    private List<ChangeHCBean> items;
    private LayoutInflater inflater;

    public ChangeHcAdapter(Context context, List<ChangeHCBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Replaces the backing list by reference and asks attached views to rebind. Passing null makes
     * getCount report zero rows.
     */
    public void setItems(List<ChangeHCBean> items){
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its OddsHolder tag from its first inflation, so
        // findViewById runs only once per row view.
        OddsHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.recommend_lq_analysis_ouodds_layout, null);
            holder = new OddsHolder();

            holder.leftOdds = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.leftOdds);
            holder.pk = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.pk);
            holder.rightOdds = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.rightOdds);

            convertView.setTag(holder);
        } else {
            holder = (OddsHolder) convertView.getTag();
        }
        // All three texts are overwritten on every bind, so a reused row never keeps the previous
        // item's values.
        holder.leftOdds.setText(items.get(position).getHomeWin());
        holder.pk.setText(items.get(position).getPk());
        holder.rightOdds.setText(items.get(position).getAwayWin());
        return convertView;
    }

    class OddsHolder {
        private TextView leftOdds;
        private TextView pk;
        private TextView rightOdds;
    }
}
