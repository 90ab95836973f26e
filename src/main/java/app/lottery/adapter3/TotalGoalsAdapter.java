/*
 * Expandable list adapter for total-goals betting. Groups are lists of match beans, and each child
 * row binds one match's eight goal odds to eight check boxes. A row whose match fails isShowData
 * for this lottery type is both hidden and collapsed. Each bind builds an OrdersSelectionManager
 * with this adapter as listener, so selection changes return through onSelectionChanged and are
 * reported as a count. getPlayType always returns the fixed column count of 6.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.util2.ResourceHelper;

import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.componet.ViewHolders.DetailItemHolder;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.model.JdJCAgainstDataBean;

import java.util.List;

// 总进球数列表Adapter
public class TotalGoalsAdapter extends AgainstListAdapter implements OrdersSelectionManager.SelectionListener {
    /**
     * The fixed value getPlayType hands out, whatever is selected.
     */
    private final int columnCount = 6;

    public TotalGoalsAdapter(Context context,
                             List<List<JdJCAgainstDataBean>> matchGroups, String playType, int lotteryType,
                             boolean singleMode) {
        super(context, matchGroups, playType, lotteryType, singleMode);
    }

    @Override
    public int getGroupCount() {
        // A null match list shows no groups.
        return matchGroups == null ? 0 : matchGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<JdJCAgainstDataBean> childMatches = matchGroups.get(groupPosition);
        // A null group list counts as zero children.
        return childMatches == null ? 0 : childMatches.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return matchGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<JdJCAgainstDataBean> childMatches = matchGroups.get(groupPosition);
        return childMatches == null ? null : childMatches.get(childPosition);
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
        // Positions serve as ids, so they are not promised to follow a match across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        return buildGroupHeader(groupPosition, isExpanded, convertView);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        JdJCAgainstDataBean agnainstDataBean = matchGroups.get(groupPosition).get(childPosition);
        DetailItemHolder holder;
        // A new row is inflated and wired once, and a recycled row reuses the holder from its tag.
        // Everything after the else is rebound on every call.
        if (convertView == null) {
            holder = new DetailItemHolder();
            holder.optionBoxes = new JdMyCheckBox[8];
            convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jczq_jqs_listview_item"), null);
            initHolder(holder, convertView);

            // Boxes take the first eight ids of bqcCheckIds in order, and box i shows the goal_v
            // odds with the same suffix i. Each box gets its index as position and a two-color
            // background array.
            for (int i = 0; i < holder.optionBoxes.length; i++) {
                holder.optionBoxes[i] = (JdMyCheckBox) convertView.findViewById(bqcCheckIds[i]);
                holder.optionBoxes[i].setLotno("3008");
                holder.optionBoxes[i].setPosition(i);
                holder.optionBoxes[i].setBgArray(new int[]{context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("white")),
                        context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jclq_btn_bg"))});
            }
            convertView.setTag(holder);
        } else {
            holder = (DetailItemHolder) convertView.getTag();
        }
        bindMatchInfo(holder, agnainstDataBean);
        hideDivider(holder, childPosition);
        bindAnalysisLayout(holder, agnainstDataBean);
        // A match without data for this lottery type hides the whole row. Visibility is set on
        // every bind, so a recycled row shows again when its new match has data.
        boolean showData = agnainstDataBean.isShowData(lotteryType, -1);
        convertView.setVisibility(showData ? View.VISIBLE : View.GONE);

        holder.optionBoxes[0].setCheckText(agnainstDataBean.getGoal_v0());
        holder.optionBoxes[1].setCheckText(agnainstDataBean.getGoal_v1());
        holder.optionBoxes[2].setCheckText(agnainstDataBean.getGoal_v2());
        holder.optionBoxes[3].setCheckText(agnainstDataBean.getGoal_v3());
        holder.optionBoxes[4].setCheckText(agnainstDataBean.getGoal_v4());
        holder.optionBoxes[5].setCheckText(agnainstDataBean.getGoal_v5());
        holder.optionBoxes[6].setCheckText(agnainstDataBean.getGoal_v6());
        holder.optionBoxes[7].setCheckText(agnainstDataBean.getGoal_v7());

        bindAnalysisLayout(holder, agnainstDataBean);
        // The listener is replaced on every bind, so taps act on the match this recycled row now
        // shows.
        holder.moreLayout.setOnClickListener(new TitleClickListener(agnainstDataBean, holder));

        //绑定事件
        OrdersSelectionManager selectManager = new OrdersSelectionManager(agnainstDataBean, this.playType, selectedMatches,
                this, false);
        // Uses the same test as the visibility above, so every hidden row is also collapsed.
        setItemCollapsed(!agnainstDataBean.isShowData(lotteryType, -1), holder);
        // A fresh selection manager on each bind links the boxes to this row's match and to the
        // shared selectedMatches list.
        bindCheckBoxes(holder, agnainstDataBean, selectManager);
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows handle taps through their own listeners, so the list never selects them.
        return false;
    }


    @Override
    public int getPlayType() {
        return columnCount;
    }

    @Override
    public void onSelectionChanged() {
        // Passes the current selection count to the activity whenever a box in any row changes.
        notifyActivityChanged(getSelectedCount());
    }
}
