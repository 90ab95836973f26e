/*
 * Shows a list of odds rows, each with two current values, an up or down arrow next to each value,
 * and an update time. The constructor and setItems copy the given items into the adapter's own
 * list, so the caller's list object is never held. getView inflates a row only when no recycled
 * view is passed in, and keeps the row's TextViews in a holder stored as the view's tag. Every
 * call then rewrites the text, the arrow and the colour from the item's flags. A flag of "0" gives
 * a green down arrow, "2" gives a red up arrow, and any other value hides the arrow and uses the
 * neutral colour.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevel.model.JdLqOddsDetailItemBean;

import app.util2.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class LqOddsItemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list and is never reassigned, so getCount needs no null check.
     */
    private List<JdLqOddsDetailItemBean> items=new ArrayList<>();

    public LqOddsItemAdapter(Context context, List<JdLqOddsDetailItemBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list leaves the adapter empty. The clear below runs on a list that is still new,
        // so it has no effect.
        if(list!=null){
            this.items.clear();
            this.items.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Indexes straight into the list, so a position outside 0..getCount()-1 throws
        // IndexOutOfBoundsException.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable across setItems calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LqOddsItemHolder holder = null;
        if (view == null) {
            // This uses the same layout as LqRfOddsDetailAdapter, but the middle column is hidden
            // once at inflate time and has no holder field.
            view = inflater.inflate(ResourceHelper.getInstance(context)
                    .getLayoutResId("recommend_lq_ou_odds_detail_item"), null);
            holder = new LqOddsItemHolder();
            // The resource ids are looked up by name once per inflated row. A recycled row reuses
            // the holder's references.
            holder.shengCent = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("current_sheng_cent"));
            holder.firstArrow = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("first_arrow"));
            holder.fuCent = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("current_fu_cent"));
            holder.threeArrow = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("three_arrow"));
            holder.updateTime = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("lastUpdateTime"));
            ((LinearLayout)view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("showHide"))).setVisibility(View.GONE);
            view.setTag(holder);
        } else {
            holder = (LqOddsItemHolder) view.getTag();
        }
        // The item's "ho" value goes in the fu column and its "ao" value in the sheng column.
        JdLqOddsDetailItemBean item=items.get(i);
        holder.fuCent.setText(item.getHo());
        holder.shengCent.setText(item.getAo());
        holder.updateTime.setText(item.getTs());
        //升降箭头  "0"降  "2"升  "1"平
        if ("0".equals(item.getAoFlag())) {
            // Each branch sets both the visibility and the colour, so a recycled row never keeps
            // the previous row's arrow or colour.
            holder.firstArrow.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("downarrow"));
            holder.shengCent.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "sign_green")));
            holder.firstArrow.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.getAoFlag())) {
            holder.firstArrow.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("uparrow"));
            holder.shengCent.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "sign_red")));
            holder.firstArrow.setVisibility(View.VISIBLE);
        } else {
            // Flag "1", any unknown value and null all land here.
            holder.firstArrow.setVisibility(View.GONE);
            holder.shengCent.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context)
                            .getColorResId("jc_xi_data_text")));
        }
        // The flag getter is spelled getHoflag, unlike getAoFlag. It drives the third arrow and
        // the fu column's colour with the same mapping as above.
        if ("0".equals(item.getHoflag())) {
            holder.threeArrow.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("downarrow"));
            holder.fuCent.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "sign_green")));
            holder.threeArrow.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.getHoflag())) {
            holder.threeArrow.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("uparrow"));
            holder.threeArrow.setVisibility(View.VISIBLE);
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

    public void setItems(List<JdLqOddsDetailItemBean> list) {
        // The list is cleared and refilled in place. A null argument leaves the adapter empty, as
        // in the constructor.
        items.clear();
        if(list!=null){
            items.addAll(list);
        }
        // Makes the attached list view call getCount and getView again for the new contents.
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled only when a row is inflated. After that the holder is reached through
     * the view's tag.
     */
    public class LqOddsItemHolder {
        private TextView shengCent;
        private TextView firstArrow;
        private TextView fuCent;
        private TextView threeArrow;
        private TextView updateTime;
    }
}
