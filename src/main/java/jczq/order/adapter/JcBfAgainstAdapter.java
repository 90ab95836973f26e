/*
 * Feeds a grouped expandable list in which each row is a JcZqBfAgainstView bound to one match, and
 * turns that view's checkbox positions into selection codes. Rows come from the inherited
 * groupedMatches lists and group headers from the inherited buildGroupView. Each bind passes the
 * match, the full matchList and this adapter to the row's initView. onCheckChanged sends a code
 * per checkbox to trackSelection, and onRefresh reports the inherited getMatchCount through
 * onCountChanged.
 */
package jczq.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.component.AgainstListItems;
import com.briderel.component.jc.JcZqBfAgainstView;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.JCAgainstDataBean;

import java.util.List;

public class JcBfAgainstAdapter extends JcAgainstAdapter implements JCMatchSelectionHelper.OnRefreshListener {

    /**
     * Returned by getPlayCount as a fixed row span, unlike JcBfDynamicAdapter, which recomputes
     * the span from current selections.
     */
    private final int maxItemsPerRow = 4;

    public JcBfAgainstAdapter(Context context, List<List<JCAgainstDataBean>> matchList, String lotteryId, int from, boolean analysis) {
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

    /**
     * Ids are bare positions, so they are not stable: after the data changes, the same id can name
     * a different match.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return buildGroupView(groupPosition, isExpanded, convertView);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final JCAgainstDataBean matchItem = groupedMatches.get(groupPosition).get(childPosition);

        AgainstListItems.AgainstItemHolder holder;
        // A recycled row keeps its JcZqBfAgainstView in the holder stored as its tag.
        // setDefaultView clears the last match's state before rebinding, so checks from an earlier
        // row do not show on this one.
        if (convertView == null) {
            holder = new AgainstListItems.AgainstItemHolder();

            // Inflated with no parent, so the list does not apply the layout root's layout params
            // at this point.
            convertView = inflater.inflate(R.layout.buy_jczq_bf_listview_item, null);

            // The layout's root must itself be a JcZqBfAgainstView, or this cast throws
            // ClassCastException.
            JcZqBfAgainstView bfView = (JcZqBfAgainstView) convertView;

            holder.bfView = bfView;

            convertView.setTag(holder);
        } else {
            holder = (AgainstListItems.AgainstItemHolder) convertView.getTag();
            holder.bfView.setDefaultView();
        }


        // Set on every bind, because a recycled view still holds the previous row's values.
        holder.bfView.setValreDex(valreDex);
        holder.bfView.setLotteryMoneyBuy(lotteryMoneyBuy);

        //设置所有比分基本信息，及是否可点击
        holder.bfView.initView(lotteryId, matchItem, matchList, analysisEnabled, dataType, this);

        //设置布局类型
        holder.bfView.setAnalyseLayoutStatus();

        return convertView;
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
        return maxItemsPerRow;
    }

    @Override
    public void onRefresh() {
        onCountChanged(getMatchCount());
    }

    @Override
    public void onCheckChanged(QmcCheckBox checkbox, JCAgainstDataBean matchItem) {
        // Maps checkbox positions 0–30 to codes 23–53, each code used once. Most positions use
        // position + 24 (0 → 24, 11 → 35, 13 → 37, 29 → 53), but three break the run: 12 → 23, 17
        // → 36 and 30 → 41. A position outside 0–30 matches no case, so nothing is tracked.
        switch (checkbox.getPosition()) {
            case 0:
                trackSelection(checkbox, matchItem, 24);
                break;
            case 1:
                trackSelection(checkbox, matchItem, 25);
                break;
            case 2:
                trackSelection(checkbox, matchItem, 26);
                break;
            case 3:
                trackSelection(checkbox, matchItem, 27);
                break;
            case 4:
                trackSelection(checkbox, matchItem, 28);
                break;
            case 5:
                trackSelection(checkbox, matchItem, 29);
                break;
            case 6:
                trackSelection(checkbox, matchItem, 30);
                break;
            case 7:
                trackSelection(checkbox, matchItem, 31);
                break;
            case 8:
                trackSelection(checkbox, matchItem, 32);
                break;
            case 9:
                trackSelection(checkbox, matchItem, 33);
                break;
            case 10:
                trackSelection(checkbox, matchItem, 34);
                break;
            case 11:
                trackSelection(checkbox, matchItem, 35);
                break;
            case 12:
                // Out of the +24 run: by that rule position 12 would give 36, which goes to
                // position 17 instead.
                trackSelection(checkbox, matchItem, 23);
                break;
            case 13:
                trackSelection(checkbox, matchItem, 37);
                break;
            case 14:
                trackSelection(checkbox, matchItem, 38);
                break;
            case 15:
                trackSelection(checkbox, matchItem, 39);
                break;
            case 16:
                trackSelection(checkbox, matchItem, 40);
                break;
            case 17:
                // Takes 36, the code the +24 rule would give position 12; the +24 value 41 goes to
                // position 30.
                trackSelection(checkbox, matchItem, 36);
                break;
            case 18:
                trackSelection(checkbox, matchItem, 42);
                break;
            case 19:
                trackSelection(checkbox, matchItem, 43);
                break;
            case 20:
                trackSelection(checkbox, matchItem, 44);
                break;
            case 21:
                trackSelection(checkbox, matchItem, 45);
                break;
            case 22:
                trackSelection(checkbox, matchItem, 46);
                break;
            case 23:
                trackSelection(checkbox, matchItem, 47);
                break;
            case 24:
                trackSelection(checkbox, matchItem, 48);
                break;
            case 25:
                trackSelection(checkbox, matchItem, 49);
                break;
            case 26:
                trackSelection(checkbox, matchItem, 50);
                break;
            case 27:
                trackSelection(checkbox, matchItem, 51);
                break;
            case 28:
                trackSelection(checkbox, matchItem, 52);
                break;
            case 29:
                trackSelection(checkbox, matchItem, 53);
                break;
            case 30:
                // The last position takes 41, the code left over from position 17.
                trackSelection(checkbox, matchItem, 41);
                break;
        }
    }
}
