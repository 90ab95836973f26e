/*
 * Shows the "rf" odds of each item in a three-column row layout: the rfao, rfhs and rfho values,
 * then the rfts update time. Unlike LqOddsItemAdapter, this adapter keeps the caller's list
 * reference and does not copy it, and that reference may be null. getView builds or reuses a row
 * through a holder kept in the view tag, logs the row's values, and fills the cells. It then sets
 * the first and third arrows and the colours from rfaoFlag and rfhoFlag. The middle value is not
 * coloured, and secondArrow is found but never changed, so it keeps the state the layout gives it.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevel.model.JdLqOddsDetailItemBean;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.List;

public class LqRfOddsDetailAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared with the caller. Changes the caller makes to this list show up at the next
     * notifyDataSetChanged.
     */
    private List<JdLqOddsDetailItemBean> items;

    public LqRfOddsDetailAdapter(Context context, List<JdLqOddsDetailItemBean> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setItems(List<JdLqOddsDetailItemBean> items) {
        // The reference is swapped, not copied, and null is accepted.
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // Indexes straight into the list. This throws if the position is out of range, or if the
        // list is null.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LqOddsDetailHolder holder = null;
        if (view == null) {
            // The holder is created only for a newly inflated row. Recycled rows get theirs back
            // from the tag at the else branch.
            holder = new LqOddsDetailHolder();
            view = inflater.inflate(ResourceHelper.getInstance(context)
                    .getLayoutResId("recommend_lq_ou_odds_detail_item"), null);
            holder.shengCent = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("current_sheng_cent"));
            holder.firstArrow = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("first_arrow"));
            holder.pingCent = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("current_ping_cent"));
            holder.secondArrow = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("second_arrow"));
            holder.fuCent = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("current_fu_cent"));
            holder.threeArrow = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("three_arrow"));
            holder.updateTime = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("lastUpdateTime"));
            // Storing the holder in the tag is what lets the else branch recover it for recycled
            // rows.
            view.setTag(holder);
        } else {
            holder = (LqOddsDetailHolder) view.getTag();
        }
        JdLqOddsDetailItemBean item = items.get(i);
        // Writes a debug log line for every row that is bound, including rows rebound while
        // scrolling.
        RecommendUtil.logDebug("TAG","ITEM"+i+"=="+item.getRfao()+";"+item.getRfho()+
                "."+item.getRfhs());
        // rfao goes in the sheng column, rfhs in the middle ping column, rfho in the fu column and
        // rfts in the time cell.
        holder.shengCent.setText(item.getRfao());
        holder.pingCent.setText(item.getRfhs());
        holder.updateTime.setText(item.getRfts());
        holder.fuCent.setText(item.getRfho());
        // Flag "0" gives a down arrow in green and "2" gives an up arrow in red. "1" hides the
        // arrow and uses the neutral colour. Any other value or null is shown like "1", so a
        // recycled row never keeps the previous row's arrow and colour.
        if ("0".equals(item.getRfaoFlag())) {
            holder.firstArrow.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("downarrow"));
            holder.firstArrow.setVisibility(View.VISIBLE);
            holder.shengCent.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "sign_green")));
        } else if ("2".equals(item.getRfaoFlag())) {
            holder.firstArrow.setVisibility(View.VISIBLE);
            holder.firstArrow.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("uparrow"));
            holder.shengCent.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "sign_red")));
        } else {
            holder.firstArrow.setVisibility(View.GONE);
            holder.shengCent.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "jc_xi_data_text")));
        }
        // The third arrow and the fu column's colour follow rfhoFlag with the same mapping as the
        // first arrow.
        if ("0".equals(item.getRfhoFlag())) {
            holder.threeArrow.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("downarrow"));
            holder.fuCent.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "sign_green")));
            holder.threeArrow.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.getRfhoFlag())) {
            holder.threeArrow.setVisibility(View.VISIBLE);
            holder.threeArrow.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("uparrow"));
            holder.fuCent.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "sign_red")));
        } else {
            holder.threeArrow.setVisibility(View.GONE);
            holder.fuCent.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "jc_xi_data_text")));
        }

        return view;
    }

    /**
     * secondArrow is filled here but getView never reads it again.
     */
    public class LqOddsDetailHolder {
        private TextView shengCent;
        private TextView firstArrow;
        private TextView pingCent;
        private TextView secondArrow;
        private TextView fuCent;
        private TextView threeArrow;
        private TextView updateTime;
    }
}
