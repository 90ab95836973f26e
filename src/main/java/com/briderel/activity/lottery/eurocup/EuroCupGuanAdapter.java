/*
 * Binds order-list rows that each hold one team: its flag, name and odds, plus a delete icon. It
 * extends EuroCupOrderAdapter, whose DeleteClickListener removes the bean from the shared items
 * list and asks EuroCupOrdersActivity to reset the bet.
 */
package com.briderel.activity.lottery.eurocup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;

import java.util.List;

/*猜欧冠详单adapter*/
public class EuroCupGuanAdapter extends EuroCupOrderAdapter {

    public EuroCupGuanAdapter(Context context, List<EuroCupInfoBean> items, EuroCupDataHolder dataHolder) {
        super(context,items,dataHolder);
        this.context = context;
        this.items = items;
        this.dataHolder = dataHolder;
    }

    @Override
    public int getCount() {
        return items == null ?0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A new row is tagged with its ViewHolder so that recycled rows skip the findViewById calls;
     * the inflater is created lazily on the first new row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            if(inflater == null){
                inflater = LayoutInflater.from(context);
            }
            // Inflating with a null parent means the layout_ attributes on the XML root are
            // ignored.
            convertView = inflater.inflate(R.layout.eurocup_older_guan_listview_item, null);
            viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.jc_older_delete_icon);
            viewHolder.flag = (ImageView) convertView.findViewById(R.id.nationalFlag);
            viewHolder.teamName = (TextView) convertView.findViewById(R.id.nationalName);
            viewHolder.odds = (TextView) convertView.findViewById(R.id.odds);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            EuroCupInfoBean bean = items.get(position);
            // A logo with no entry in logoResources clears the flag background.
            Integer logoRes = dataHolder.logoResources.get(bean.getMatchTeamLogo());
            viewHolder.flag.setBackgroundResource(logoRes == null ? 0 : logoRes);
            viewHolder.teamName.setText(bean.getMatchTeam());
            viewHolder.odds.setText(bean.getOdds());
            // A fresh listener is attached on every bind, so a recycled row deletes the bean it
            // shows now, not the one it showed before.
            DeleteClickListener clickListener = new DeleteClickListener((bean));
            viewHolder.deleteIcon.setOnClickListener(clickListener);

        } catch (Exception e) {
            // If binding fails, the row keeps whatever the recycled view showed before.
            e.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder {
        ImageView deleteIcon;
        ImageView flag;
        TextView teamName;
        TextView odds;
    }
}
