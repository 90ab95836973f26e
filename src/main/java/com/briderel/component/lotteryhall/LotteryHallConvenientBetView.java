/*
 * Shows a horizontal cover-flow strip of quick-bet items, plus a divider image that appears when
 * the strip is hidden. Callers first hand in bet dependencies through setbetAndGiftInfo, then the
 * item list through initData, which wires one reusable LotteryHallAdapter into the strip. Balance
 * and refresh requests raised by the adapter come back through ConvenientBetCallbackAdapter to the
 * single BalanceRequestListener. The remaining public methods forward selection, result and
 * statistics calls to that same adapter.
 */
package com.briderel.component.lotteryhall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nibbana.classroom.R;
import com.briderel.adapter.lotteryhall.LotteryHallAdapter;
import com.briderel.application.BetSlipState;
import com.briderel.component.recycleview.RecyclerCoverFlow;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ReturnBean;
import com.briderel.model.lotteryhall.MarktingAgainstBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;

import app.error.FeedbackHandler;

import java.util.List;

public class LotteryHallConvenientBetView extends LinearLayout {

    private Context mContext;
    private RecyclerCoverFlow convenientBetLayout;
    private ImageView divideImageView;

    private BetAndGiftPojo betAndGiftPojo;
    private BetSlipState numberBasket;
    private UserUtils userUtils;
    private LotteryHelper publicMethod;
    private PersonalInfoService userCenterService;
    private FeedbackHandler errorHandler;
    /**
     * Created once per view in the constructor and reused by every initList call, so its state
     * carries over between repeated initData calls.
     */
    private LotteryHallAdapter conventientAdapter;
    private List<MarktingAgainstBean> configBeanList;

    public LotteryHallConvenientBetView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lottery_hall_convenient_bet_layout, this);
        convenientBetLayout = (RecyclerCoverFlow) findViewById(R.id.convenientBetLayout);
        divideImageView = (ImageView) findViewById(R.id.divideImageView);

        this.mContext = context;

        conventientAdapter = new LotteryHallAdapter(context);
    }

    public LotteryHallConvenientBetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lottery_hall_convenient_bet_layout, this);
        convenientBetLayout = (RecyclerCoverFlow) findViewById(R.id.convenientBetLayout);
        divideImageView = (ImageView) findViewById(R.id.divideImageView);

        this.mContext = context;

        conventientAdapter = new LotteryHallAdapter(context);
    }


    /**
     * A non-null, non-empty list shows the strip and wires the adapter, while null or empty hides
     * the strip. The divider stays hidden in both cases; only hideBetLayout or checkShowStatus
     * make it appear.
     */
    public void initData(List<MarktingAgainstBean> configBeanList) {
        this.configBeanList = configBeanList;

        if (configBeanList != null && configBeanList.size() > 0) {
            convenientBetLayout.setVisibility(View.VISIBLE);
            divideImageView.setVisibility(View.GONE);
            initList();
        } else {
            convenientBetLayout.setVisibility(View.GONE);
            divideImageView.setVisibility(View.GONE);

        }
    }

    /**
     * Must run before initData with a non-empty list, because initList passes these fields to the
     * adapter at that moment. Later calls only update the stored fields.
     */
    public void setbetAndGiftInfo(BetSlipState numberBasket, BetAndGiftPojo betAndGiftPojo,
                                  UserUtils userUtils, LotteryHelper publicMethod, PersonalInfoService userCenterService,
                                  FeedbackHandler feedbackHandler) {
        this.numberBasket = numberBasket;
        this.betAndGiftPojo = betAndGiftPojo;
        this.userUtils = userUtils;
        this.publicMethod = publicMethod;
        this.userCenterService = userCenterService;
        this.errorHandler = feedbackHandler;
    }

    public void hideBetLayout() {
        convenientBetLayout.setVisibility(View.GONE);
        divideImageView.setVisibility(View.VISIBLE);
    }

    public void hideDivide() {
        divideImageView.setVisibility(View.GONE);
    }

    /**
     * Keeps the divider as the inverse of the strip. For example, after hideBetLayout the strip is
     * GONE, so this makes the divider VISIBLE.
     */
    public void checkShowStatus() {
        if (convenientBetLayout.getVisibility() == View.VISIBLE) {
            divideImageView.setVisibility(View.GONE);
        } else {
            divideImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dependencies reach the adapter before its config list and before it is attached to the
     * strip. Each call installs a fresh callback wrapper around this view.
     */
    private void initList() {
        conventientAdapter.setupBetParams(numberBasket, betAndGiftPojo, userUtils, publicMethod, userCenterService, errorHandler);
        conventientAdapter.setConfigList(configBeanList);

        convenientBetLayout.setFlatFlow(true);
        convenientBetLayout.setAdapter(conventientAdapter);
        conventientAdapter.setBetCallback(new ConvenientBetCallbackAdapter(this));

    }

    /**
     * Package-private so ConvenientBetCallbackAdapter can read it; it holds at most one listener.
     */
    BalanceRequestListener requestBanlanceListener;

    public interface BalanceRequestListener {
        void onRequestBalance(int balance);

        void onRequestRefresh();
    }

    /**
     * Replaces any earlier listener rather than adding to a list.
     */
    public void addRequestBanlanceListener(BalanceRequestListener listener) {
        requestBanlanceListener = listener;
    }

    public void setUserResultBean(ReturnBean bean, int tran) {
        conventientAdapter.setResultBean(bean, tran);
    }

    public void clearSelected() {
        conventientAdapter.clearSelection();
    }

    public void cleanStatisticsChannel(){
        conventientAdapter.clearStatistics();
    }

    public LotteryHallAdapter getConventientAdapter() {
        return conventientAdapter;
    }
}
