/*
 * Backs a grouped expandable list of matches whose row checkboxes map to selection codes 15–22,
 * with headers from the inherited buildGroupView and rows from the inherited groupedMatches lists.
 * The row span is fixed at 6. onRefresh reports the inherited getMatchCount through
 * onCountChanged.
 */
package jczq.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.JCAgainstDataBean;

import java.util.List;

public class JcTotalGoalsAgainstAdapter extends JcAgainstAdapter implements JCMatchSelectionHelper.OnRefreshListener {

    /**
     * Returned by getPlayCount. JcBfDynamicAdapter also picks 6 when codes 15–22, the range this
     * adapter produces, are selected and no code in 6–14 or 23–53 is.
     */
    private final int maxItemsPerRow = 6;

    public JcTotalGoalsAgainstAdapter(Context context, List<List<JCAgainstDataBean>> matchList, String lotteryId, int from, boolean analysis) {
        super(context, matchList, lotteryId, from, analysis);
    }
    @Override
    public int getGroupCount() {
        // A null groupedMatches gives an empty list instead of a NullPointerException.
        return groupedMatches == null ? 0 : groupedMatches.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group list counts as zero children, in line with getChild returning null for it.
        List<JCAgainstDataBean> items = groupedMatches.get(groupPosition);
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupedMatches.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<JCAgainstDataBean> items = groupedMatches.get(groupPosition);
        return items == null ? null : items.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are bare positions, so they are not stable: after the data changes, the same id can
        // name a different match.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return buildGroupView(groupPosition, isExpanded, convertView);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as list items; choices arrive through onCheckChanged instead.
        return false;
    }

    @Override
    public int getPlayCount() {
        return maxItemsPerRow;
    }

    @Override
    public void onRefresh() {
        onCountChanged(getMatchCount());
    }

    @Override
    public void onCheckChanged(QmcCheckBox checkbox, JCAgainstDataBean matchItem) {
        // The code is position + 15, so 0 → 15 and 7 → 22; positions above 7 match no case and are
        // ignored.
        switch (checkbox.getPosition()) {
            case 0:
                trackSelection(checkbox, matchItem, 15);
                break;
            case 1:
                trackSelection(checkbox, matchItem, 16);
                break;
            case 2:
                trackSelection(checkbox, matchItem, 17);
                break;
            case 3:
                trackSelection(checkbox, matchItem, 18);
                break;
            case 4:
                trackSelection(checkbox, matchItem, 19);
                break;
            case 5:
                trackSelection(checkbox, matchItem, 20);
                break;
            case 6:
                trackSelection(checkbox, matchItem, 21);
                break;
            case 7:
                trackSelection(checkbox, matchItem, 22);
                break;
        }
    }
}
