/*
 * Fills the same recommend_listview_item_ou row layout as OuYaOddsAdapter, but from the sp, pk and
 * xp values of each JdOuYaDataBean. Opening values come from the first* getters on the left and
 * current ones on the right. getView inflates once per recycled view and reuses the OuYaSpfHolder
 * stored as its tag. Only the sp and xp current values get an arrow, colour and weight from their
 * up/down codes. getView never changes the pk cell's style or its arrow view.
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

public class OuYaSpfAdapter extends BaseAdapter {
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
    public OuYaSpfAdapter(Context context, List<JdOuYaDataBean> data) {

        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    /**
     * Stores the given reference as is and triggers notifyDataSetChanged, so visible rows rebind
     * from the new list.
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
        OuYaSpfHolder holder;
        if (convertView == null) {
            convertView = inflater
                    .inflate(ResourceHelper.getInstance(context)
                            .getLayoutResId("recommend_listview_item_ou"),
                            null);
            holder = new OuYaSpfHolder();
            holder.companyName = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("text_company"));
            // The first* views take the opening values and the unprefixed views the current ones,
            // by layout id.
            holder.firstSpView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("init_sheng_cent"));
            holder.firstPkView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("init_ping_cent"));
            holder.firstXpView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("init_fu_cent"));
            holder.spView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("current_sheng_cent"));
            holder.pkView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("current_ping_cent"));
            holder.xpView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("current_fu_cent"));
            holder.spArrowView = (TextView) convertView
                    .findViewById(
                            ResourceHelper.getInstance(context)
                                    .getIdResId("first_arrow"));
            // pkArrowView is stored here, but no arrow is ever set on it.
            holder.pkArrowView = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context)
                            .getIdResId("second_arrow"));
            holder.xpArrowView = (TextView) convertView
                    .findViewById(
                            ResourceHelper.getInstance(context)
                                    .getIdResId("three_arrow"));
            convertView.setTag(holder);

        }
        else {
            holder = (OuYaSpfHolder) convertView.getTag();
        }
        // Texts and the sp and xp styles are set on each bind, because a recycled row still holds
        // the last match's values.
        JdOuYaDataBean bean = data.get(position);
        holder.companyName.setText(bean.getCompanyName());
        holder.firstSpView.setText(bean.getFirstsp());
        holder.firstPkView.setText(bean.getFirstpk());
        holder.firstXpView.setText(bean.getFirstxp());
        holder.spView.setText(bean.getSp());
        holder.pkView.setText(bean.getPk());
        holder.xpView.setText(bean.getXp());
        // 0 is down (green, bold, down arrow), 1 is unchanged (no arrow, normal), 2 is up (red,
        // bold, up arrow). Any other value is shown like 1, so the recycled row's previous arrow
        // and colour never stay.
        if ("0".equals(bean.getSpUpdown())) {// 0 为下降
            holder.spArrowView.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("downarrow"));

            holder.spView.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "sign_green")));
            holder.spView
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else if (!"2".equals(bean.getSpUpdown())) {// 1 为不变
            holder.spArrowView.setBackgroundResource(0);
            holder.spView.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "jc_xi_data_text")));
            holder.spView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        else if ("2".equals(bean.getSpUpdown())) {// 2 为上升
            holder.spArrowView
                    .setBackgroundResource(ResourceHelper.getInstance(context)
                            .getDrawableResId("uparrow"));

            holder.spView.setTextColor(context.getResources().getColor(
                    ResourceHelper.getInstance(context).getColorResId(
                            "sign_red")));
            holder.spView
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // The xp cell applies the same three-way rule using getXpUpdown, independent of sp. For
        // example, sp "1" and xp "2" leaves sp plain with no arrow and shows xp red and bold with
        // an up arrow.
        if ("0".equals(bean.getXpUpdown())) {// 0 为下降
            holder.xpArrowView.setBackgroundResource(ResourceHelper
                    .getInstance(context).getDrawableResId("downarrow"));

            holder.xpView.setTextColor(context.getResources()
                    .getColor(ResourceHelper.getInstance(context).getColorResId(
                            "sign_green")));
            holder.xpView
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else if (!"2".equals(bean.getXpUpdown())) {// 1 为不变
            holder.xpArrowView.setBackgroundResource(0);

            holder.xpView.setTextColor(context.getResources()
                    .getColor(ResourceHelper.getInstance(context).getColorResId(
                            "jc_xi_data_text")));
            holder.xpView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        else if ("2".equals(bean.getXpUpdown())) {// 2 为上升
            holder.xpArrowView
                    .setBackgroundResource(ResourceHelper.getInstance(context)
                            .getDrawableResId("uparrow"));

            holder.xpView.setTextColor(context.getResources()
                    .getColor(ResourceHelper.getInstance(context).getColorResId(
                            "sign_red")));
            holder.xpView
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return convertView;
    }

    /**
     * View cache built once per inflated row and stored as the row view's tag.
     */
    class OuYaSpfHolder {
        private TextView companyName; // 公司名称
        private TextView firstSpView; // 初赔胜
        private TextView firstPkView; // 初赔平
        private TextView firstXpView; // 初赔负
        private TextView spView; // 即胜
        private TextView pkView;// 即平
        private TextView xpView;// 即负
        private TextView spArrowView;// 箭头
        private TextView pkArrowView;// 箭头
        private TextView xpArrowView;// 箭头

    }
}
