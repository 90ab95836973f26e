/*
 * Shows one row per odds item: three current values, an update-time text and up or down arrows
 * beside the first and third values. Rows are recycled through OddsItemHolder held in the view
 * tag, and setItems swaps the list and redraws the list view. For each row, two flag checks pick
 * the arrow drawable, its visibility and the text color.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevel.model.JdLqOddsDetailItemBean;

import app.util2.ResourceHelper;

import java.util.List;

/**
 * 篮球赔率详情adapter
 */
public class LqOddsDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<JdLqOddsDetailItemBean> items;

    public LqOddsDetailAdapter(Context context, List<JdLqOddsDetailItemBean> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Stores the given reference as it is; a null list is accepted and gives zero rows through
     * getCount.
     */
    public void setItems(List<JdLqOddsDetailItemBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null check and is valid only while items is non-null.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OddsItemHolder holder = null;

        if (convertView == null) {
            // Inflated only when no recycled row is given; the holder set as tag below serves
            // every later call for this row.
            convertView = inflater.inflate(
                    ResourceHelper.getInstance(context).getLayoutResId("recommend_lq_ou_odds_detail_item"), null);
            holder = new OddsItemHolder();
            holder.uoText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
                    "current_sheng_cent"));
            holder.uoArrow = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
                    "first_arrow"));
            holder.zfText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
                    "current_ping_cent"));
            holder.zfArrow = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
                    "second_arrow"));
            holder.ooText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
                    "current_fu_cent"));
            holder.ooArrow = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
                    "three_arrow"));
            holder.updateTimeText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("lastUpdateTime"));

            convertView.setTag(holder);
        } else {
            holder = (OddsItemHolder) convertView.getTag();
        }

        // All four texts are set before the flag checks. The middle value's color is never changed
        // here, so it always keeps the color from the layout.
        JdLqOddsDetailItemBean itemBean = items.get(position);
        holder.uoText.setText(itemBean.getUo());
        holder.ooText.setText(itemBean.getOo());
        holder.zfText.setText(itemBean.getZf());
        holder.updateTimeText.setText(itemBean.getZfts());

        // "0" and "2" set an arrow; "1" and any other flag hide it with the normal color, so a
        // recycled row keeps no previous arrow and color.
        if ("0".equals(itemBean.getUoflag())) {
            // Flag "0" gives green text and a down arrow.
            holder.uoArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
            holder.uoArrow.setVisibility(View.VISIBLE);
            holder.uoText.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId("sign_green")));
        } else if ("2".equals(itemBean.getUoflag())) {
            // Flag "2" gives red text and an up arrow.
            holder.uoArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
            holder.uoText.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId("sign_red")));
            holder.uoArrow.setVisibility(View.VISIBLE);
        } else {
            holder.uoArrow.setVisibility(View.GONE);
            holder.uoText.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text")));
        }

        // The third value follows the same rule, read from its own flag, so the two arrows change
        // independently. For example, uoflag "2" with ooflag "0" shows a red up arrow on the first
        // value and a green down arrow on the third.
        if ("0".equals(itemBean.getOoflag())) {
            holder.ooArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("downarrow"));
            holder.ooText.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId("sign_green")));
            holder.ooArrow.setVisibility(View.VISIBLE);
        } else if ("2".equals(itemBean.getOoflag())) {
            holder.ooArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("uparrow"));
            holder.ooText.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId("sign_red")));
            holder.ooArrow.setVisibility(View.VISIBLE);
        } else {
            holder.ooArrow.setVisibility(View.GONE);
            holder.ooText.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text")));
        }

        return convertView;
    }

    /**
     * Views of one odds row, kept as the row's tag. zfArrow is looked up along with the others.
     */
    public class OddsItemHolder {
        private TextView uoText;
        private TextView uoArrow;
        private TextView zfText;
        private TextView zfArrow;
        private TextView ooText;
        private TextView ooArrow;
        private TextView updateTimeText;
    }

}
