/*
 * Order-list adapter that fills ticket codes and odds from a ZqTotalGoalsEncoder and otherwise
 * keeps the base row view and banker checks. maxSelect is 6, so canPickMoreDan allows up to 5
 * bankers. buildDanOdds returns null, so the replay probability table is null here.
 */
package jczq.order.adapter;

import android.content.Context;

import com.briderel.model.JCAgainstDataBean;

import java.util.List;

public class ZjqOrderAdapter extends BaseAgainstAdapter {
    protected final int pageSize = 10;
    com.briderel.activity.lottery.code.jc.zq.ZqTotalGoalsEncoder zjqBuilder;

    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param jczqOrderList 比赛数据集合
     * @param showDan 是否显示胆码
     * @param danLimitType 玩法class
     */
    public ZjqOrderAdapter(Context context, List<JCAgainstDataBean> jczqOrderList,
                           boolean showDan, String danLimitType, boolean hideDan, boolean detailMode) {
        super(context, jczqOrderList, showDan, danLimitType, hideDan, detailMode);
        zjqBuilder = new com.briderel.activity.lottery.code.jc.zq.ZqTotalGoalsEncoder(context);
        maxSelect = 6;
    }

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
        // encodeSingle builds the plain code and encodeWithScores the banker-variant code. Both
        // receive the caller's play type unchanged.
        return zjqBuilder.encodeSingle(playType, selectedMatches);
    }

    @Override
    public String buildDanTicket(String playType, List<JCAgainstDataBean> selectedMatches) {
        return zjqBuilder.encodeWithScores(playType, selectedMatches);
    }

    @Override
    public List<double[]> buildOdds(List<JCAgainstDataBean> selectedMatches) {
        return zjqBuilder.toOddsArrays(selectedMatches);
    }

    @Override
    public List<double[]> buildDanOdds(List<JCAgainstDataBean> selectedMatches) {
        return null;
    }

}
