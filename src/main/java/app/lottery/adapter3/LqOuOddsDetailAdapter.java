/*
 * Lists one row per odds-detail bean, pairing three starting values with three current values
 * under a company name. getView inflates a row and fills OddsDetailHolder only when no recycled
 * row is passed in. It then binds the texts and, for the first and third current values, sets an
 * arrow and a text color from that bean's flags. The whole body sits in one try block, so any
 * exception is printed and the row is returned as far as it was bound. setItems replaces the list
 * and redraws.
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
 * 篮球欧赔详细数据adapter
 */
public class LqOuOddsDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The constructor overwrites this empty list with its argument, which may be null; getCount
     * then returns 0.
     */
    private ArrayList<JdLqOuOddsDetailBean> items = new ArrayList<JdLqOuOddsDetailBean>();

    public LqOuOddsDetailAdapter(Context context, ArrayList<JdLqOuOddsDetailBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem returns null and every id is 0, so row data is reachable only through the list
        // itself.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        OddsDetailHolder holder = null;
        try {
            if (convertView == null) {
                convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId(
                        "recommend_lq_odds_bg_or_rf_item"), null);
                holder = new OddsDetailHolder();
                holder.companyText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                        .getIdResId("text_company"));

                holder.initGuestWin = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                        .getIdResId("init_guest_win"));
                holder.initRfCent = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                        .getIdResId("init_rf_cent"));
                holder.initHomeWin = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                        .getIdResId("init_home_win"));

                holder.currentGuestWin = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                        .getIdResId("current_guest_win"));
                holder.firstArrow = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                        .getIdResId("first_arrow"));
                holder.currentRfCent = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                        .getIdResId("current_rf_cent"));
                holder.secondArrow = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                        .getIdResId("second_arrow"));
                holder.currentHomeWin = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                        .getIdResId("current_home_win"));
                holder.threeArrow = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                        .getIdResId("three_arrow"));

                convertView.setTag(holder);
            } else {
                holder = (OddsDetailHolder) convertView.getTag();
            }

            // The start values go to the init views and the now values to the current views, in
            // the same left-to-right order.
            JdLqOuOddsDetailBean oddsBean = items.get(position);
            holder.companyText.setText(oddsBean.getName());

            holder.initGuestWin.setText(oddsBean.getStartUO());
            holder.initRfCent.setText(oddsBean.getStartZF());
            holder.initHomeWin.setText(oddsBean.getStartOO());

            holder.currentGuestWin.setText(oddsBean.getNowUO());
            holder.currentRfCent.setText(oddsBean.getNowZF());
            holder.currentHomeWin.setText(oddsBean.getNowOO());

            // The flags are compared as strings with the literal first, so a null flag never
            // throws and falls to the else branch.
            if ("0".equals(oddsBean.getUOFlag())) { // 绿色 下箭头
                holder.firstArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId(
                        "downarrow"));
                holder.currentGuestWin.setTextColor(context.getResources().getColor(
                        ResourceHelper.getInstance(context).getColorResId("sign_green")));
                holder.firstArrow.setVisibility(View.VISIBLE);

            } else if ("2".equals(oddsBean.getUOFlag())) { // 红色 上箭头
                holder.firstArrow.setVisibility(View.VISIBLE);
                holder.firstArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId(
                        "uparrow"));
                holder.currentGuestWin.setTextColor(context.getResources().getColor(
                        ResourceHelper.getInstance(context).getColorResId("sign_red")));

            } else {
                // Any other flag, null included, hides the arrow and uses gray2. This also clears
                // an arrow and color left from the previous item in a recycled row.
                holder.firstArrow.setVisibility(View.GONE);
                holder.currentGuestWin.setTextColor(context.getResources().getColor(
                        ResourceHelper.getInstance(context).getColorResId("gray2")));
            }

            // The third column uses the same three-way rule with its own flag. The middle current
            // value never gets an arrow or a color change here.
            if ("0".equals(oddsBean.getOOFlag())) { // 绿色 下箭头
                holder.threeArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId(
                        "downarrow"));
                holder.currentHomeWin.setTextColor(context.getResources().getColor(
                        ResourceHelper.getInstance(context).getColorResId("sign_green")));
                holder.threeArrow.setVisibility(View.VISIBLE);

            } else if ("2".equals(oddsBean.getOOFlag())) { // 红色 上箭头
                holder.threeArrow.setVisibility(View.VISIBLE);
                holder.threeArrow.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId(
                        "uparrow"));
                holder.currentHomeWin.setTextColor(context.getResources().getColor(
                        ResourceHelper.getInstance(context).getColorResId("sign_red")));

            } else {
                holder.threeArrow.setVisibility(View.GONE);
                holder.currentHomeWin.setTextColor(context.getResources().getColor(
                        ResourceHelper.getInstance(context).getColorResId("gray2")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;

    }

    /**
     * Replaces the list reference and makes the list view call getCount and getView again.
     */
    public void setItems(ArrayList<JdLqOuOddsDetailBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    class OddsDetailHolder {
        private TextView companyText; // 公司
        private TextView initGuestWin; // 初始客队胜率
        private TextView initRfCent; // 初始让分百分比
        private TextView initHomeWin; // 初始主队胜率
        private TextView currentGuestWin;// 当前客队胜率
        private TextView firstArrow;// 第一个箭头
        private TextView currentRfCent; // 当前让分百分比
        private TextView secondArrow; // 第二个箭头
        private TextView currentHomeWin; // 当前主队胜率
        private TextView threeArrow; // 第三个箭头
    }
}
