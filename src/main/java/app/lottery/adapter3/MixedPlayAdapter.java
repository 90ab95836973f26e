/*
 * Expandable list adapter for mixed betting on matches. Groups are lists of match beans, and each
 * child row binds one match to six option check boxes: three for its plain result odds and three
 * for its let odds. Each bind builds an OrdersSelectionManager for the row's match with this
 * adapter as listener, so check changes reach onSelectionChanged, which reports the selected count
 * upward. When isSfcOnlyPlay holds for the match, the row hides the option lines and shows a
 * detail button instead; both that button and the discount text open a RecommendBuyDialog for the
 * match. getPlayType derives a column count from the keys selected across all chosen matches.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.util.DensityUtil;
import app.util2.ResourceHelper;

import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.componet.RecommendBuyDialog;
import com.velrevel.componet.ViewHolders.DetailItemHolder;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.model.JdJCAgainstDataBean;

import java.util.List;
import java.util.Set;

// 混合投注列表Adapter
public class MixedPlayAdapter extends AgainstListAdapter implements OrdersSelectionManager.SelectionListener {

    /**
     * Half a dip converted to pixels in the constructor. It becomes the summary text's top margin
     * when only the footer line is hidden.
     */
    int subMargin = 0;
    /**
     * Holds the last value computed by getPlayType. The starting 8 is also what an empty selection
     * gives.
     */
    private int columnCount = 8;

    /**
     * Sixteen dip in pixels, used as the container's top and bottom margin in detail-button rows.
     */
    private int padding = 0;
    private boolean sfcMode;
    // Container margins as inflated, used by the option layout.
    private int[] optionMargins;

    public MixedPlayAdapter(Context context,
                            List<List<JdJCAgainstDataBean>> matchGroups, String playType,
                            int lotteryType, boolean sfcMode) {
        super(context, matchGroups, playType, lotteryType, sfcMode);
        this.playType = playType;
        // Both pixel sizes are computed once, here, from the current display density.
        this.padding = DensityUtil.dipToPx(16f, this.context);
        this.subMargin = DensityUtil.dipToPx(0.5f, context);
        this.sfcMode = sfcMode;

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
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        JdJCAgainstDataBean againstDataBean = matchGroups.get(groupPosition).get(childPosition);
        DetailItemHolder holder;
        // A new row is inflated and wired once, and a recycled row takes its holder from the tag.
        // Everything after the else is rebound on every call, because the row may have shown
        // another match before.
        if (convertView == null) {
            holder = new DetailItemHolder();
            holder.optionBoxes = new JdMyCheckBox[6];
            convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jczq_hunhe_listview_item"), null);
            holder.discountText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("showAllPaly"));
            holder.detailButton = (Button) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("detailBtn"));
            holder.headerLayout = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("playSelectedLayout"));
            holder.containerLayout = (RelativeLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("playLayout"));
            // The margins are read from the first row ever inflated, before any bind changes them,
            // and kept for all later rows. Detail-button binds overwrite the container margins
            // with padding, and without these saved values a recycled row would keep that padding.
            if (optionMargins == null) {
                LinearLayout.LayoutParams inflatedParams = (LinearLayout.LayoutParams) holder.containerLayout.getLayoutParams();
                optionMargins = new int[]{inflatedParams.leftMargin, inflatedParams.topMargin,
                        inflatedParams.rightMargin, inflatedParams.bottomMargin};
            }

            initHolder(holder, convertView);

            // Boxes take the first six ids of bqcCheckIds in order: indexes 0 to 2 show the plain
            // result odds and 3 to 5 the let odds. Each box gets its index as position and a
            // two-color background array.
            for (int i = 0; i < holder.optionBoxes.length; i++) {
                holder.optionBoxes[i] = (JdMyCheckBox) convertView.findViewById(bqcCheckIds[i]);
                holder.optionBoxes[i].setLotno("3010");
                holder.optionBoxes[i].setPosition(i);
                holder.optionBoxes[i].setBgArray(new int[]{context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("white")),
                        context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jclq_btn_bg"))});
            }
            convertView.setTag(holder);
        } else {
            holder = (DetailItemHolder) convertView.getTag();
        }
        bindAnalysisLayout(holder, againstDataBean);
        hideDivider(holder, childPosition);
        bindMatchInfo(holder, againstDataBean);
        holder.optionBoxes[0].setCheckText(againstDataBean.getV3());
        holder.optionBoxes[1].setCheckText(againstDataBean.getV1());
        holder.optionBoxes[2].setCheckText(againstDataBean.getV0());

        // The fourth box's title carries the let point, e.g. a letPoint of -1 appears inside the
        // parentheses as (-1).
        holder.optionBoxes[3].setCheckTitle("让胜(" + againstDataBean.getLetVs_letPoint() + ")");
        holder.optionBoxes[3].setCheckText(againstDataBean.getLetVs_v3());
        holder.optionBoxes[4].setCheckText(againstDataBean.getLetVs_v1());
        holder.optionBoxes[5].setCheckText(againstDataBean.getLetVs_v0());

        // Listeners are replaced on every bind, so clicks act on the match this recycled row now
        // shows.
        holder.moreLayout.setOnClickListener(new TitleClickListener(againstDataBean, holder));

        PlayClickListener clickListener = new PlayClickListener(holder, againstDataBean);
        holder.discountText.setOnClickListener(clickListener);// 全部玩法

        boolean isSfc = isSfcOnlyPlay(sfcMode, againstDataBean);

        // In a detail-button row the option header is hidden, and the container gets padding above
        // and below instead of its inflated margins.
        if (isSfc) {
            holder.detailButton.setVisibility(View.VISIBLE);
            holder.detailButton.setOnClickListener(clickListener);
            holder.headerLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams headerLayoutParams = (LinearLayout.LayoutParams) holder.containerLayout
                    .getLayoutParams();

            // 设置按钮内容
            if (TextUtils.isEmpty(againstDataBean.getDetailBtnText())) {
                holder.detailButton.setText(context.getResources().getString(
                        ResourceHelper.getInstance(context).getStringResId("recommend_buy_jczq_sfc_select_text")));
            } else {
                holder.detailButton.setText(againstDataBean.getDetailBtnText());
            }

            headerLayoutParams.setMargins(0, padding, 0, padding);
        } else {
            holder.detailButton.setVisibility(View.GONE);
            holder.headerLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) holder.containerLayout
                    .getLayoutParams();
            // Restores the inflated margins, which an earlier detail-button bind of this recycled
            // row may have replaced.
            containerParams.setMargins(optionMargins[0], optionMargins[1], optionMargins[2], optionMargins[3]);
            // The second argument picks the line being tested: here 0 decides the body line and 1
            // the footer line.
            boolean showHrfLine = againstDataBean.isShowData(lotteryType, 0);
            boolean showHrletLine = againstDataBean.isShowData(lotteryType, 1);
            holder.bodyLayout.setVisibility(showHrfLine ? View.VISIBLE : View.GONE);
            holder.footerLayout.setVisibility(showHrletLine ? View.VISIBLE : View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.summaryText
                    .getLayoutParams();
            // The top margin is reset first, so a recycled row does not keep subMargin from an
            // earlier bind.
            layoutParams.topMargin = 0;
            // When both lines are off, the first message is used and the margin stays 0. The
            // second message, with subMargin above it, is used only when the body line shows and
            // the footer line does not.
            if (!showHrfLine) {
                holder.summaryText.setText("\u6682\u672a\u5f00\u76d8\u80dc\u5e73\u8d1f\u73a9\u6cd5");
            } else if (!showHrletLine) {
                holder.summaryText.setText("\u6682\u672a\u5f00\u76d8\u8ba9\u7403\u80dc\u5e73\u8d1f\u73a9\u6cd5");
                layoutParams.topMargin = subMargin;
            }
            // The summary shows only when at least one of the two lines is hidden.
            holder.summaryText.setVisibility(showHrfLine && showHrletLine ? View.GONE : View.VISIBLE);
        }
        // 绑定check事件
        OrdersSelectionManager selectManager = new OrdersSelectionManager(againstDataBean, playType,
                selectedMatches, this, false);
        // A fresh selection manager on each bind ties the boxes to this row's match and to the
        // shared selectedMatches list.
        bindCheckBoxes(holder, againstDataBean, selectManager);
        // The discount text is styled on every bind, filled when the match is marked selected and
        // white otherwise, so a recycled row never keeps an old look.
        if (againstDataBean.isSelectedBqc()) {//混合投注选中
            holder.discountText.setBackgroundResource(ResourceHelper.getInstance(context).getColorResId("jclq_btn_bg"));
            holder.discountText.setTextColor(Color.WHITE);
        } else {//混合投注未选中
            holder.discountText.setBackgroundResource(ResourceHelper.getInstance(context).getColorResId("white"));
            holder.discountText.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jc_item_show_detail_text_color")));
        }
        return convertView;
    }

    private boolean isSfcOnlyPlay(boolean sfc, JdJCAgainstDataBean bean) {
        // With sfc set, isHDOnlyHasSfcPlay decides; otherwise isOnlyHasSfcPlay does.
        return sfc ? bean.isHDOnlyHasSfcPlay() : bean.isOnlyHasSfcPlay();
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows handle taps through their own listeners, so the list never selects them.
        return false;
    }

    @Override
    public List<JdJCAgainstDataBean> getSelectedList() {
        // Returns the shared list itself, so callers see the adapter's selection and can change
        // it.
        return selectedMatches;
    }

    @Override
    public int getPlayType() {
        // The ranges are checked in order, the bounds are inclusive, and the first hit wins.
        // Selected keys {3, 16} miss the first two ranges and give 6; {10, 20} give 4 because 6 to
        // 14 is tested first; no selection gives 8. The result is also stored in columnCount.
        if (hasSelectionInRange(6, 14)) {
            columnCount = 4;
        } else if (hasSelectionInRange(23, 53)) {
            columnCount = 4;
        } else if (hasSelectionInRange(15, 22)) {
            columnCount = 6;
        } else {
            columnCount = 8;
        }
        return columnCount;
    }

    private boolean hasSelectionInRange(int start, int end) {
        boolean result = false;
        // Scans the chosen keys of every selected match. The break leaves only the inner loop, but
        // result stays true once set.
        for (JdJCAgainstDataBean bean : selectedMatches) {
            Set<Integer> selectedKeys = bean.selectedStateMap.keySet();
            for (Integer key : selectedKeys) {
                if (key >= start && key <= end) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void onSelectionChanged() {
        // Reports the new selection count to the hosting activity whenever a row's choices change.
        notifyActivityChanged(getSelectedCount());
    }


    /**
     * Keeps the row and match captured at bind time, so the dialog opens for the match the row
     * showed when this listener was set.
     */
    public class PlayClickListener implements View.OnClickListener {
        private DetailItemHolder holder;
        private JdJCAgainstDataBean bean;

        public PlayClickListener(DetailItemHolder holder, JdJCAgainstDataBean againstDataBean) {
            this.holder = holder;
            this.bean = againstDataBean;
        }

        @Override
        public void onClick(View v) {
            // Only the detail button and the discount text open the dialog; clicks from any other
            // view do nothing.
            if (v.getId() == ResourceHelper.getInstance(context).getIdResId("detailBtn")
                    || v.getId() == ResourceHelper.getInstance(context).getIdResId("showAllPaly")) {
                // Without an activity there is no overlay to show the dialog on, so the click is
                // ignored.
                if (activity == null) return;
                // The dialog gets its own selection manager on the shared list, so choices made in
                // it change the same selection as the row's boxes.
                OrdersSelectionManager selectManager = new OrdersSelectionManager(bean, playType,
                        selectedMatches, MixedPlayAdapter.this, false);

                RecommendBuyDialog dialog = RecommendBuyDialog.getInstance(context, bean, selectManager, holder, selectedMatches, false);

                dialog.show(activity.overlayLayout, playType, singleMode);
            }

        }

    }


}
