/*
 * Shows a list of company names as toggle buttons for the odds company picker. Each row's style
 * comes from two fields of its OddsKellyBean: a selected flag of "1", and otherwise a check flag.
 * Taps go to OddsKellyClickListener, which flips the check flag, updates the activity's select-all
 * state using isAllChecked, and redraws the list.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.model.analysis.OddsKellyBean;

import java.util.List;

public class OddsKellyAdapter extends BaseAdapter{

    Context context;
    List<OddsKellyBean> items;
    /**
     * Indexed by row state: 0 for selected "1", 1 for a checked item and 2 for an unchecked one.
     * OddsKellyClickListener reads the same array.
     */
    int[] statusBackgrounds = {R.drawable.analysis_com_btn_normal, R.drawable.common_btn_click, R.drawable.common_btn_unselect};

    private LayoutInflater inflater;

    public OddsKellyAdapter(Context context, List<OddsKellyBean> items){
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<OddsKellyBean> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public List<OddsKellyBean> getItems(){
        return this.items;
    }
    @Override
    public int getCount() {
        return items.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        OddsKellyViewHolder mHolder;
        if (convertView == null) {
            mHolder = new OddsKellyViewHolder();
            convertView = inflater.inflate(com.nibbana.classroom.R.layout.analysis_oupei_company_item, null);
            mHolder.companyName = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.companyName);

            convertView.setTag(mHolder);
        }else{
            mHolder = (OddsKellyViewHolder) convertView.getTag();
        }

        mHolder.companyName.setText(items.get(position).getCompanyName());


        // A selected value of "1" takes priority over the check flag and gets its own fixed style.
        if ("1".equals(items.get(position).getSelected())) {
            mHolder.companyName.setBackgroundResource(statusBackgrounds[0]);
            mHolder.companyName.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
        } else {
            if (items.get(position).isCheck()) {
                mHolder.companyName.setBackgroundResource(statusBackgrounds[1]);
                mHolder.companyName.setTextColor(context.getResources().getColor(com.nibbana.classroom.R.color.common_btn_shot_def));
            } else {
                mHolder.companyName.setBackgroundResource(statusBackgrounds[2]);
                mHolder.companyName.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
            }
        }


        // A new listener is made on every bind, so a recycled view always holds the position it
        // currently shows.
        mHolder.companyName.setOnClickListener(new OddsKellyClickListener(this, position));

        return convertView;
    }

    /**
     * Counts the items that are either checked or selected "1", and returns true only when that
     * count equals the list size. For example, with 3 items where one is selected "1" and two are
     * checked, the count is 3 and the result is true. An empty list gives 0 == 0 and also returns
     * true.
     */
    final boolean isAllChecked() {
        int selectCount = 0;
        for (OddsKellyBean bean : items) {
            if (!bean.isCheck()) {
                if ("1".equals(bean.getSelected())) {
                    selectCount++;
                }
            } else {
                selectCount++;
            }
        }
        if (selectCount == items.size()) {
            return true;
        } else {
            return false;
        }
    }

    class OddsKellyViewHolder{
        TextView companyName;
    }
}
