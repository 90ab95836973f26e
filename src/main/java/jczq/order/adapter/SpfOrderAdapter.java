/*
 * Order-list adapter that fills ticket codes and odds from a CorrectScoreCodeBuilder and draws
 * rows with its own getView. That getView never creates a JCMatchSelectionHelper, so rows are
 * bound without setMyCheckBox. It also adds a setDetailBtnText call that the base view lacks.
 * maxSelect is 4, so at most 3 bankers pass canPickMoreDan, and buildDanOdds returns null.
 */
package jczq.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nibbana.classroom.R;
import com.briderel.component.AgainstListItems;
import com.briderel.component.jc.JcZqOrderAgainstView;
import com.briderel.model.JCAgainstDataBean;

import java.util.List;

/**
 * 竞彩订单适配器
 */
public class SpfOrderAdapter extends BaseAgainstAdapter {
    protected final int pageSize = 10;

    com.briderel.activity.lottery.code.jc.zq.CorrectScoreCodeBuilder spfBuilder;

    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param jczqOrderList 比赛数据集合
     * @param showDan 是否显示胆码
     * @param danLimitType 玩法class
     */
    public SpfOrderAdapter(Context context, List<JCAgainstDataBean> jczqOrderList,
                           boolean showDan, String danLimitType, boolean hideDan, boolean detailMode) {
        super(context, jczqOrderList, showDan, danLimitType, hideDan, detailMode);
        spfBuilder = new com.briderel.activity.lottery.code.jc.zq.CorrectScoreCodeBuilder(context);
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        AgainstListItems.AgainstItemHolder holder = null;
        if (view == null) {
            holder = new AgainstListItems.AgainstItemHolder();
            view = inflater.inflate(R.layout.buy_jczq_order_listview_layout, null);

            holder.orderView = (JcZqOrderAgainstView) view.findViewById(R.id.itemLayout);

            view.setTag(holder);

        } else {
            // A reused row is reset with setDefaultView before rebinding, as in the base getView.
            holder = (AgainstListItems.AgainstItemHolder) view.getTag();
            holder.orderView.setDefaultView();

        }
        // 获得需要显示的比赛对象
        JCAgainstDataBean jcAgainstDataBean = matches.get(i);
        holder.orderView.initView(playType, jcAgainstDataBean, matches, hideDan, this,
                detailMode, true);
        holder.orderView.setValreDex(valreDex);
        holder.orderView.setmCancelSelectedTeamList(cancelSelectedTeams);
        /**设置胆码显示状态**/
        holder.orderView.setGameDanShowState();
        holder.orderView.isShowDan();
        holder.orderView.setShowDan(showDan);
        // Refreshes the detail button text for this match on every bind.
        holder.orderView.setDetailBtnText();

        return view;
    }


    @Override
    public String buildTicket(String playType, List<JCAgainstDataBean> selectedMatches) {
        // The code methods and buildOdds delegate to spfBuilder with the caller's play type
        // unchanged.
        return spfBuilder.buildTicket(playType, selectedMatches);
    }

    @Override
    public String buildDanTicket(String playType, List<JCAgainstDataBean> selectedMatches) {
        return spfBuilder.buildTicketWithOdds(playType, selectedMatches);
    }

    @Override
    public List<double[]> buildOdds(List<JCAgainstDataBean> selectedMatches) {
        return spfBuilder.getOddsList(selectedMatches);
    }

    @Override
    public List<double[]> buildDanOdds(List<JCAgainstDataBean> selectedMatches) {
        return null;
    }

}
