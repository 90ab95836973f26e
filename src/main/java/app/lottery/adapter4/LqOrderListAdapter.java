/*
 * Binds the order list of chosen basketball matches, one row per team info with a delete icon, a
 * dan badge and either two odds checkboxes or a detail button depending on lotteryId. The
 * constructor creates the one bet builder for lotteryId, and buildBetContent and buildOddsArrays
 * later dispatch to it by id. getView sets each row up and hands a fresh TeamSelector to
 * bindPlayCheckBoxes. OrderItemClickListener routes delete taps to removeItem and badge taps to
 * toggleDan, which consults canSelectMore and canSetDan; checkDanConditions validates the dan
 * count as a whole. Both tap paths cast the context to JdJcLqOrderActivity to call
 * onSelectionChanged.
 */
package app.lottery.adapter4;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevel.activity.lottery.lq.JdJcLqOrderActivity;
import com.velrevel.activity.lottery.lq.TeamSelector;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders;
import com.velrevel.model.JdLqTeamsInfo;

import app.lottery.basketball.LqJczHelper;
import app.lottery.basketball.MixedBetBuilder;
import app.lottery.basketball.SpreadBetBuilder;
import app.lottery.basketball.WinLoseBetBuilder;
import app.toast.ToastUtil;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class LqOrderListAdapter
        extends BaseAdapter
{
    protected Context context;
    protected List<JdLqTeamsInfo> items;
    protected boolean editable;
    protected LayoutInflater inflater;
    protected String lotteryId;
    /**
     * Read only by checkDanConditions for lotteryId 3003, where the shown maximum is one less than
     * this value.
     */
    protected int danLimit = 4;
    /**
     * The dan cap checked in canSelectMore; that method overwrites it with 3 for 3003, and it
     * stays 3 afterwards.
     */
    protected int maxMatches = 7;
    /**
     * Shared with every TeamSelector built in getView and returned as is by getSelectedItems.
     */
    protected List<JdLqTeamsInfo> selectedItems = new ArrayList();
    protected TeamSelector.SelectionCallback selectionListener;
    protected boolean showDan = true;
    private int[] checkBoxIds;
    protected LqJczHelper jczHelper;
    protected WinLoseBetBuilder spfHelper;
    protected SpreadBetBuilder dxfHelper;
    protected MixedBetBuilder hhHelper;
    /**
     * When true, the dan badge is hidden whatever showDan says.
     */
    protected boolean hideDan = false;

    /**
     * The dan parameter goes to hideDan and sfc goes to showDan. Ids 3001 and 3002 both get a
     * WinLoseBetBuilder, 3003 gets LqJczHelper, 3004 SpreadBetBuilder and 3005 MixedBetBuilder;
     * any other id leaves every builder null.
     */
    public LqOrderListAdapter(Context ctx, String lotteryType, boolean dan, boolean sfc)
    {
        this.context = ctx;
        this.lotteryId = lotteryType;
        this.hideDan = dan;
        this.showDan = sfc;
        int[] arrayOfInt = new int[2];
        arrayOfInt[0] = ResourceHelper.getInstance(ctx).getIdResId("jclq_check01");
        arrayOfInt[1] = ResourceHelper.getInstance(ctx).getIdResId("jclq_check02");
        this.checkBoxIds = arrayOfInt;
        this.inflater = LayoutInflater.from(ctx);
        if ("3001".equals(lotteryType)) {
            this.spfHelper = new WinLoseBetBuilder(ctx);
        } else if ("3002".equals(lotteryType)) {
            this.spfHelper = new WinLoseBetBuilder(ctx);
        } else if ("3003".equals(lotteryType)) {
            this.jczHelper = new LqJczHelper(ctx);
        } else if ("3004".equals(lotteryType)) {
            this.dxfHelper = new SpreadBetBuilder(ctx);
        } else if ("3005".equals(lotteryType)) {
            this.hhHelper = new MixedBetBuilder(ctx);
        }
        initSelectionListener();
    }

    public List<JdLqTeamsInfo> getItems()
    {
        return this.items;
    }

    public void setEditable(boolean value) {
        this.editable = value;
    }
    public void setItems(List<JdLqTeamsInfo> items) {
        this.items = items;
    }

    /**
     * If the context does not implement the callback, the listener stays null and is passed as
     * null to every TeamSelector.
     */
    private void initSelectionListener() {
        if ((this.context instanceof TeamSelector.SelectionCallback))
            this.selectionListener = ((TeamSelector.SelectionCallback)this.context);
    }

    public void setShowDan(boolean show)
    {
        this.showDan = show;
    }

    /**
     * Reports zero while items is null, so the list asks for no rows before setItems is called.
     */
    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolders.MatchItemHolder holder;
        if (convertView == null) {
            holder = new ViewHolders.MatchItemHolder();

            convertView = this.inflater.inflate(ResourceHelper.getInstance(this.context).getLayoutResId("recommend_buy_lq_order_list_item"), null);

            holder.iconImage = ((ImageView)convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("lqOlderDeleteIcon")));

            holder.badgeText = ((TextView)convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("lqOrderDanIcon")));

            holder.priceText = ((TextView)convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("homeTeamName")));

            holder.countText = ((TextView)convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("guestTeamName")));

            holder.detailText = ((TextView)convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("rangFenLayout")));

            holder.actionButton = ((Button)convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("showDetailButton")));

            holder.topLayout = ((LinearLayout)convertView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("selectCheckBoxLayout")));

            holder.checkBoxes = new JdMyCheckBox[2];

            for (int i = 0; i < holder.checkBoxes.length; i++) {
                holder.checkBoxes[i] = ((JdMyCheckBox)convertView.findViewById(this.checkBoxIds[i]));
                holder.checkBoxes[i].setTextPaintColorArray(new int[] { this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("text_orange")), -1 });

                holder.checkBoxes[i].setHorizontal(true);

                holder.checkBoxes[i].setPosition(i);

                holder.checkBoxes[i].setBgArray(new int[] { this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("white")), this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("jclq_btn_bg")) });
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolders.MatchItemHolder)convertView.getTag();
        }

        // Within this class lotteryId is set only in the constructor, so these per-id visibility
        // changes are the same for every row and need no reset on recycled views.
        if ("3003".equals(this.lotteryId)) {
            holder.topLayout.setBackgroundColor(this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("transparent")));
        }

        if (("3005".equals(this.lotteryId)) || ("3003".equals(this.lotteryId)))
        {
            holder.actionButton.setVisibility(View.VISIBLE);
            for (int i = 0; i < holder.checkBoxes.length; i++)
                holder.checkBoxes[i].setVisibility(View.GONE);
        }
        else if (("3002".equals(this.lotteryId)) || ("3004".equals(this.lotteryId))) {
            holder.detailText.setVisibility(View.VISIBLE);
        }

        holder.priceText.setText(this.items.get(position).getHomeTeam() + "(主)");
        holder.countText.setText(this.items.get(position).getGuestTeam() + "(客)");
        // For 3001 and 3002, box 1 holds the home win and box 0 the guest win; for 3004, box 0
        // holds G and box 1 holds L. The box index is also the selectedStateMap key read in
        // bindPlayCheckBoxes.
        if ("3001".equals(this.lotteryId)) {
            holder.checkBoxes[1].setCheckTitle("主胜（" + this.items.get(position).getV3() + "）");

            holder.checkBoxes[0].setCheckTitle("客胜（" + this.items.get(position).getV0() + "）");

            holder.checkBoxes[1].setPeiLv(this.items.get(position).getV3());
            holder.checkBoxes[0].setPeiLv(this.items.get(position).getV0());
        } else if ("3002".equals(this.lotteryId)) {
            holder.checkBoxes[1].setCheckTitle("主胜（" + this.items.get(position).getLetVs_v3() + "）");

            holder.checkBoxes[0].setCheckTitle("客胜（" + this.items.get(position).getLetVs_v0() + "）");

            holder.checkBoxes[1].setPeiLv(this.items.get(position).getLetVs_v3());
            holder.checkBoxes[0].setPeiLv(this.items.get(position).getLetVs_v0());
            holder.detailText.setText(this.items.get(position).getLetPoint());
        } else if ("3004".equals(this.lotteryId)) {
            holder.checkBoxes[0].setCheckTitle("大（" + this.items.get(position).getG() + "）");

            holder.checkBoxes[1].setCheckTitle("小（" + this.items.get(position).getL() + "）");

            holder.checkBoxes[0].setPeiLv(this.items.get(position).getG());
            holder.checkBoxes[1].setPeiLv(this.items.get(position).getL());
            holder.detailText.setText(this.items.get(position).getBasePoint());
        }
        else if (("3003".equals(this.lotteryId)) || ("3005".equals(this.lotteryId))) {
            if (TextUtils.isEmpty(this.items.get(position).getDetailBtnText()))
                holder.actionButton.setText(this.context.getResources().getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_buy_jc_click_select_text")));
            else {
                holder.actionButton.setText(this.items.get(position).getDetailBtnText());
            }
        }

        TeamSelector selector = new TeamSelector(this.items.get(position), this.lotteryId, this.selectedItems, this.selectionListener, true);

        bindPlayCheckBoxes(holder, this.items.get(position), selector);

        // One listener serves the button, the delete icon and the badge; onClick tells them apart
        // by view id.
        OrderItemClickListener listener = new OrderItemClickListener(holder, this.items.get(position));
        holder.actionButton.setOnClickListener(listener);

        holder.iconImage.setOnClickListener(listener);

        holder.badgeText.setOnClickListener(listener);

        updateDanColor(this.items.get(position), holder);

        // Runs after updateDanColor because it may clear the dan flag and grey the badge again.
        updateDanVisibility(holder, this.items.get(position));
        return convertView;
    }

    public void updateDanColor(JdLqTeamsInfo item, ViewHolders.MatchItemHolder holder) {
        if (item.isDan())
            holder.badgeText.setTextColor(this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("orange4")));
        else
            holder.badgeText.setTextColor(this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("gray2")));
    }

    /**
     * hideDan takes precedence over showDan. With showDan false the item's dan flag is cleared
     * during binding, so displaying the row changes the model. With two or fewer items the badge
     * is always hidden, which matches canSetDan needing three selected matches.
     */
    public void updateDanVisibility(ViewHolders.MatchItemHolder holder, JdLqTeamsInfo item)
    {
        if (this.hideDan) {
            holder.badgeText.setVisibility(View.GONE);
        } else {
            if (this.showDan) {
                holder.badgeText.setVisibility(View.VISIBLE);
            } else {
                item.setDan(false);
                holder.badgeText.setTextColor(this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("gray2")));

                holder.badgeText.setVisibility(View.GONE);
            }
            if (this.items.size() <= 2) {
                holder.badgeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Run before a delete, because the dan caps depend on how many matches remain.
     */
    private void clearDanFlags() {
        for (JdLqTeamsInfo info : this.items)
            info.setDan(false);
    }

    /**
     * Does nothing if the item is not in the list; otherwise it clears the item's selection state,
     * removes it and notifies the activity, which the cast requires the context to be.
     */
    protected void removeItem(JdLqTeamsInfo item)
    {
        if (this.items.contains(item)) {
            item.clearSelectedState();
            this.items.remove(item);
            ((JdJcLqOrderActivity)this.context).onSelectionChanged();
        }
    }

    /**
     * Each box's checked state comes from selectedStateMap under its own index; a missing key
     * leaves it unchecked, which also clears state left from a recycled row. A new click listener
     * is attached on each call for the current item.
     */
    public void bindPlayCheckBoxes(ViewHolders.MatchItemHolder holder, JdLqTeamsInfo item, TeamSelector selector) {
        for (int i = 0; i < holder.checkBoxes.length; i++) {
            if (item.selectedStateMap.containsKey(Integer.valueOf(i)))
                holder.checkBoxes[i].setChecked(item.selectedStateMap.get(Integer.valueOf(i)).booleanValue());
            else {
                holder.checkBoxes[i].setChecked(false);
            }
            holder.checkBoxes[i].setOnClickListener(new SelectionClickListener(this, item, selector, holder));
        }
    }

    /**
     * Groups checked boxes by index: 0 and 1, then 2 and 3, then 4 and up. For 3005 with boxes 0
     * and 2 checked, the counts are 1, 1 and 0, so it returns true; with boxes 0 and 1 checked,
     * the first count is 2 and it returns false. For other ids it returns true only when fewer
     * than two boxes are checked in total.
     */
    public boolean isValidSelection(JdMyCheckBox[] checkBoxes) {
        int avgSpfCount = 0;
        int avgRfsfCount = 0;
        int avgDxfCount = 0;

        int checkedCount = 0;
        boolean isValid = false;

        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                if (i < 2)
                    avgSpfCount++;
                else if (i < 4)
                    avgRfsfCount++;
                else {
                    avgDxfCount++;
                }
                checkedCount++;
            }
        }
        //若是混合投注，则判断是否每个玩法都少于两个
        if ("3005".equals(this.lotteryId)) {
            if ((avgSpfCount < 2) && (avgRfsfCount < 2) && (avgDxfCount < 2)) {
                isValid = true;
            }
        }
        else if (checkedCount < 2) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Unsetting always succeeds. Setting needs the item to have a selection, then both checks in
     * order; the && stops at the first failure, so only that check's toast appears. Returns false
     * when the flag is left unchanged.
     */
    public boolean toggleDan(JdLqTeamsInfo item, ViewHolders.MatchItemHolder holder) {
        boolean success = true;

        if (item.isDan()) {
            item.setDan(false);
            holder.badgeText.setTextColor(this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("gray2")));
        }
        else if ((item.selectedStateMap.size() > 0) && (canSelectMore()) && (canSetDan())) {
            item.setDan(true);
            holder.badgeText.setTextColor(this.context.getResources().getColor(ResourceHelper.getInstance(this.context).getColorResId("orange4")));
        }
        else {
            success = false;
        }
        return success;
    }
    /**
     * Compares current dans against maxMatches, which is 7 by default or 3 once lotteryId is 3003;
     * for 3003 with 3 dans already set it shows a toast and returns false.
     */
    public boolean canSelectMore() {
        int danCount = countDanSelected();
        if ("3003".equals(this.lotteryId)) {
            this.maxMatches = 3;
        }
        boolean canSelect;
        if (danCount < this.maxMatches) {
            canSelect = true;
        }
        else {
            ToastUtil.showMessage(this.context, "您最多可以选择" + this.maxMatches + "场比赛进行设胆！");

            canSelect = false;
        }

        return canSelect;
    }
    /**
     * Allows at most matchCount minus 2 dans, since the current count must be below that before
     * one more is added. For 5 selected matches the cap is 3: with 2 dans it returns true, and
     * with 3 it shows a toast and returns false.
     */
    public boolean canSetDan() {
        int danCount = countDanSelected();
        int matchCount = countSelectedMatches();
        int maxDanCount = matchCount - 2;

        if (matchCount < 3) {
            ToastUtil.showMessage(this.context, "请您至少选择3场比赛，才能设胆");
            return false;
        }
        if (danCount < maxDanCount) {
            return true;
        }
        ToastUtil.showMessage(this.context, "胆码不能超过" + maxDanCount + "个");
        return false;
    }

    /**
     * A dan flag on an item with no selections is not counted.
     */
    public int countDanSelected() {
        int num = 0;
        for (JdLqTeamsInfo info : this.items) {
            if ((info.selectedStateMap.size() > 0) && (info.isDan()))
                num++;
        }
        return num;
    }

    public int countSelectedMatches() {
        int num = 0;
        for (JdLqTeamsInfo info : this.items) {
            num = info.selectedStateMap.size() > 0 ? num + 1 : num;
        }
        return num;
    }

    /**
     * The lotteryId argument must match the constructor's, since only that builder was created; an
     * unknown id returns an empty string.
     */
    public String buildBetContent(String betType, List<JdLqTeamsInfo> dataSource, String lotteryId) {
        String betContent = "";
        if ("3001".equals(lotteryId)) {
            betContent = this.spfHelper.buildBetString(betType, dataSource, lotteryId);
        }
        else if ("3002".equals(lotteryId)) {
            betContent = this.spfHelper.buildBetString(betType, dataSource, lotteryId);
        }
        else if ("3003".equals(lotteryId)) {
            betContent = this.jczHelper.buildBetString(betType, dataSource, lotteryId);
        }
        else if ("3004".equals(lotteryId)) {
            betContent = this.dxfHelper.buildBetString(betType, dataSource, lotteryId);
        }
        else if ("3005".equals(lotteryId)) {
            betContent = this.hhHelper.buildBetString(betType, dataSource, lotteryId);
        }
        return betContent;
    }

    /**
     * For 3005 the list comes from buildGroupMaxOdds rather than buildOddsList; an unknown id
     * returns null.
     */
    public List<double[]> buildOddsArrays(List<JdLqTeamsInfo> dataSource, String lotteryId) {
        List oddsArrays = null;
        if ("3001".equals(lotteryId)) {
            oddsArrays = this.spfHelper.buildOddsList(dataSource, lotteryId);
        }
        else if ("3002".equals(lotteryId)) {
            oddsArrays = this.spfHelper.buildOddsList(dataSource, lotteryId);
        }
        else if ("3003".equals(lotteryId)) {
            oddsArrays = this.jczHelper.buildOddsList(dataSource);
        }
        else if ("3004".equals(lotteryId)) {
            oddsArrays = this.dxfHelper.buildOddsList(dataSource);
        }
        else if ("3005".equals(lotteryId)) {
            oddsArrays = this.hhHelper.buildGroupMaxOdds(dataSource);
        }
        return oddsArrays;
    }
    /**
     * Needs an adapter built with 3005, the only case in which hhHelper is set.
     */
    public List<double[]> buildHhOdds(List<JdLqTeamsInfo> hhItems) {
        return this.hhHelper.buildOddsList(hhItems);
    }

    /**
     * For 3003 it fails once danLimit (4) dans are set, and the message names danLimit minus 1.
     * For other ids it fails when any dan is set with fewer than 3 selected matches, or when there
     * are more than matchCount minus 2 dans; for example, 4 selected matches with 3 dans exceeds
     * the cap of 2.
     */
    public boolean checkDanConditions() {
        boolean valid = true;

        if ("3003".equals(this.lotteryId)) {
            if (countDanSelected() >= this.danLimit) {
                ToastUtil.showMessage(this.context, "您最多可以选择" + (this.danLimit - 1) + "场比赛进行设胆！");

                valid = false;
            }
        }
        else {
            int safeDanCount = countDanSelected();
            int matchCount = countSelectedMatches();
            int maxDanCount = matchCount - 2;
            if ((matchCount < 3) && (safeDanCount > 0)) {
                RecommendUtil.showAlert(this.context, "不符合设胆条件", "错误");

                valid = false;
            }
            else if ((safeDanCount > maxDanCount) && (maxDanCount > 0)) {
                RecommendUtil.showAlert(this.context, "胆码不能超过" + maxDanCount + "个", "错误");

                valid = false;
            }
        }
        return valid;
    }

    /**
     * Counts every item, selected or not, unlike countSelectedMatches.
     */
    public int getMatchCount() {
        return this.items.size();
    }

    public List<JdLqTeamsInfo> getSelectedItems() {
        return this.selectedItems;
    }

    /**
     * Stops at the first item with any selection; an empty list gives false.
     */
    public boolean hasAnySelection() {
        boolean found = false;
        for (JdLqTeamsInfo info : this.items) {
            if (info.selectedStateMap.size() > 0) {
                found = true;
                break;
            }
        }
        return found;
    }

    public class OrderItemClickListener implements View.OnClickListener {
        private JdLqTeamsInfo info;
        private ViewHolders.MatchItemHolder holder;

        public OrderItemClickListener(ViewHolders.MatchItemHolder holder, JdLqTeamsInfo info) {
            this.holder = holder;
            this.info = info;
        }

        @Override
        public void onClick(View view) {
            // A delete clears every dan flag first, then removes the item. A badge tap notifies
            // the activity only when toggleDan actually changed the flag.
            if (view.getId() == ResourceHelper.getInstance(LqOrderListAdapter.this.context).getIdResId("lqOlderDeleteIcon")) {
                LqOrderListAdapter.this.clearDanFlags();
                LqOrderListAdapter.this.removeItem(this.info);
            } else if ((view.getId() == ResourceHelper.getInstance(LqOrderListAdapter.this.context).getIdResId("lqOrderDanIcon")) && (LqOrderListAdapter.this.toggleDan(this.info, this.holder)))
                ((JdJcLqOrderActivity)LqOrderListAdapter.this.context).onSelectionChanged();
        }
    }
}
