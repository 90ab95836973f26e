/*
 * Shows a Kelly-value row for each company: the company name and five values read from the item's
 * Kelly object. getView inflates a row or reuses the holder in a recycled view's tag, blanks all
 * six cells, and then fills them inside a try. For example, if an item's getKelly() returns null,
 * the name is already set when the first Kelly read throws, so the row shows the name and five
 * blank cells. getItem returns null and getItemId returns 0 for every row.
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
public class OuKellyGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list, held by reference and possibly null. There is no setter, so a new list
     * needs a new adapter.
     */
    private ArrayList<JdLqOuOddsDetailBean> items;

    public OuKellyGridAdapter(Context context, ArrayList<JdLqOuOddsDetailBean> items) {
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
        // Every row gets id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OuKellyGridHolder holder = null;
        if (view == null) {
            view = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId(
                    "recommend_lq_ou_kelley_item"), null);
            holder = new OuKellyGridHolder();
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
        } else {
            holder = (OuKellyGridHolder) view.getTag();
        }
        // A null Kelly object or a bad index is caught here. The row is cleared first, so a
        // recycled row shows blanks rather than its old text.
        holder.company.setText("");
        holder.initSheng.setText("");
        holder.initPing.setText("");
        holder.kellySheng.setText("");
        holder.kellyFu.setText("");
        holder.returnRates.setText("");
        try {
            // A position out of range, or a null list, throws here. The exception is caught below,
            // and the row stays blank.
            JdLqOuOddsDetailBean item = items.get(i);
            holder.company.setText(item.getName());
            // getKelly() is called again for each cell. The "be" and "ab" fields fill the init and
            // kelly columns, and yield fills the return-rate cell.
            holder.initSheng.setText(item.getKelly().getProb_be());
            holder.initPing.setText(item.getKelly().getProb_ab());
            holder.kellySheng.setText(item.getKelly().getKelly_be());
            holder.kellyFu.setText(item.getKelly().getKelly_ab());
            holder.returnRates.setText(item.getKelly().getYield());
        } catch (Exception e) {
            // The exception is only printed. Whatever was set before it was thrown stays on
            // screen.
            e.printStackTrace();
        }
        return view;
    }

    class OuKellyGridHolder {
        private TextView company;
        private TextView initSheng;
        private TextView initPing;

        private TextView kellySheng;
        private TextView kellyFu;
        private TextView returnRates;
    }
}
