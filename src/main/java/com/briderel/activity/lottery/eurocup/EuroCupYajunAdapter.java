/*
 * Binds order-list rows for pair bets: each row splits the bean's team text into two names and
 * shows the odds and a delete icon, with no flags. Deletion goes through
 * EuroCupOrderAdapter.DeleteClickListener, which removes the bean from the shared items list and
 * calls resetBet on EuroCupOrdersActivity.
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

/*猜冠亚军详单adapter*/
public class EuroCupYajunAdapter extends EuroCupOrderAdapter {

    public EuroCupYajunAdapter(Context context, List<EuroCupInfoBean> items, EuroCupDataHolder dataHolder) {
        // Field setup and the lookup of EuroCupOrdersActivity are left to the base constructor.
        super(context, items, dataHolder);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            if(inflater == null){
                inflater = LayoutInflater.from(context);
            }
            // A null parent means the layout_ attributes on the item root are ignored.
            convertView = inflater.inflate(R.layout.eurocup_older_guanyajun_listview_item, null);
            viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.jc_older_delete_icon);
            viewHolder.leftName = (TextView) convertView.findViewById(R.id.nationalNameLeft);
            viewHolder.rightName = (TextView) convertView.findViewById(R.id.nationalNameRight);
            viewHolder.odds = (TextView) convertView.findViewById(R.id.odds);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            EuroCupInfoBean bean = items.get(position);
            // "A—B" splits into "A" and "B". With fewer than two parts, teams[1] throws, the catch
            // logs it, and the row keeps its old text.
            String[] teams = bean.getMatchTeam().split("—");
            viewHolder.leftName.setText(teams[0]);
            viewHolder.rightName.setText(teams[1]);
            viewHolder.odds.setText(bean.getOdds());
            // The listener is rebuilt on each bind so that a recycled row deletes its current
            // bean.
            DeleteClickListener clickListener = new DeleteClickListener((bean));
            viewHolder.deleteIcon.setOnClickListener(clickListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder {
        ImageView deleteIcon;
        TextView leftName;
        TextView rightName;
        TextView odds;
    }
}
