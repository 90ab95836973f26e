/*
 * Feeds a list view with one row per JdOuYaDataBean, showing its company name and highlighting at
 * most one selected row. Row views are inflated once and then reused, with their child views kept
 * in an ItemHolder tag and looked up by name through ResourceHelper. setSelectedPosition only
 * stores the index and does not call notifyDataSetChanged, so the highlight moves on the list's
 * next redraw.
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

import com.velrevel.model.JdOuYaDataBean;

import app.util2.ResourceHelper;

import java.util.ArrayList;

public class CompanyOddsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<JdOuYaDataBean> items;
    /**
     * -1 means no row is highlighted; any other value can match at most one position in getView.
     */
    private int selectedPosition = -1;

    public CompanyOddsAdapter(Context context, ArrayList<JdOuYaDataBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = list;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getCount() {
        // A null list reports zero rows, so the list never calls getItem or getView on it.
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ItemHolder holder = null;

        // A new row view is built only when there is none to recycle, and it stores its holder as
        // the tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(ResourceHelper.getInstance(context)
                    .getLayoutResId("recommend_odds_company_list_item"), null);
            holder = new ItemHolder();
            holder.leftText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("leftextView"));
            holder.rightText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("rightTextView"));
            holder.layout = (RelativeLayout) convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("layoutView"));
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // Rows whose bean has a null or empty cid hide their layout. Visibility is set in both
        // branches because a recycled view may still carry the other state.
        if (items.get(position) != null && TextUtils.isEmpty(items.get(position).getCid())) {
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
        }

        holder.leftText.setText(items.get(position).getCompanyName());
        // Background and text color are written in both branches so a reused view that was
        // highlighted does not keep the highlight. For example, with selectedPosition 2, row 2
        // gets the "fenxi" drawable and white text, and every other row gets a transparent
        // background and black text.
        if (selectedPosition != -1 && selectedPosition == position) {
            holder.layout.setBackgroundResource(ResourceHelper.getInstance(context)
                    .getDrawableResId("fenxi"));
            holder.leftText.setTextColor(Color.WHITE);

        } else {
            holder.layout.setBackgroundResource(ResourceHelper.getInstance(context)
                    .getColorResId("transparent"));
            holder.leftText.setTextColor(Color.BLACK);
        }


        return convertView;
    }

    class ItemHolder {
        private TextView leftText;
        private TextView rightText;
        private RelativeLayout layout;
    }
}
