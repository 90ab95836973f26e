/*
 * Order-list adapter whose ticket codes and odds lists come from a DualOutcomeBetBuilder, with
 * maxSelect fixed at 8 so up to 7 bankers pass canPickMoreDan. Its own getView replaces the base
 * version. Every row, whatever the play type, gets a fresh JCMatchSelectionHelper and checkbox
 * binding, and the banker-display calls the base getView makes are not made here. Counting, banker
 * rules and removal are inherited unchanged.
 */
package jczq.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.component.AgainstListItems;
import com.briderel.component.jc.JcZqOrderAgainstView;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.UiUtils;

import java.util.List;
import java.util.Vector;

/**
 * 竞彩足球订单适配器
 *
 * 每个比赛项都绑定勾选监听
 */
public class MixedOrderAdapter extends BaseAgainstAdapter {
    com.briderel.activity.lottery.code.jc.zq.DualOutcomeBetBuilder zqBuilder;
    private Vector<AgainstListItems.AgainstItemHolder> holderPool = new Vector<AgainstListItems.AgainstItemHolder>();
    int dividerPx = 0;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AgainstListItems.AgainstItemHolder viewHolder = null;
        // A recycled row is reset with setDefaultView before it is rebound to the match at
        // position i.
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
        // setShowDan, setGameDanShowState and isShowDan are not called in this getView, so the
        // row's banker display is not refreshed here.
        viewHolder.orderView.initView(playType, jcAgainstDataBean, matches, hideDan, this,
                detailMode, true);
        viewHolder.orderView.setValreDex(valreDex);
        viewHolder.orderView.setmCancelSelectedTeamList(cancelSelectedTeams);

        // There is no "3011" exemption here, unlike the base getView: every row gets a new helper
        // sharing cancelSelectedTeams and refreshListener.
        JCMatchSelectionHelper selectionHelper = new JCMatchSelectionHelper(jcAgainstDataBean, playType, cancelSelectedTeams, refreshListener, true);
        viewHolder.orderView.setMyCheckBox(jcAgainstDataBean, selectionHelper);
        return view;
    }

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
    public MixedOrderAdapter(Context context, List<JCAgainstDataBean> jczqOrderList,
                             boolean showDan, String zqDanLimitType, boolean hideDan, boolean detailMode) {
        super(context, jczqOrderList, showDan, zqDanLimitType, hideDan, detailMode);
        zqBuilder = new  com.briderel.activity.lottery.code.jc.zq.DualOutcomeBetBuilder(context);
        dividerPx = UiUtils.dpToPx(1, context);
        // Replaces the base default of 4. With 8, canPickMoreDan allows up to 7 bankers.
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
        return zqBuilder.buildCode(playType, selectedMatches);
    }

    @Override
    public String buildDanTicket(String playType, List<JCAgainstDataBean> selectedMatches) {
        return zqBuilder.buildCodeWithOdds(playType, selectedMatches);
    }

    @Override
    public List<double[]> buildOdds(List<JCAgainstDataBean> selectedMatches) {
        // buildOdds uses the builder's max-named odds list and buildDanOdds its min-named list.
        // These become the replay ratio and probability tables.
        return zqBuilder.getMaxOddsList(selectedMatches);
    }

    @Override
    public List<double[]> buildDanOdds(List<JCAgainstDataBean> selectedMatches) {
        return zqBuilder.getMinOddsList(selectedMatches);
    }

}
