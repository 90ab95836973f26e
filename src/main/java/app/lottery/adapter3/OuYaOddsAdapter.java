/*
 * Shows one row per company entry from a list of JdOuYaDataBean, with opening values on the left
 * and current values on the right. getView inflates the recommend_listview_item_ou layout once per
 * recycled view and keeps its ten TextViews in an OuYaOddsHolder tag. It then fills the texts and
 * marks the first and third current values as fallen, unchanged or risen. The two middle cells
 * show goal names, not a draw price. setData swaps in a whole new list and asks the list view to
 * redraw.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevel.model.JdOuYaDataBean;

import app.util2.ResourceHelper;

import java.util.List;

public class OuYaOddsAdapter extends BaseAdapter {
    /**
     * Kept for the resource lookups done on every bind.
     */
    private Context context;

    private LayoutInflater inflater;

    /**
     * May be null; getCount then reports zero rows.
     */
    private List<JdOuYaDataBean> data;

    /**
     * The inflater is taken once from the given context.
     */
    public OuYaOddsAdapter(Context context, List<JdOuYaDataBean> data) {

        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    /**
     * Stores the given reference as is, then notifyDataSetChanged makes the list view query
     * getCount and getView again.
     */
    public void setData(List<JdOuYaDataBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check; position must be below getCount().
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OuYaOddsHolder holder;
        if (convertView == null) {
            convertView = inflater
                    .inflate(ResourceHelper.getInstance(context)
                            .getLayoutResId("recommend_listview_item_ou"),
                            null);
            holder = new OuYaOddsHolder();
            holder.companyName = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("text_company"));
            // The init views take the opening values and the current views the live ones, by
            // layout id.
            holder.initWinView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("init_sheng_cent"));
            holder.initDrawView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("init_ping_cent"));
            holder.initLoseView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("init_fu_cent"));
            holder.currentWinView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("current_sheng_cent"));
            holder.currentDrawView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("current_ping_cent"));
            holder.currentLoseView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("current_fu_cent"));
            // secondArrowView is stored here, but getView sets no arrow on it.
            holder.firstArrowView = (TextView) convertView
                    .findViewById(
                            ResourceHelper.getInstance(context)
                                    .getIdResId("first_arrow"));
            holder.secondArrowView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("second_arrow"));
            holder.thirdArrowView = (TextView) convertView
                    .findViewById(
                            ResourceHelper.getInstance(context)
                                    .getIdResId("three_arrow"));
            convertView.setTag(holder);

        }
        else {
            holder = (OuYaOddsHolder) convertView.getTag();
        }
        // Every text and style below is set on each bind, because a recycled row still holds the
        // last match's values.
        JdOuYaDataBean bean = data.get(position);
        // The two middle cells hold goal names here and are set to 11 sp on every bind.
        holder.currentDrawView.setTextSize(11.0f);
        holder.initDrawView.setTextSize(11.0f);
        // Values are shown as the bean returns them; no formatting is applied.
        holder.companyName.setText(bean.getCompanyName());
        holder.initWinView.setText(bean.getFirstUpOdds());
        holder.initDrawView.setText(bean.getFirstGoalName());
        holder.initLoseView.setText(bean.getFirstDownOdds());
        holder.currentWinView.setText(bean.getUpOdds());
        holder.currentDrawView.setText(bean.getGoalName());
        holder.currentLoseView.setText(bean.getDownOdds());
        // 0 is down (green, bold, down arrow), 1 is unchanged (no arrow, normal), 2 is up (red,
        // bold, up arrow). Any other value, including null, is shown like 1, so a recycled row
        // never keeps the arrow and colour of its last match.
        if ("0".equals(bean.getUpOddsUpdown())) {// 0 为下降
            holder.firstArrowView.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("downarrow"));

            holder.currentWinView.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "sign_green")));
            holder.currentWinView
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else if (!"2".equals(bean.getUpOddsUpdown())) {// 1 为不变
            holder.firstArrowView.setBackgroundResource(0);
            holder.currentWinView.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "jc_xi_data_text")));
            holder.currentWinView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        else if ("2".equals(bean.getUpOddsUpdown())) {// 2 为上升
            holder.firstArrowView
                    .setBackgroundResource(ResourceHelper.getInstance(context)
                            .getDrawableResId("uparrow"));

            holder.currentWinView.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "sign_red")));
            holder.currentWinView
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // The lose column applies the same three-way rule using getDownOddsUpdown, independent of
        // the win column. For example, up "2" and down "0" gives a red up arrow on the win value
        // and a green down arrow on the lose value.
        if ("0".equals(bean.getDownOddsUpdown())) {// 0 为下降
            holder.thirdArrowView.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("downarrow"));

            holder.currentLoseView.setTextColor(context.getResources()
                    .getColor(ResourceHelper.getInstance(context).getColorResId(
                            "sign_green")));
            holder.currentLoseView
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else if (!"2".equals(bean.getDownOddsUpdown())) {// 1 为不变
            holder.thirdArrowView.setBackgroundResource(0);

            holder.currentLoseView.setTextColor(context.getResources()
                    .getColor(ResourceHelper.getInstance(context).getColorResId(
                            "jc_xi_data_text")));
            holder.currentLoseView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        else if ("2".equals(bean.getDownOddsUpdown())) {// 2 为上升
            holder.thirdArrowView
                    .setBackgroundResource(ResourceHelper.getInstance(context)
                            .getDrawableResId("uparrow"));

            holder.currentLoseView.setTextColor(context.getResources()
                    .getColor(ResourceHelper.getInstance(context).getColorResId(
                            "sign_red")));
            holder.currentLoseView
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return convertView;
    }

    /**
     * Holds the views found once at inflation so later binds skip findViewById; it is stored as
     * the row view's tag.
     */
    class OuYaOddsHolder {
        private TextView companyName; // 公司名称
        private TextView initWinView; // 初赔胜
        private TextView initDrawView; // 初赔平
        private TextView initLoseView; // 初赔负
        private TextView currentWinView; // 即胜
        private TextView currentDrawView;// 即平
        private TextView currentLoseView;// 即负
        private TextView firstArrowView;// 箭头
        private TextView secondArrowView;// 箭头
        private TextView thirdArrowView;// 箭头

    }
}
