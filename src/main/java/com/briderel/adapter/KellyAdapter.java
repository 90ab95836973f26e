/*
 * Binds a list of OuYaDataBean rows to a list view, one row per bean, showing the company name,
 * two probability values, two Kelly values and the yield, while the two draw columns stay hidden.
 * setBeans swaps the backing list and asks the view to redraw, and getCount treats a null list as
 * empty. getView inflates a row only when the list view offers no recycled one, and caches its
 * TextViews in a KellyViewHolder stored as the row's tag.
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
 * 描述：
 * 凯利指数Adapter
 */
public class KellyAdapter extends BaseAdapter {

    /**
     * Backing list for all rows. setBeans replaces it whole, and it may be null, which getCount
     * reports as zero rows.
     */
    private List<OuYaDataBean> beans;
    private LayoutInflater inflater;
    private Context context;

    public KellyAdapter(Context context, List<OuYaDataBean> beans){
        this.inflater = LayoutInflater.from(context);
        this.beans = beans;
        this.context = context;
    }

    /**
     * Swapping the list alone would redraw nothing; notifyDataSetChanged makes the list view call
     * getCount and getView again.
     */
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
        // The id is just the position, so after setBeans it follows the row slot, not the bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KellyViewHolder holder = null;
        // Inflation and the findViewById lookups happen only for a new row view; the holder stored
        // with setTag lets later calls skip them.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.list_view_item_kelly, null);
            holder = new KellyViewHolder();
            holder.companyText = (TextView)convertView.findViewById(R.id.text_company);
            holder.initProbSpText = (TextView)convertView.findViewById(R.id.init_sheng_cent);
            holder.initDrawText = (TextView)convertView.findViewById(R.id.init_ping_cent);
            holder.initProbXpText = (TextView)convertView.findViewById(R.id.init_fu_cent);
            holder.kellySpText = (TextView)convertView.findViewById(R.id.kelly_sheng_cent);
            holder.kellyDrawText = (TextView)convertView.findViewById(R.id.kelly_ping_cent);
            holder.kellyXpText = (TextView)convertView.findViewById(R.id.kelly_fu_cent);
            holder.returnRateText = (TextView) convertView.findViewById(R.id.returnRates);

            // The draw fields are hidden once, at inflation, and are never given text, so recycled
            // rows keep them hidden.
            holder.initDrawText.setVisibility(View.GONE);//隐藏平局
            holder.kellyDrawText.setVisibility(View.GONE);
            convertView.setTag(holder);
        }else{
            holder = (KellyViewHolder)convertView.getTag();
        }
        // All six shown fields are rewritten on each call, so a reused row shows nothing from its
        // earlier bean.
        OuYaDataBean bean = beans.get(position);
        holder.companyText.setText(bean.getCompanyName());
        holder.initProbSpText.setText(bean.getProb_sp());
        holder.initProbXpText.setText(bean.getProb_xp());
        holder.kellySpText.setText(bean.getKelly_sp());
        holder.kellyXpText.setText(bean.getKelly_xp());
        holder.returnRateText.setText(bean.getYield());
        return convertView;
    }

    class KellyViewHolder{
        private TextView companyText;//公司
        private TextView initProbSpText;//初盘主胜；投注平台概率
        private TextView initDrawText;//初盘平局；投注平台概率
        private TextView initProbXpText;//初盘主负；投注平台概率
        private TextView kellySpText;//即时主胜；投注平台凯利指数
        private TextView kellyDrawText;//即时平局；投注平台凯利指数
        private TextView kellyXpText;//即时主负；投注平台凯利指数
        private TextView returnRateText;//即时返还率；投注平台返还率
    }
}
