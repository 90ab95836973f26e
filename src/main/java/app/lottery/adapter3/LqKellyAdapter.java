/*
 * Lists one row per odds-detail bean, showing the company name and five values read from that
 * bean's kelly object. getView inflates a row only when no recycled one is given, keeps its text
 * views in KellyHolder through the view tag, and binds all six texts again on every call. The list
 * passed to the constructor is the only one the adapter uses, and a null list gives zero rows.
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
 * 篮球凯利adapter
 */
public class LqKellyAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<JdLqOuOddsDetailBean> items;
    private Context context;

    public LqKellyAdapter(Context context, ArrayList<JdLqOuOddsDetailBean> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem returns null and every id is 0, so callers that need a row's data must read it
        // from their own list.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        KellyHolder holder;
        if (convertView == null) {
            // The tag is set only here, so the getTag branch below relies on every recycled row
            // having passed through this inflate path.
            convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId(
                    "recommend_lq_ou_kelley_item"), null);
            holder = new KellyHolder();
            holder.companyText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
                    "text_company"));
            holder.initShengCent = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("init_sheng_cent"));
            holder.initPingCent = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("init_ping_cent"));
            holder.kellyShengCent = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("kelly_sheng_cent"));
            holder.kellyFuCent = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
                    "kelly_fu_cent"));
            holder.returnRate = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
                    "returnRates"));

            convertView.setTag(holder);
        } else {
            holder = (KellyHolder) convertView.getTag();
        }
        // The kelly fields are cleared first, so a null kelly object leaves them blank. A missing
        // view makes the whole bind stop at that point and is only logged.
        try {
            JdLqOuOddsDetailBean oddsDetailBean = items.get(position);
            // The company name is set before any kelly value is read, so it still shows when the
            // kelly data cannot be read.
            holder.companyText.setText(oddsDetailBean.getName());
            holder.initShengCent.setText("");
            holder.initPingCent.setText("");
            holder.kellyShengCent.setText("");
            holder.kellyFuCent.setText("");
            holder.returnRate.setText("");
            // getKelly is called again for each field, and the five views are filled in the order
            // the holder declares them.
            holder.initShengCent.setText(oddsDetailBean.getKelly().getProb_ab());
            holder.initPingCent.setText(oddsDetailBean.getKelly().getProb_be());

            holder.kellyShengCent.setText(oddsDetailBean.getKelly().getKelly_ab());
            holder.kellyFuCent.setText(oddsDetailBean.getKelly().getKelly_be());
            holder.returnRate.setText(oddsDetailBean.getKelly().getYield());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    class KellyHolder {
        private TextView companyText; // 公司
        private TextView initShengCent; // 初胜百分比
        private TextView initPingCent; // 让胜百分比
        private TextView kellyShengCent; // 凯利胜指数
        private TextView kellyFuCent; // 凯利负指数
        private TextView returnRate; // 返还率
    }
}
