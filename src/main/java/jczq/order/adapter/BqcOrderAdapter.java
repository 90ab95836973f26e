/*
 * Order-list adapter whose ticket codes and odds lists come from a FootballMixBetBuilder, while
 * its banker limit follows the option codes the user has picked. getMaxSelect recomputes maxSelect
 * from every match's selectedStateMap keys before returning it. canPickMoreDan reads the field
 * directly, so it sees the value from the most recent getMaxSelect or updateMaxSelect call. Row
 * drawing and banker counting come unchanged from the base class.
 */
package jczq.order.adapter;

import android.content.Context;

import com.briderel.component.AgainstListItems;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.UiUtils;

import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * 竞彩订单适配器
 *
 * 设胆上限根据已选玩法的编号区间动态计算
 */
public class BqcOrderAdapter extends BaseAgainstAdapter {
    protected final int pageSize = 10;
    /** 线划像素度 **/
    int lineWidth = 0;
    private int paddingPx = 0;

    com.briderel.activity.lottery.code.jc.zq.ZqMatchResultEncoder mixBuilder;

    private Vector<AgainstListItems.AgainstItemHolder> holderPool = new Vector<AgainstListItems.AgainstItemHolder>();
    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param jczqOrderList 比赛数据集合
     * @param showDan 是否显示胆码
     * @param zqDanLimitType 玩法class
     * @param hideDan 是否隐藏胆码
     * @param detailMode 是否使用详情模式
     */
    public BqcOrderAdapter(Context context, List<JCAgainstDataBean> jczqOrderList,
                           boolean showDan, String zqDanLimitType, boolean hideDan, boolean detailMode) {
        super(context, jczqOrderList, showDan, zqDanLimitType, hideDan, detailMode);
        codeBuilder = new com.briderel.activity.lottery.code.jc.zq.FootballMixBetBuilder(context);
        lineWidth = UiUtils.dpToPx(0.5f, context);
        paddingPx = UiUtils.dpToPx(15, this.context);
        // The hideDan argument is also stored as hasSfc, which chooses the test that isSfcOnly
        // applies.
        this.hasSfc = hideDan;
    }

    /**
     * 获取列表项数量
     */
    @Override
    public int getCount() {
        return matches == null ? 0 : matches.size();
    }

    @Override
    public Object getItem(int position) {
        return matches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public List<JCAgainstDataBean> getCancelSelectedTeams() {
        return cancelSelectedTeams;
    }

    @Override
    public String buildTicket(String playType, List<JCAgainstDataBean> selectedMatches) {
        // All four build methods delegate to the codeBuilder created in the constructor and pass
        // the play type through unchanged.
        return codeBuilder.buildTicketCode(playType, selectedMatches);
    }

    @Override
    public String buildDanTicket(String playType, List<JCAgainstDataBean> selectedMatches) {
        return codeBuilder.buildTicketCodeWithOdds(playType, selectedMatches);
    }

    @Override
    public List<double[]> buildOdds(List<JCAgainstDataBean> selectedMatches) {
        return codeBuilder.getMaxOddsPerGroup(selectedMatches);
    }

    @Override
    public List<double[]> buildDanOdds(List<JCAgainstDataBean> selectedMatches) {
        return codeBuilder.getSelectedOdds(selectedMatches);
    }

    private boolean hasSfc = false;

    private boolean isSfcOnly(boolean hasSfc, JCAgainstDataBean againstBean){
        if(hasSfc){
            return againstBean.isHDOnlyHasSfcPlay();
        }else {
            return againstBean.isOnlyHasSfcPlay();
        }
    }

    @Override
    public int getMaxSelect() {
        // Recomputed on each read because selections can change between calls.
        updateMaxSelect();
        return maxSelect;
    }

    /**
     * 根据已选玩法的编号区间更新最大选择数量
     */
    public void updateMaxSelect() {
        // The ranges are tested in order and the first hit wins. Any code in 6–14 or 23–53 gives
        // 4, otherwise any code in 15–22 gives 6, otherwise 8. Example: keys {16, 30} give 4,
        // because 23–53 is checked before 15–22. No selections at all give 8.
        if (hasSelectionInRange(6, 14)) {
            maxSelect = 4;
        } else if (hasSelectionInRange(23, 53)) {
            maxSelect = 4;
        } else if (hasSelectionInRange(15, 22)) {
            maxSelect = 6;
        } else {
            maxSelect = 8;
        }
    }

    /**
     * Both bounds are inclusive. The scan stops at the first key in range across all matches.
     */
    private boolean hasSelectionInRange(int start, int end) {
        for (JCAgainstDataBean matchData : matches) {
            Set<Integer> keys = matchData.selectedStateMap.keySet();
            for (Integer stateCode : keys) {
                if (stateCode >= start && stateCode <= end) {
                    return true;
                }
            }
        }
        return false;
    }

}
