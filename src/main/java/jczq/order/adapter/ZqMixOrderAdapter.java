/*
 * Order-list adapter that chooses its encoding on each call from LotteryHelper.calcSelectionState
 * over the given matches, using a ZqMatchResultEncoder. State 0 uses the compact encodings. States
 * 1 and 2 encode single options under the fixed play codes "3010" and "3006". Any other state
 * yields an empty ticket string. maxSelect is 8, so up to 7 bankers pass canPickMoreDan.
 */
package jczq.order.adapter;

import android.content.Context;

import com.briderel.component.AgainstListItems;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;
import java.util.Vector;

/**
 * 足球订单适配器
 *
 * 根据选择状态类型构建不同的投注编码
 */
public class ZqMixOrderAdapter extends BaseAgainstAdapter {
    protected final int pageSize = 10;
    int dividerPx = 0;
    private Vector<AgainstListItems.AgainstItemHolder> holderPool = new Vector<AgainstListItems.AgainstItemHolder>();
    com.briderel.activity.lottery.code.jc.zq.ZqMatchResultEncoder mixBuilder;

    public ZqMixOrderAdapter(Context context, List<JCAgainstDataBean> jczqOrderList,
                             boolean showDan, String zqDanLimitType, boolean hideDan, boolean detailMode) {
        super(context, jczqOrderList, showDan, zqDanLimitType, hideDan, detailMode);
        mixBuilder = new com.briderel.activity.lottery.code.jc.zq.ZqMatchResultEncoder(context);
        dividerPx = UiUtils.dpToPx(1, context);
        maxSelect = 8;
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
        // The state is recomputed here and in the next two methods, so each reflects the list
        // passed in that call. Example: state 2 gives encodeSingleOptions("3006", playType,
        // matches), while state 3 gives "".
        int type = LotteryHelper.calcSelectionState(selectedMatches);
        return type == 0 ? mixBuilder.encodeCompact(playType, selectedMatches)
                : type == 1 ? mixBuilder.encodeSingleOptions("3010", playType, selectedMatches)
                : type == 2 ? mixBuilder.encodeSingleOptions("3006", playType, selectedMatches) : "";
    }

    @Override
    public String buildDanTicket(String playType, List<JCAgainstDataBean> selectedMatches) {
        int type = LotteryHelper.calcSelectionState(selectedMatches);
        // Same dispatch as buildTicket using the banker-variant encoders, with state 0 going to
        // encodeCompactNoDan.
        return type == 0 ? mixBuilder.encodeCompactNoDan(playType, selectedMatches)
                : type == 1 ? mixBuilder.encodeWithScores("3010", playType, selectedMatches)
                : type == 2 ? mixBuilder.encodeWithScores("3006", playType, selectedMatches) : "";
    }

    @Override
    public List<double[]> buildOdds(List<JCAgainstDataBean> selectedMatches) {
        int type = LotteryHelper.calcSelectionState(selectedMatches);
        // Only state 0 is treated differently. Every other state, including ones the ticket
        // methods map to "", uses toOddsArrays.
        return type == 0 ? mixBuilder.toAdjustedOdds(selectedMatches) : mixBuilder.toOddsArrays(selectedMatches);
    }

    @Override
    public List<double[]> buildDanOdds(List<JCAgainstDataBean> selectedMatches) {
        // This method does not look at the selection state and always returns toMinOdds.
        return mixBuilder.toMinOdds(selectedMatches);
    }
}
