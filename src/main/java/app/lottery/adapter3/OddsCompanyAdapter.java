/*
 * Lists companies by name, one row per bean, and highlights the row at selectedIndex with a
 * drawable and white text. A row whose bean is null or has no bid is collapsed rather than left
 * out of the count. setSelectedIndex only stores the index and does not redraw the list, so the
 * caller must refresh it, for example with notifyDataSetChanged, before the highlight moves.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevel.model.JdLqOuOddsDetailBean;

import app.util2.ResourceHelper;

import java.util.ArrayList;

/**
 * 公司adapter
 */
public class OddsCompanyAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<JdLqOuOddsDetailBean> items;
    /**
     * An int field starts at 0, so the first row is highlighted until setSelectedIndex is called;
     * -1 highlights no row.
     */
    private int selectedIndex;

    public OddsCompanyAdapter(Context context, ArrayList<JdLqOuOddsDetailBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must not be null here, since size is called on it directly.
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The tag is set only when inflating, so the getTag read below works for new and recycled
        // rows alike.
        if (null == convertView) {
            convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId(
                    "recommend_odds_company_list_item"), null);
            CompanyHolder holder = new CompanyHolder();
            holder.leftText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
                    "leftextView"));
            holder.rightText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
                    "rightTextView"));
            holder.rowLayout = (RelativeLayout) convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("layoutView"));
            convertView.setTag(holder);
        }

        CompanyHolder holder = (CompanyHolder) convertView.getTag();
        // Null rows and rows whose bid is null or empty are hidden but still counted, so positions
        // keep matching the list.
        if ((items.get(position) == null) || TextUtils.isEmpty(items.get(position).getBid())) {
            holder.rowLayout.setVisibility(View.GONE);
        } else {
            holder.rowLayout.setVisibility(View.VISIBLE);
        }
        // A null item is hidden above and gets an empty name.
        holder.leftText.setText(items.get(position) != null ? items.get(position).getName() : "");
        // Both branches set the background and the text color, so a recycled row never keeps an
        // earlier highlight. For example, with selectedIndex 2, position 2 gets white text on the
        // fenxi background and every other position gets black text on the transparent one.
        if ((selectedIndex != -1) && (selectedIndex == position)) {
            holder.rowLayout.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("fenxi"));
            holder.leftText.setTextColor(Color.WHITE);
        } else {
            holder.rowLayout.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("transparent"));
            holder.leftText.setTextColor(Color.BLACK);
        }

        return convertView;
    }

    /**
     * Stores the index only; it takes effect the next time getView runs.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Views of one company row, kept as the row's tag. rightText is looked up along with the
     * others.
     */
    class CompanyHolder {
        private TextView leftText;
        private TextView rightText;
        private RelativeLayout rowLayout;
    }
}
