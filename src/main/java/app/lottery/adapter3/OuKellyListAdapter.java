/*
 * Shows a Kelly-value row for each company in the same layout as OuKellyGridAdapter. The five
 * values come from the prob_f, prob_s, kelly_f, kelly_s and yield fields of the item's Kelly
 * object. getView inflates a row or reuses the holder in a recycled view's tag, and then fills the
 * cells inside a try. Cells are blanked only when an exception is thrown, not before filling.
 * getItem returns null and getItemId returns 0 for every row.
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
 * 凯利视图
 */
public class OuKellyListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list, held by reference and possibly null. getCount treats null as empty.
     */
    private ArrayList<JdLqOuOddsDetailBean> items;

    public OuKellyListAdapter(Context context, ArrayList<JdLqOuOddsDetailBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
        OuKellyListHolder holder = null;
        if (view == null) {
            view = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId(
                    "recommend_lq_ou_kelley_item"), null);
            holder = new OuKellyListHolder();
            holder.company = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("text_company"));
            holder.initSheng = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("init_sheng_cent"));
            holder.initPing = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("init_ping_cent"));
            holder.kellySheng = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("kelly_sheng_cent"));
            holder.kellyFu = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("kelly_fu_cent"));
            holder.returnRates = (TextView) view.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("returnRates"));
            view.setTag(holder);
        }else{
            holder=(OuKellyListHolder)view.getTag();
        }
            // A null Kelly object or a bad index is caught here. The Kelly cells of the row are
            // then cleared.
            try {
                // The company name is set before any Kelly read. A null Kelly object therefore
                // still shows the new name.
                JdLqOuOddsDetailBean item=items.get(i);
                holder.company.setText(item.getName());
                holder.initSheng.setText(item.getKelly().getProb_f());
                holder.initPing.setText(item.getKelly().getProb_s());
                // The "f" fields fill the sheng-side cells and the "s" fields fill the others.
                holder.kellySheng.setText(item.getKelly().getKelly_f());
                holder.kellyFu.setText(item.getKelly().getKelly_s());
                holder.returnRates.setText(item.getKelly().getYield());
            } catch (Exception e) {
                e.printStackTrace();
                // The company cell is not cleared here. It keeps whatever the try set or, if
                // items.get threw, whatever the recycled row last held.
                holder.initSheng.setText("");
                holder.initPing.setText("");
                holder.kellySheng.setText("");
                holder.kellyFu.setText("");
                holder.returnRates.setText("");
            }
        return view;
    }

    class OuKellyListHolder {
        private TextView company;
        private TextView initSheng;
        private TextView initPing;

        private TextView kellySheng;
        private TextView kellyFu;
        private TextView returnRates;
    }
}
