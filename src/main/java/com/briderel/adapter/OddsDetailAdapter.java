/*
 * Shows one row per bean with the upper odds, the goal name, the lower odds and the last update
 * time, plus an arrow and a color for how each odds value moved. getView reuses an
 * OddsDetailViewHolder from the row tag, rewrites the four texts, then reads the upper and lower
 * updown codes separately. setBeans replaces the list and redraws, and getCount treats a null list
 * as empty.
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

/**
 * 描述：
 * 亚盘详情adapter
 */
public class OddsDetailAdapter extends BaseAdapter {

    /**
     * Backing list for all rows. setBeans replaces it whole, and a null list counts as zero rows.
     */
    private List<OuYaDataBean> beans;
    private LayoutInflater inflater;
    private Context context;

    public OddsDetailAdapter(Context context, List<OuYaDataBean> beans){
        this.inflater = LayoutInflater.from(context);
        this.beans = beans;
        this.context = context;
    }

    public void setBeans(List<OuYaDataBean> beans){
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        OddsDetailViewHolder holder = null;
        // A row view is inflated and its six views looked up only when no recycled view is
        // offered; reused views bring their holder in the tag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.listview_item_odds_detail, null);
            holder = new OddsDetailViewHolder();
            holder.upOddsText = (TextView)convertView.findViewById(R.id.current_sheng_cent);
            holder.goalNameText = (TextView)convertView.findViewById(R.id.current_ping_cent);
            holder.downOddsText = (TextView)convertView.findViewById(R.id.current_fu_cent);
            holder.upArrow = (TextView)convertView.findViewById(R.id.first_arrow);
            holder.downArrow = (TextView)convertView.findViewById(R.id.three_arrow);
            holder.updateTimeText = (TextView)convertView.findViewById(R.id.lastUpdateTime);
            convertView.setTag(holder);
        }else{
            holder = (OddsDetailViewHolder)convertView.getTag();
        }
        // There is no null check on the list here. getCount returns zero for a null list, so rows
        // are only requested while a list is set.
        OuYaDataBean bean = beans.get(position);
        holder.upOddsText.setText(bean.getUpOdds());
        holder.goalNameText.setText(bean.getGoalName());
        holder.downOddsText.setText(bean.getDownOdds());
        holder.updateTimeText.setText(bean.getUpdateTime());
        // Codes: "0" gives a down arrow with green bold text, "1" removes the arrow and uses
        // normal text in jc_xi_data_text, and "2" gives an up arrow with red bold text. Only these
        // three codes change the arrow and style.
        if("0".equals(bean.getUpOddsUpdown())){
            holder.upArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.upOddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.upOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else if("1".equals(bean.getUpOddsUpdown())){
            holder.upArrow.setBackgroundResource(0);
            holder.upOddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.upOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if("2".equals(bean.getUpOddsUpdown())){
            holder.upArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.upOddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.upOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // The lower odds use the same codes on their own arrow and text. For example, upper "2"
        // with lower "0" shows a red, up-arrowed upper value and a green, down-arrowed lower value
        // in the same row.
        if("0".equals(bean.getDownOddsUpdown())){
            holder.downArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.downOddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.downOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else if("1".equals(bean.getDownOddsUpdown())){
            holder.downArrow.setBackgroundResource(0);
            holder.downOddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.downOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if("2".equals(bean.getDownOddsUpdown())){
            holder.downArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.downOddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.downOddsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return convertView;
    }

    /**
     * The two arrow fields are TextViews used only for a background drawable; their text is never
     * set.
     */
    class OddsDetailViewHolder{
        private TextView upOddsText;//上盘赔率
        private TextView goalNameText;//盘口
        private TextView downOddsText;//下盘赔率
        private TextView upArrow;//上盘箭头
        private TextView downArrow;//下盘箭头
        private TextView updateTimeText;//最后更新时间
    }
}
