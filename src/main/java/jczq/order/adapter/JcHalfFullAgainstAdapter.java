/*
 * Backs a grouped expandable list of matches, with group headers from the inherited buildGroupView
 * and rows from the inherited groupedMatches lists. onCheckChanged passes checkbox positions 0–5
 * to trackSelection as codes of the same number. onRefresh reports the inherited getMatchCount
 * through onCountChanged.
 */
package jczq.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.UiUtils;

import java.util.List;

public class JcHalfFullAgainstAdapter extends JcAgainstAdapter implements JCMatchSelectionHelper.OnRefreshListener {

    int pixelWidth = 0;

    public JcHalfFullAgainstAdapter(Context context, List<List<JCAgainstDataBean>> matchList, String lotteryId, int from, boolean analysis) {
        super(context, matchList, lotteryId, from, analysis);

        this.lotteryId = lotteryId;

        pixelWidth = UiUtils.dpToPx(1.0F, context);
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
        // Ids are bare positions, so they are not stable: after the data changes, the same id can
        // name a different match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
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
    public List<JCAgainstDataBean> getMatchList() {
        return matchList;
    }

    @Override
    public int getPlayCount() {
        // Fixed row span of 8, the same value JcBfDynamicAdapter uses when no listed code range is
        // selected.
        return 8;
    }

    @Override
    public void onCheckChanged(QmcCheckBox checkbox, JCAgainstDataBean matchItem) {
        // Position and code are the same number (3 → 3); positions above 5 match no case and are
        // ignored.
        switch (checkbox.getPosition()) {
            case 0:
                trackSelection(checkbox, matchItem, 0);
                break;
            case 1:
                trackSelection(checkbox, matchItem, 1);
                break;
            case 2:
                trackSelection(checkbox, matchItem, 2);
                break;
            case 3:
                trackSelection(checkbox, matchItem, 3);
                break;
            case 4:
                trackSelection(checkbox, matchItem, 4);
                break;
            case 5:
                trackSelection(checkbox, matchItem, 5);
                break;
        }
    }

    @Override
    public void onRefresh() {
        onCountChanged(getMatchCount());
    }

}
