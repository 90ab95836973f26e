/*
 * Base class for expandable list adapters. The groups are the entries of a titles array, and the
 * data is one analysis bean that subclasses render as children. It supplies the group count, the
 * ids and a recycled group header that shows the title and an arrow for the expanded state. It
 * also offers small helpers for parsing numbers, trimming text, counting items and coloring text.
 * setData swaps the bean and asks the list to rebuild its views, and every layout, view and
 * drawable resource is looked up by name through ResourceHelper.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.ResourceHelper;

import com.velrevel.model.JdJCAnalysisDataBean;
import com.velrevel.model.JdJCAnalysisItemBean;

import java.util.List;

public abstract class ExpandableDataAdapter extends BaseExpandableListAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected JdJCAnalysisDataBean data;

    /**
     * Starts empty, so no groups are shown until a subclass assigns titles. Group positions index
     * straight into this array.
     */
    protected String[] titles = new String[]{};

    public ExpandableDataAdapter(Context context, JdJCAnalysisDataBean data) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.data = data;
    }

    /**
     * Null or empty text gives 0. Any other text must be a decimal integer, or Integer.valueOf
     * throws NumberFormatException.
     */
    protected int parseIntOrZero(final String value) {
        return !TextUtils.isEmpty(value) ? Integer.valueOf(value) : 0;
    }

    public void setData(JdJCAnalysisDataBean data) {
        this.data = data;
        // Makes the list query the counts again and rebind every visible row against the new bean.
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Always null; children are not exposed as objects, so subclasses bind their rows from the
        // data directly.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    protected TextView setTextAndColor(final View convertView, final int id, final String text, final int colorResId) {
        // When the row has no view with this id, nothing is set and null is returned, so callers
        // must check the result before using it.
        TextView textView = (TextView) convertView.findViewById(id);
        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(context.getResources().getColor(colorResId));
        }
        return textView;
    }

    protected String trimDate(final String value) {
        // Keeps characters 2 through 9 of any value at least ten long, e.g. "abcdefghijkl" becomes
        // "cdefghij". Shorter, empty or null values come back unchanged.
        if (!TextUtils.isEmpty(value) && value.length() >= 10) {
            return value.substring(2, 10);
        }
        return value;
    }

    protected int countItems(List<JdJCAnalysisItemBean> dataList) {
        // A null list counts as empty instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    // ~~~~~~~~~~~~ BaseExpandableListAdapter ~~~~~~~~~~~~
    @Override
    public Object getGroup(int groupPosition) {
        return titles[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return titles.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A new row is inflated and its child views are looked up only once. A recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_jc_zq_explain_title_item"), null);
            holder = new GroupViewHolder();
            holder.titleView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_txt"));
            holder.subTitleLayout = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_subTitle_layout"));
            holder.guestTeamView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_guestteam_title"));
            holder.homeTeamView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_hometeam_title"));
            holder.arrowView = (ImageView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_img"));
            holder.backgroundLayout = (RelativeLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("common_group_item_bg"));
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The background, title and arrow are set on every bind, because a recycled row may still
        // show another group's state.
        holder.backgroundLayout.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("jcfx_item_title_bg"));
        holder.titleView.setText(titles[groupPosition]);
        // The arrow points up while the group is open and down while it is closed.
        if (isExpanded) {
            holder.arrowView.setImageResource(ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_up"));
        } else {
            holder.arrowView.setImageResource(ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_down"));
        }
        return convertView;
    }

    class GroupViewHolder {
        RelativeLayout backgroundLayout;
        TextView titleView;
        View subTitleLayout;
        TextView homeTeamView;
        TextView guestTeamView;
        ImageView arrowView;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are group and child positions, so they stay stable only while the titles and
        // data keep their order.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
