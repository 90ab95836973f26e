/*
 * Shared base for list adapters that show the matches on a football order page, where each row is
 * a JcZqOrderAgainstView bound to one JCAgainstDataBean from the shared matches list. A match
 * counts as selected when its selectedStateMap is non-empty. countSelectedMatches and countDan are
 * derived from that test, and canPickMoreDan, canAddDan and checkDanRules compare those counts
 * against maxSelect - 1 and against selected count minus two. Subclasses supply ticket codes and
 * odds lists through the four abstract build methods, and the replay getters at the end simply
 * forward to them. The constructor sets the text colors, the orders activity reference and the
 * refresh listener from the context before any row is drawn.
 */
package jczq.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.activity.lottery.jc.JCOrdersActivity;
import com.briderel.activity.lottery.jc.replay.JcReplayAdapter;
import com.briderel.component.AgainstListItems;
import com.briderel.component.jc.JcZqOrderAgainstView;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.LotteryHelper;

import app.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩订单适配器基类
 *
 * 封装订单适配器的通用功能:胆码管理、勾选状态跟踪、数据刷新.
 * 子类实现编码构建等玩法特定逻辑.
 */
public abstract class BaseAgainstAdapter extends BaseAdapter implements JcReplayAdapter.BaseReplayAdapter {

    protected final int maxItems = 10;

    /**是否显示胆码**/
    protected boolean showDan = true;
    /**是否隐藏胆码**/
    protected boolean hideDan = false;
    /**是否使用详情模式**/
    protected boolean detailMode = false;

    /**上下文对象**/
    protected Context context;
    /**LayoutInflater对象**/
    protected LayoutInflater inflater;
    /**比赛数据集合**/
    protected List<JCAgainstDataBean> matches;
    /**玩法class**/
    protected String playType;
    /**胜平负文本颜色**/
    protected int spfTextColor = 0;
    /**让球胜平负文本颜色**/
    protected int rqspfTextColor = 0;
    /**订单页面**/
    protected JCOrdersActivity ordersActivity = null;

    /**
     * Banker ceiling used by canPickMoreDan, which allows at most maxSelect - 1 bankers.
     * Subclasses overwrite it with 4, 6 or 8, and BqcOrderAdapter recomputes it from the current
     * selections.
     */
    protected int maxSelect = 4;

    /**
     * Set in the constructor from a string resource. bindDetailButton falls back to it when a
     * match has no detailBtnText of its own.
     */
    protected String defaultDetailText = "";

    public int[] checkBoxIds = new int[]{R.id.jczq_bqc_check01, R.id.jczq_bqc_check02, R.id.jczq_bqc_check03, R.id.jczq_bqc_check04,
            R.id.jczq_bqc_check05, R.id.jczq_bqc_check06, R.id.jczq_bqc_check07, R.id.jczq_bqc_check08, R.id.jczq_bqc_check09};

    protected com.briderel.activity.lottery.code.jc.zq.FootballMixBetBuilder codeBuilder;
    /**
     * Set only when the host context implements OnRefreshListener and null otherwise.
     * notifyRefresh checks for null, and the same reference is handed to every row's
     * JCMatchSelectionHelper.
     */
    protected JCMatchSelectionHelper.OnRefreshListener refreshListener;

    /**是否是金彩类型**/
    protected boolean valreDex = false;

    /**
     * One list instance shared by this adapter, every row view and every selection helper built in
     * getView, so all of them read and write the same collection.
     */
    protected List<JCAgainstDataBean> cancelSelectedTeams = new ArrayList<JCAgainstDataBean>();


    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param matches 比赛数据集合
     * @param showDan 是否显示胆码
     * @param playType 玩法class
     * @param hideDan 是否隐藏胆码
     * @param detailMode 是否使用详情模式
     */
    public BaseAgainstAdapter(Context context, List<JCAgainstDataBean> matches, boolean showDan, String playType, boolean hideDan, boolean detailMode) {
        this.context = context;
        this.matches = matches;
        this.playType = playType;
        this.showDan = showDan;
        inflater = LayoutInflater.from(context);
        this.hideDan = hideDan;
        this.detailMode = detailMode;
        // loadTextColors is overridable and is called from this constructor, so a subclass
        // override runs before that subclass's own field initializers and constructor body have
        // executed.
        loadTextColors();
        bindOrdersActivity();
        bindRefreshListener();
        defaultDetailText = context.getResources().getString(com.briderel.R.string.buy_jc_click_select_text);
    }

    /**
     * 绑定刷新监听器
     *
     * 当宿主activity实现了OnRefreshListener接口时,自动绑定
     */
    private void bindRefreshListener() {
        // A host that does not implement the interface leaves refreshListener null, so no refresh
        // callbacks reach it.
        if (context instanceof JCMatchSelectionHelper.OnRefreshListener) {
            refreshListener = (JCMatchSelectionHelper.OnRefreshListener) context;
        }
    }

    /**
     * 加载文本颜色资源
     *
     * 子类可覆写此方法自定义颜色值
     */
    protected void loadTextColors() {
        spfTextColor = context.getResources().getColor(com.briderel.R.color.jczq_spf_text_color);
        rqspfTextColor = context.getResources().getColor(com.briderel.R.color.jczq_rqspf_text_color);
    }

    /**
     * 绑定订单页面引用
     *
     * 当上下文是JCOrdersActivity时,缓存引用以便刷新操作使用
     */
    protected void bindOrdersActivity() {
        if (context instanceof JCOrdersActivity) {
            ordersActivity = (JCOrdersActivity) context;
        }
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Rows are recycled through the holder kept in the view tag. A reused row is reset with
        // setDefaultView before it is rebound to the match at position i.
        AgainstListItems.AgainstItemHolder viewHolder = null;
        if(view == null) {
            viewHolder = new AgainstListItems.AgainstItemHolder();
            view = inflater.inflate(R.layout.buy_jczq_order_listview_layout, null);

            viewHolder.orderView = (JcZqOrderAgainstView) view.findViewById(R.id.itemLayout);

            view.setTag(viewHolder);
        }else {
            viewHolder = (AgainstListItems.AgainstItemHolder) view.getTag();
            viewHolder.orderView.setDefaultView();
        }
        // 获得需要显示的比赛对象
        JCAgainstDataBean jcAgainstDataBean = matches.get(i);
        viewHolder.orderView.setShowDan(showDan);
        viewHolder.orderView.setValreDex(valreDex);
        viewHolder.orderView.initView(playType, jcAgainstDataBean, matches, hideDan, this,
                detailMode, true);
        viewHolder.orderView.setmCancelSelectedTeamList(cancelSelectedTeams);
        // Play type "3011" gets no selection helper and no setMyCheckBox binding. Every other play
        // type gets a fresh helper on each bind, sharing cancelSelectedTeams and refreshListener.
        if(!"3011".equals(playType)) {
            JCMatchSelectionHelper selectionHelper = new JCMatchSelectionHelper(jcAgainstDataBean, playType, cancelSelectedTeams, refreshListener, true);
            viewHolder.orderView.setMyCheckBox(jcAgainstDataBean, selectionHelper);
        }
        /**设置是否显示胆码**/
        viewHolder.orderView.setGameDanShowState();
        viewHolder.orderView.isShowDan();
        return view;
    }

    /**
     * 切换胆码状态
     *
     * @param matchData 当前比赛数据
     * @param viewHolder ViewHolder对象
     * @return 切换是否成功
     */
    public boolean toggleDan(JCAgainstDataBean matchData, AgainstListItems.AgainstItemHolder viewHolder) {
        // Clearing a banker always succeeds and does not check selection. Setting one needs a
        // selected match, then canPickMoreDan, then canAddDan, evaluated left to right, so the
        // first failing check shows its toast and the later one is skipped. Example: with
        // maxSelect 4, five selected matches and two bankers, canPickMoreDan checks 2 < 3 and
        // canAddDan checks 2 < 3, so the third banker is set.
        boolean result = true;
        // 当前处于胆状态
        if (matchData.isDan()) {
            matchData.setDan(false);
            viewHolder.danText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
        } else if (matchData.selectedStateMap.size() > 0 && canPickMoreDan() && canAddDan()) {
            // 已有选择且满足设胆条件
            matchData.setDan(true);
            viewHolder.danText.setTextColor(context.getResources().getColor(com.briderel.R.color.orange4));
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 刷新胆码颜色
     *
     * @param jcAgainstDataBean 当前比赛数据
     * @param holder ViewHolder对象
     */
    public void refreshDanColor(JCAgainstDataBean jcAgainstDataBean, AgainstListItems.AgainstItemHolder holder) {
        if (jcAgainstDataBean.isDan()) {
            holder.danText.setTextColor(context.getResources().getColor(com.briderel.R.color.orange4));
        } else {
            holder.danText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
        }
    }

    /**
     * 刷新胆码显示状态
     *
     * @param holder ViewHolder对象
     * @param matchData 比赛数据
     */
    public void refreshDanVisibility(AgainstListItems.AgainstItemHolder holder, JCAgainstDataBean matchData) {
        // hideDan takes priority over showDan. When the banker is merely not shown, the match's
        // banker flag is also cleared and its color reset, not just hidden.
        if (hideDan) {
            holder.danText.setVisibility(View.GONE);
        } else {
            if (showDan) {
                holder.danText.setVisibility(View.VISIBLE);
            } else {
                matchData.setDan(false);
                holder.danText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
                holder.danText.setVisibility(View.GONE);
            }
        }

        // With two or fewer matches in the list the banker text is hidden regardless of the flags.
        // This agrees with the three-selected-match minimum in canAddDan.
        if(matches.size() <= 2) {
            holder.danText.setVisibility(View.GONE);
        }
    }


    /**
     * 验证胆码规则
     *
     * @return 当前胆码设置是否符合规则
     */
    public boolean checkDanRules() {
        // Final validation, reported with dialogs instead of toasts. Example: 3 selected gives
        // maxDan 1, and 4 selected with 3 bankers gives maxDan 2 and fails. When maxDan is 0 or
        // less, the second branch cannot fire, so fewer than three selected matches pass only when
        // there are no bankers.
        int danCount = countDan();
        int selectedCount = countSelectedMatches();
        int maxDan = selectedCount - 2;
        if (selectedCount < 3 && danCount > 0) {
            LotteryHelper.showSimpleDialog(context, "不符合设胆条件", "错误");
            return false;
        } else if (danCount > maxDan && maxDan > 0) {
            LotteryHelper.showSimpleDialog(context, "胆码不能超过" + maxDan + "个", "错误");
            return false;
        }
        return true;
    }

    /**
     * 判断是否还可以选择更多胆码
     *
     * @return 是否可以添加胆码
     */
    public boolean canPickMoreDan() {
        // Passes while the current banker count is below maxSelect - 1. For example, maxSelect 8
        // permits up to 7 bankers, and the toast reports that same number once the limit is
        // reached.
        if (countDan() < maxSelect - 1) {
            return true;
        } else {
            ToastUtil.showToastMessage(context, "您最多可以选择" + (maxSelect - 1) + "场比赛进行设胆！");
        }
        return false;
    }


    /**
     * 判断是否可以添加胆码
     *
     * @return 是否可以添加胆码
     */
    public boolean canAddDan() {
        // Runs before the new banker is added, so it uses a strict less-than. Example: with 4
        // selected matches maxDan is 2, so adding is allowed with 0 or 1 existing bankers.
        int danCount = countDan();
        int selectedCount = countSelectedMatches();
        int maxDan = selectedCount - 2;
        if (selectedCount < 3) {
            ToastUtil.showToastMessage(context, "请您至少选择3场比赛，才能设胆");
        } else if (danCount < maxDan) {
            return true;
        } else {
            ToastUtil.showToastMessage(context, "胆码不能超过" + maxDan + "个");
        }
        return false;
    }

    /**
     * 统计已选择的比赛数量
     *
     * @return 已选择的比赛数量
     */
    public int countSelectedMatches() {
        int total = 0;
        for (JCAgainstDataBean match : matches) {
            // A match counts once if it has at least one chosen option. Its banker flag plays no
            // part here.
            total = match.selectedStateMap.size() > 0 ? total + 1 : total;
        }
        return total;
    }

    /**
     * 判断是否有选中的比赛
     *
     * @return 是否有选中的比赛
     */
    public boolean hasSelection() {
        // Returns false for a null list, whereas countSelectedMatches and countDan iterate matches
        // without a null check.
        if (matches != null) {
            for (JCAgainstDataBean match : matches) {
                if (match.selectedStateMap.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 统计胆码数量
     *
     * @return 胆码数量
     */
    public int countDan() {
        int danCount = 0;
        for (JCAgainstDataBean match : matches) {
            // Only selected matches are counted, so a banker flag left on a match whose options
            // were all cleared does not add to the total.
            if (match.selectedStateMap.size() > 0 && match.isDan()) {
                danCount++;
            }
        }
        return danCount;
    }

    /**
     * 获取比赛总数
     *
     * @return 比赛总数
     */
    public int getMatchTotal() {
        return matches.size();
    }

    /**
     * 子类实现:构建投注编码
     *
     * @param lotteryCode 彩种编码
     * @param selectedMatches 选中的比赛列表
     * @return 投注编码
     */
    public abstract String buildTicket(String lotteryCode, List<JCAgainstDataBean> selectedMatches);

    /**
     * 子类实现:构建赔率列表
     *
     * @param selectedMatches 选中的比赛列表
     * @return 赔率数组列表
     */
    public abstract List<double[]> buildOdds(List<JCAgainstDataBean> selectedMatches);

    /**
     * 子类实现:构建胆码投注编码
     *
     * @param lotteryCode 彩种编码
     * @param selectedMatches 选中的比赛列表
     * @return 胆码投注编码
     */
    public abstract String buildDanTicket(String lotteryCode, List<JCAgainstDataBean> selectedMatches);

    /**
     * 子类实现:构建胆码赔率列表
     *
     * @param selectedMatches 选中的比赛列表
     * @return 胆码赔率数组列表
     */
    public abstract List<double[]> buildDanOdds(List<JCAgainstDataBean> selectedMatches);

    /**
     * 设置是否显示胆码
     *
     * @param showDan 是否显示胆码
     */
    public void setShowDan(boolean showDan) {
        this.showDan = showDan;
    }

    /**
     * 通知刷新
     */
    public void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * 获取比赛列表
     *
     * @return 比赛列表
     */
    public List<JCAgainstDataBean> getMatches() {
        // Returns the adapter's own list reference, so changes made through it show up in the rows
        // and in every count above.
        return matches;
    }

    public List<JCAgainstDataBean> getCancelSelectedTeams() {
        return cancelSelectedTeams;
    }

    /**
     * 获取最大选择数量
     *
     * @return 最大选择数量
     */
    public int getMaxSelect() {
        return maxSelect;
    }

    /**
     * 绑定队名到UI组件
     *
     * @param holder ViewHolder对象
     * @param match 比赛数据
     */
    protected void bindTeamNames(AgainstListItems.AgainstItemHolder holder, JCAgainstDataBean match) {
        // Any exception from the holder or the bean getters is printed and swallowed. The row may
        // then be left partly or wholly unbound rather than crashing the list.
        try {
            holder.homeTeamText.setText(match.getHomeTeam());
            holder.guestTeamText.setText(match.getGuestTeam());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除比赛,并通知Activity刷新
     *
     * @param match 要移除的比赛
     */
    protected void removeMatch(JCAgainstDataBean match) {
        // The match's selections are cleared before it is removed, so anything still holding the
        // bean sees it unselected. Only a JCOrdersActivity host is told to refresh.
        if (matches.contains(match)) {
            match.clearSelectedState();
            matches.remove(match);
            if (context instanceof JCOrdersActivity) {
                ordersActivity.onRefresh();
            }
        }
    }

    /**
     * 清除所有胆码
     */
    private void clearDan() {
        for (JCAgainstDataBean match : matches) {
            match.setDan(false);
        }
    }

    /**
     * 绑定详情按钮文本
     *
     * @param holder ViewHolder对象
     * @param match 比赛数据
     */
    protected void bindDetailButton(AgainstListItems.AgainstItemHolder holder, JCAgainstDataBean match) {
        // TextUtils.isEmpty treats both null and "" as missing, so either falls back to
        // defaultDetailText.
        if (TextUtils.isEmpty(match.detailBtnText)) {
            holder.detailButton.setText(defaultDetailText);
        } else {
            holder.detailButton.setText(match.detailBtnText);
        }
    }

    /**
     * 获取比赛数量
     *
     * @return 比赛数量
     */
    public int getMatchCount() {
        // Null-tolerant counterpart of getMatchTotal, which calls size() directly.
        return matches == null ? 0 : matches.size();
    }

    /**
     * 设置金彩类型
     *
     * @param valreDex 是否是金彩
     */
    public void setValreDex(boolean valreDex) {
        this.valreDex = valreDex;
    }

    // JcReplayBetView reads the order's bet data under the replay adapter's names.
    public String getOddsText(String playType, List<JCAgainstDataBean> items) {
        return buildTicket(playType, items);
    }

    /**
     * The ratio table is the subclass's buildOdds result and the probability table is its
     * buildDanOdds result, so both depend entirely on the concrete builder.
     */
    public List<double[]> getRatioTable(List<JCAgainstDataBean> items) {
        return buildOdds(items);
    }

    public List<double[]> getProbTable(List<JCAgainstDataBean> items) {
        return buildDanOdds(items);
    }

    public int countDanMatches() {
        return countDan();
    }

}
