/*
 * Expandable list adapter for grouped match rows. It records checkbox picks under selection keys
 * and derives a grid column count from which key ranges hold picks. Groups and children come
 * straight from the inherited groupedMatches lists, with positions as ids. Each checkbox change
 * passes through onCheckChanged, which turns the box position into a key for trackSelection.
 * getPlayCount later scans those keys across matchList, and onRefresh forwards the inherited match
 * count to onCountChanged.
 */
package lottery.order.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.UiUtils;

import java.util.List;

import jczq.order.adapter.JcAgainstAdapter;

public class ExpandableMatchAdapter extends JcAgainstAdapter implements
        JCMatchSelectionHelper.OnRefreshListener {

    /**
     * Divider width in pixels, converted from 0.5dp at construction.
     */
    int dividerWidth = 0;
    private int groupPadding = 0;
    /**
     * Cached result of the last getPlayCount call; starts at 8 and is rewritten on every call.
     */
    private int columnCount = 8;
    /**
     * Copy of isRqspf; makes isOnlySfc use isHDOnlyHasSfcPlay instead of isOnlyHasSfcPlay.
     */
    private boolean hdOnly;

    public ExpandableMatchAdapter(Context context,
            List<List<JCAgainstDataBean>> itemDatas, String lotteryId, int playType, boolean isRqspf) {
        super(context, itemDatas, lotteryId, playType, isRqspf);
        this.lotteryId = lotteryId;
        // Both sizes are converted from dp once, so they follow the screen density.
        groupPadding = UiUtils.dpToPx(16.0F, this.context);
        dividerWidth = UiUtils.dpToPx(0.5f, context);
        this.hdOnly = isRqspf;
    }

    @Override
    public int getGroupCount() {
        // A null outer list yields zero groups, so the list shows nothing instead of failing.
        return groupedMatches == null ? 0 : groupedMatches.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes groupedMatches is non-null here; only a null inner list counts as an empty
        // group.
        List<JCAgainstDataBean> children = groupedMatches.get(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupedMatches.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<JCAgainstDataBean> children = groupedMatches.get(groupPosition);
        // A null group returns no child instead of throwing.
        return children == null ? null : children.get(childPosition);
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
        // Ids are plain positions, so the same id can name a different match after the data
        // changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        // Rendering is delegated to the inherited buildGroupView; the parent view is not passed
        // on.
        return buildGroupView(groupPosition, isExpanded, convertView);
    }

    private boolean isOnlySfc(boolean hdOnly, JCAgainstDataBean bean) {
        // The flag is taken as a parameter rather than read from the hdOnly field.
        return hdOnly ? bean.isHDOnlyHasSfcPlay() : bean.isOnlyHasSfcPlay();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows never take list selection; picks arrive through onCheckChanged.
        return false;
    }

    @Override
    public List<JCAgainstDataBean> getMatchList() {
        return matchList;
    }

    @Override
    public int getPlayCount() {
        // Ranges are tried in order and the first hit wins. Keys {2, 16} give 6 columns, {16, 30}
        // give 4 because 23–53 is tested before 15–22, and {0, 5} give 8.
        if (hasSelectionInRange(6, 14)) {
            this.columnCount = 4;
        } else if (hasSelectionInRange(23, 53)) {
            this.columnCount = 4;
        } else if (hasSelectionInRange(15, 22)) {
            this.columnCount = 6;
        } else {
            this.columnCount = 8;
        }
        return this.columnCount;
    }

    /**
     * Only key presence in selectedStateMap counts, not the mapped value. The scan stops at the
     * first key within min..max (both ends inclusive), and an empty matchList returns false.
     */
    private boolean hasSelectionInRange(int min, int max) {
        for (JCAgainstDataBean item : matchList) {
            for (Integer key : item.selectedStateMap.keySet()) {
                if (key >= min && key <= max) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Pushes the current getMatchCount value through onCountChanged.
        this.onCountChanged(getMatchCount());
    }

    // Maps the checkbox position to its selection key
    @Override
    public void onCheckChanged(QmcCheckBox checkBox, JCAgainstDataBean clickItemData) {
        // Positions 0–5 and 15–22 keep their number, and 6–14 run backwards to keys 14 down to 6.
        // Positions 23–34, 36–39 and 41–52 shift up by one, while 35, 40 and 53 wrap to 23, 36 and
        // 41, the lowest key of their block. Example: position 35 records key 23 and position 36
        // records key 37. Positions outside 0–53 record nothing.
        switch (checkBox.getPosition()) {
            case 0: trackSelection(checkBox, clickItemData, 0); break;
            case 1: trackSelection(checkBox, clickItemData, 1); break;
            case 2: trackSelection(checkBox, clickItemData, 2); break;
            case 3: trackSelection(checkBox, clickItemData, 3); break;
            case 4: trackSelection(checkBox, clickItemData, 4); break;
            case 5: trackSelection(checkBox, clickItemData, 5); break;
            case 6: trackSelection(checkBox, clickItemData, 14); break;
            case 7: trackSelection(checkBox, clickItemData, 13); break;
            case 8: trackSelection(checkBox, clickItemData, 12); break;
            case 9: trackSelection(checkBox, clickItemData, 11); break;
            case 10: trackSelection(checkBox, clickItemData, 10); break;
            case 11: trackSelection(checkBox, clickItemData, 9); break;
            case 12: trackSelection(checkBox, clickItemData, 8); break;
            case 13: trackSelection(checkBox, clickItemData, 7); break;
            case 14: trackSelection(checkBox, clickItemData, 6); break;
            case 15: trackSelection(checkBox, clickItemData, 15); break;
            case 16: trackSelection(checkBox, clickItemData, 16); break;
            case 17: trackSelection(checkBox, clickItemData, 17); break;
            case 18: trackSelection(checkBox, clickItemData, 18); break;
            case 19: trackSelection(checkBox, clickItemData, 19); break;
            case 20: trackSelection(checkBox, clickItemData, 20); break;
            case 21: trackSelection(checkBox, clickItemData, 21); break;
            case 22: trackSelection(checkBox, clickItemData, 22); break;
            case 23: trackSelection(checkBox, clickItemData, 24); break;
            case 24: trackSelection(checkBox, clickItemData, 25); break;
            case 25: trackSelection(checkBox, clickItemData, 26); break;
            case 26: trackSelection(checkBox, clickItemData, 27); break;
            case 27: trackSelection(checkBox, clickItemData, 28); break;
            case 28: trackSelection(checkBox, clickItemData, 29); break;
            case 29: trackSelection(checkBox, clickItemData, 30); break;
            case 30: trackSelection(checkBox, clickItemData, 31); break;
            case 31: trackSelection(checkBox, clickItemData, 32); break;
            case 32: trackSelection(checkBox, clickItemData, 33); break;
            case 33: trackSelection(checkBox, clickItemData, 34); break;
            case 34: trackSelection(checkBox, clickItemData, 35); break;
            // Key 23 still falls in the 23–53 range that getPlayCount maps to 4 columns.
            case 35: trackSelection(checkBox, clickItemData, 23); break;
            case 36: trackSelection(checkBox, clickItemData, 37); break;
            case 37: trackSelection(checkBox, clickItemData, 38); break;
            case 38: trackSelection(checkBox, clickItemData, 39); break;
            case 39: trackSelection(checkBox, clickItemData, 40); break;
            case 40: trackSelection(checkBox, clickItemData, 36); break;
            case 41: trackSelection(checkBox, clickItemData, 42); break;
            case 42: trackSelection(checkBox, clickItemData, 43); break;
            case 43: trackSelection(checkBox, clickItemData, 44); break;
            case 44: trackSelection(checkBox, clickItemData, 45); break;
            case 45: trackSelection(checkBox, clickItemData, 46); break;
            case 46: trackSelection(checkBox, clickItemData, 47); break;
            case 47: trackSelection(checkBox, clickItemData, 48); break;
            case 48: trackSelection(checkBox, clickItemData, 49); break;
            case 49: trackSelection(checkBox, clickItemData, 50); break;
            case 50: trackSelection(checkBox, clickItemData, 51); break;
            case 51: trackSelection(checkBox, clickItemData, 52); break;
            case 52: trackSelection(checkBox, clickItemData, 53); break;
            case 53: trackSelection(checkBox, clickItemData, 41); break;
        }
    }
}
