/*
 * Order-list adapter that fills ticket codes and odds from a HalfFullCodeBuilder and otherwise
 * keeps the base row view and banker checks. maxSelect is 4, so canPickMoreDan allows at most 3
 * bankers. buildDanOdds returns null, so getProbTable also yields null for this adapter.
 */
package jczq.order.adapter;

import android.content.Context;

import com.briderel.model.JCAgainstDataBean;

import java.util.List;

public class RqspfOrderAdapter extends BaseAgainstAdapter {
    protected final int pageSize = 10;

    com.briderel.activity.lottery.code.jc.zq.HalfFullCodeBuilder rqspfBuilder;

    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param jczqOrderList 比赛数据集合
     * @param showDan 是否显示胆码
     * @param danLimitType 玩法class
     */
    public RqspfOrderAdapter(Context context, List<JCAgainstDataBean> jczqOrderList,
                             boolean showDan, String danLimitType, boolean hideDan, boolean detailMode) {
        super(context, jczqOrderList, showDan, danLimitType, hideDan, detailMode);
        rqspfBuilder = new com.briderel.activity.lottery.code.jc.zq.HalfFullCodeBuilder(context);

        // With 4, canPickMoreDan stops at 3 bankers.
        maxSelect = 4;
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
        // The two code methods and buildOdds go straight to rqspfBuilder with the caller's play
        // type.
        return rqspfBuilder.buildTicket(playType, selectedMatches);
    }

    @Override
    public String buildDanTicket(String playType, List<JCAgainstDataBean> selectedMatches) {
        return rqspfBuilder.buildTicketWithOdds(playType, selectedMatches);
    }

    @Override
    public List<double[]> buildOdds(List<JCAgainstDataBean> selectedMatches) {
        return rqspfBuilder.getOddsList(selectedMatches);
    }

    @Override
    public List<double[]> buildDanOdds(List<JCAgainstDataBean> selectedMatches) {
        return null;
    }
}
