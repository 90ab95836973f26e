/*
 * Expandable-list adapter that shows the order's matches in groups, built on JcAgainstAdapter, and
 * it also implements the selection helper's refresh interface. Group and child counts treat a null
 * outer list or a null group as empty. Ids are plain positions, and children are never selectable.
 * A refresh reports the current match count through onCountChanged. A checkbox change is turned
 * into an option code from the checkbox position and passed on to trackSelection together with the
 * checkbox and the match.
 */
package jczq.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.JCAgainstDataBean;

import java.util.List;

/**
 * 分组显示的竞彩订单适配器
 *
 * 比赛按组展示在可展开列表中, 勾选变化时按选项位置记录对应的玩法编号
 */
public class GroupedOrderAdapter extends JcAgainstAdapter implements JCMatchSelectionHelper.OnRefreshListener {
    /**
     * Fixed value that getPlayCount reports.
     */
    private final int columnCount = 4;

    public GroupedOrderAdapter(Context context, List<List<JCAgainstDataBean>> groupedMatches,
                               String zqDanLimitType, int dataType, boolean detailMode) {
        super(context, groupedMatches, zqDanLimitType, dataType, detailMode);
    }

    @Override
    public int getGroupCount() {
        return groupedMatches == null ? 0 : groupedMatches.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<JCAgainstDataBean> group = groupedMatches.get(groupPosition);
        // A null group counts as zero children instead of failing.
        return group == null ? 0 : group.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupedMatches.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<JCAgainstDataBean> children = groupedMatches.get(groupPosition);
        // A null group yields a null child. An out-of-range childPosition still throws from
        // List.get.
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
        // Ids are positions, which shift when groups or children change, so they are not reported
        // as stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return buildGroupView(groupPosition, isExpanded, convertView);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public List<JCAgainstDataBean> getMatchList() {
        return matchList;
    }

    @Override
    public int getPlayCount() {
        return columnCount;
    }

    @Override
    public void onRefresh() {
        onCountChanged(getMatchCount());
    }

    @Override
    public void onCheckChanged(QmcCheckBox checkbox, JCAgainstDataBean match) {
        // Position p maps to code 14 - p, so positions 0–8 give codes 14 down to 6. For example,
        // position 3 gives 11. All of these codes fall in 6–14, the first range
        // BqcOrderAdapter.updateMaxSelect checks. Positions outside 0–8 are ignored.
        switch (checkbox.getPosition()) {
            case 0:
                trackSelection(checkbox, match, 14);
                break;
            case 1:
                trackSelection(checkbox, match, 13);
                break;
            case 2:
                trackSelection(checkbox, match, 12);
                break;
            case 3:
                trackSelection(checkbox, match, 11);
                break;
            case 4:
                trackSelection(checkbox, match, 10);
                break;
            case 5:
                trackSelection(checkbox, match, 9);
                break;
            case 6:
                trackSelection(checkbox, match, 8);
                break;
            case 7:
                trackSelection(checkbox, match, 7);
                break;
            case 8:
                trackSelection(checkbox, match, 6);
                break;
        }
    }
}
