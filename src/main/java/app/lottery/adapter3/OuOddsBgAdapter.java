/*
 * Shows each company's opening and current odds in a row with three columns: guest win, the "Hs"
 * middle value, and home win. Arrows and colours are set for the current guest and home values
 * only. getView builds or reuses a row through a holder kept in the view tag, and binds the whole
 * row inside a try. Any exception is printed, and the cells not yet set keep what the recycled row
 * last showed. A flag of "0" gives a green down arrow, "2" gives a red up arrow, and any other
 * value hides the arrow and uses gray2. setArrow applies the same arrow choice without touching
 * colour or visibility. setItems swaps in a new list and refreshes.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevel.model.JdLqOuOddsDetailBean;

import app.util2.ResourceHelper;

import java.util.ArrayList;

/**
 * 赔率列表
 */
public class OuOddsBgAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The initial empty list is replaced by the constructor's argument, which may be null.
     * getCount treats null as empty.
     */
    private ArrayList<JdLqOuOddsDetailBean> items = new ArrayList<>();

    public OuOddsBgAdapter(Context context, ArrayList<JdLqOuOddsDetailBean> items) {
        this.context=context;
        this.inflater = LayoutInflater.from(context);
        // Held by reference, so the caller's later changes show at the next refresh.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null, so rows cannot be fetched back through the adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row gets id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OuOddsBgHolder holder = null;
        if (view == null) {
            // This row layout differs from the Kelly adapters, so the holder has its own set of
            // ids.
            view = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_lq_odds_bg_or_rf_item"), null);
            holder = new OuOddsBgHolder();
            holder.company = (TextView) view.findViewById(ResourceHelper
                    .getInstance(context).getIdResId("text_company"));
            holder.initGuestWin = (TextView) view.findViewById(ResourceHelper
                    .getInstance(context).getIdResId("init_guest_win"));
            holder.initRf = (TextView) view.findViewById(ResourceHelper
                    .getInstance(context).getIdResId("init_rf_cent"));
            holder.initHome = (TextView) view.findViewById(ResourceHelper
                    .getInstance(context).getIdResId("init_home_win"));
            holder.currentGuestWin = (TextView) view.findViewById(ResourceHelper
                    .getInstance(context).getIdResId("current_guest_win"));
            holder.firstArrow = (TextView) view.findViewById(ResourceHelper
                    .getInstance(context).getIdResId("first_arrow"));
            holder.currentRf = (TextView) view.findViewById(ResourceHelper
                    .getInstance(context).getIdResId("current_rf_cent"));
            holder.secondArrow = (TextView) view.findViewById(ResourceHelper
                    .getInstance(context).getIdResId("second_arrow"));
            holder.currentHome = (TextView) view.findViewById(ResourceHelper
                    .getInstance(context).getIdResId("current_home_win"));
            holder.threeArrow= (TextView) view.findViewById(ResourceHelper
                    .getInstance(context).getIdResId("three_arrow"));
            view.setTag(holder);
        }else{
            holder=(OuOddsBgHolder)view.getTag();
        }

        try {
            // A position out of range, or a null list, throws here. The row then keeps all of its
            // recycled content.
            JdLqOuOddsDetailBean item=items.get(i);
            holder.company.setText(item.getName());
            // The "Start" values go to the init cells and the "Now" values to the current cells.
            // The Hs values go in the middle column, which has no flag.
            holder.initGuestWin.setText(item.getStartAO());
            holder.initRf.setText(item.getStartHs());
            holder.initHome.setText(item.getStartHO());
            holder.currentRf.setText(item.getNowHs());
            holder.currentHome.setText(item.getNowHO());
            holder.currentGuestWin.setText(item.getNowAO());

            // 升降箭头
            if ("0".equals(item.getAOFlag())) {
                holder.firstArrow.setBackgroundResource(ResourceHelper
                        .getInstance(context).getDrawableResId("downarrow"));
                holder.currentGuestWin.setTextColor(context.getResources()
                        .getColor(ResourceHelper.getInstance(context)
                                .getColorResId("sign_green")));
                holder.firstArrow.setVisibility(View.VISIBLE);
            } else if ("2".equals(item.getAOFlag())) {
                // Visibility is set before the background here and after it in the down branch.
                // The order does not change the result.
                holder.firstArrow.setVisibility(View.VISIBLE);
                holder.firstArrow.setBackgroundResource(ResourceHelper
                        .getInstance(context).getDrawableResId("uparrow"));
                holder.currentGuestWin.setTextColor(context.getResources()
                        .getColor(ResourceHelper.getInstance(context)
                                .getColorResId("sign_red")));

            } else {
                // Flag "1", any unknown value and null land here. The neutral colour is gray2, not
                // the jc_xi_data_text used by the Lq adapters.
                holder.firstArrow.setVisibility(View.GONE);
                holder.currentGuestWin.setTextColor(context.getResources()
                        .getColor(ResourceHelper.getInstance(context)
                                .getColorResId("gray2")));
            }

            // The home value's arrow and colour follow HOFlag with the same mapping as AOFlag.
            if ("0".equals(item.getHOFlag())) {
                holder.threeArrow.setBackgroundResource(ResourceHelper
                        .getInstance(context).getDrawableResId("downarrow"));
                holder.currentHome.setTextColor(context.getResources()
                        .getColor(ResourceHelper.getInstance(context)
                                .getColorResId("sign_green")));
                holder.threeArrow.setVisibility(View.VISIBLE);
            } else if ("2".equals(item.getHOFlag())) {
                holder.threeArrow.setVisibility(View.VISIBLE);
                holder.threeArrow.setBackgroundResource(ResourceHelper
                        .getInstance(context).getDrawableResId("uparrow"));
                holder.currentHome.setTextColor(context.getResources()
                        .getColor(ResourceHelper.getInstance(context)
                                .getColorResId("sign_red")));
            } else {
                holder.threeArrow.setVisibility(View.GONE);
                holder.currentHome.setTextColor(context.getResources()
                        .getColor(ResourceHelper.getInstance(context)
                                .getColorResId("gray2")));
            }

        } catch (Exception e) {
         e.printStackTrace();
        }
        return view;
    }

    //设置升降标志
    private void setArrow(TextView view,String type){
        // For "0" or "2" only the background drawable changes. Flag "1" and any other value leave
        // the view untouched, including its visibility and colour.
        if("0".equals(type)){
            view.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("downarrow"));
        }else if("2".equals(type)){
            view.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("uparrow"));
        }else if("1".equals(type)){

        }
    }

    public void setItems(ArrayList<JdLqOuOddsDetailBean> items){
        // The reference is swapped, not copied, and null is accepted.
        this.items= items;
        notifyDataSetChanged();
    }

    /**
     * secondArrow is found when the row is inflated, but getView never sets it.
     */
    class OuOddsBgHolder {
        private TextView company;
        private TextView initGuestWin;
        private TextView initRf;
        private TextView initHome;
        private TextView currentGuestWin;
        private TextView firstArrow;
        private TextView currentRf;
        private TextView secondArrow;
        private TextView currentHome;
        private TextView threeArrow;
    }
}
