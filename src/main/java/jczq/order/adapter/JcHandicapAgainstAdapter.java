/*
 * Shows each match as a JcZqBfAgainstView row and adds a checkbox pair driven by a
 * JCMatchSelectionHelper built for that match on every bind. Group data and headers come from the
 * inherited groupedMatches and buildGroupView. onCheckChanged turns the two checkbox positions
 * into selection codes that depend on the match's let point. onRefresh reports getMatchCount
 * through onCountChanged.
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
import com.briderel.util.UiUtils;

import java.util.List;

public class JcHandicapAgainstAdapter extends JcAgainstAdapter implements JCMatchSelectionHelper.OnRefreshListener {

    int pixelWidth = 0;

    public JcHandicapAgainstAdapter(Context context, List<List<JCAgainstDataBean>> matchList, String lotteryId, int from, boolean analysis) {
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
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final JCAgainstDataBean matchItem = groupedMatches.get(groupPosition).get(childPosition);

        AgainstListItems.AgainstItemHolder holder;
        // A recycled row keeps its JcZqBfAgainstView in the holder stored as its tag.
        // setDefaultView clears the last match's state before rebinding.
        if (convertView == null) {
            holder = new AgainstListItems.AgainstItemHolder();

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

        JCMatchSelectionHelper.OnRefreshListener refreshListener = this;

        //初始化让球胜平负
        JCMatchSelectionHelper ballHelper = new JCMatchSelectionHelper(matchItem, lotteryId, matchList, refreshListener, false);
        holder.bfView.setMyCheckBox(matchItem, ballHelper);

        return convertView;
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
        // Fixed row span of 8.
        return 8;
    }

    @Override
    public void onCheckChanged(QmcCheckBox checkbox, JCAgainstDataBean matchItem) {
        // Position 0 gives code 2 when the let point is exactly "+1", otherwise 0. Position 1
        // gives 3 when it is exactly "-1", otherwise 5. Calling equals on the literal sends a null
        // let point to the else branch, so null at position 1 gives 5. Other positions are
        // ignored.
        if (checkbox.getPosition() == 0) {
            if ("+1".equals(matchItem.getLetVs_letPoint())
                    ) {
                trackSelection(checkbox, matchItem, 2);
            } else {
                trackSelection(checkbox, matchItem, 0);
            }
        } else if (checkbox.getPosition() == 1) {
            if ("-1".equals(matchItem.getLetVs_letPoint())) {
                trackSelection(checkbox, matchItem, 3);
            } else {
                trackSelection(checkbox, matchItem, 5);
            }
        }
    }

    @Override
    public void onRefresh() {
        onCountChanged(getMatchCount());
    }

}
