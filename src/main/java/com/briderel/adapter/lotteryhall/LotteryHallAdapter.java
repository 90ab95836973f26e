/*
 * RecyclerView adapter for a list of marketing match items, each shown by a MarketingLotteryLayout
 * that is itself the row view. setupBetParams stores the bet dependencies that every bind hands to
 * the layout, along with the item, this adapter, the full list and the position. The most recently
 * bound holder is kept in currentHolder, and the confirm, clear and result methods all act on that
 * one layout, so they need at least one bind first. Balance requests from a layout reach the
 * AdapterBetCallback set by setBetCallback through MarketingLayoutCallback.
 */
package com.briderel.adapter.lotteryhall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.error.FeedbackHandler;

import com.nibbana.classroom.R;
import com.briderel.application.BetSlipState;
import com.briderel.component.lotteryhall.MarketingLotteryLayout;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ReturnBean;
import com.briderel.model.lotteryhall.MarktingAgainstBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;

import java.util.List;

public class LotteryHallAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MarktingAgainstBean> matchList;
    private MarketingViewHolder currentHolder;
    private BetSlipState betConfig;
    private BetAndGiftPojo betAndGiftInfo;
    private UserUtils giftUtils;
    private LotteryHelper betUtils;
    private PersonalInfoService lotteryService;
    private FeedbackHandler imageLoader;

    /**
     * Never reassigned in this class, so showConfirmResult always passes 0.
     */
    private int currentIndex = 0;
    private boolean enabled = true;

    /**
     * Package-private so MarketingLayoutCallback can read it when a layout asks for a balance; it
     * must be set before that happens.
     */
    AdapterBetCallback listener;

    public LotteryHallAdapter(Context context) {
        this.context = context;
    }

    public void setupBetParams(BetSlipState betConfig, BetAndGiftPojo betAndGiftInfo, UserUtils giftUtils, LotteryHelper betUtils, PersonalInfoService lotteryService, FeedbackHandler imageLoader) {
        this.betConfig = betConfig;
        this.betAndGiftInfo = betAndGiftInfo;
        this.giftUtils = giftUtils;
        this.betUtils = betUtils;
        this.lotteryService = lotteryService;
        this.imageLoader = imageLoader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lottery_hall_convenient_page_item_layout, parent, false);
        return new MarketingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each bind overwrites currentHolder, so it points at whichever row was bound last, not
        // necessarily the one the user is looking at.
        currentHolder = (MarketingViewHolder) holder;
        currentHolder.marketingLayout.setbetAndGiftInfo(betConfig, betAndGiftInfo, giftUtils, betUtils, lotteryService, imageLoader);
        currentHolder.marketingLayout.initData(matchList.get(position), this, matchList, position);
        currentHolder.marketingLayout.addRequestBanlanceListener(new MarketingLayoutCallback(this));
    }


    public void showConfirmResult(ReturnBean returnBean) {
        // Sets the enabled flag to true before the layout shows the confirmation.
        setRefreshing(true);
        getCurrentHolder().marketingLayout.toCofrim(returnBean, currentIndex);
    }

    public void clearSelection() {
        getCurrentHolder().marketingLayout.clearSelected();

    }

    public void clearStatistics() {
        getCurrentHolder().marketingLayout.cleanStatisticsChannel();
    }

    public MarketingViewHolder getCurrentHolder() {
        return currentHolder;
    }

    public MarketingLotteryLayout getMarketingLayout() {
        return currentHolder.marketingLayout;
    }

    /**
     * Carries each old item's select flag and multiple onto every new item with the same match
     * number, then swaps the list in; for example, old [A with flag 1, multiple 3] and new [A, B]
     * leaves the new A with flag 1 and multiple 3 and B untouched. If the old list holds two items
     * with one match number, the later one wins. No notify call is made, so callers refresh the
     * RecyclerView themselves.
     */
    public void setConfigList(List<MarktingAgainstBean> matchList) {
        if (this.matchList != null && this.matchList.size() > 0) {
            for (int i = 0; i < this.matchList.size(); i++) {
                MarktingAgainstBean listBean = this.matchList.get(i);
                for (int j = 0; j < matchList.size(); j++) {
                    MarktingAgainstBean marktingAgainstBean = matchList.get(j);
                    if (listBean.getMatchNum().equals(marktingAgainstBean.getMatchNum())) {
                        matchList.get(j).setSelectFlag(listBean.getSelectFlag());
                        matchList.get(j).setMultiple(listBean.getMultiple());
                    }
                }
            }

        }
        this.matchList = matchList;
    }

    @Override
    public int getItemCount() {
        return matchList == null ? 0 : matchList.size();
    }


    public void setBetCallback(AdapterBetCallback listener) {
        this.listener = listener;
    }

    class MarketingViewHolder extends RecyclerView.ViewHolder {
        private MarketingLotteryLayout marketingLayout;

        public MarketingViewHolder(View itemView) {
            super(itemView);
            // The inflated item layout's root must be a MarketingLotteryLayout, or this cast
            // throws.
            marketingLayout = (MarketingLotteryLayout) itemView;
        }
    }

    public interface AdapterBetCallback {
        void requestRefresh();

        void requestBalance(int position);
    }

    public void setResultBean(ReturnBean returnBean, int position) {
        getCurrentHolder().marketingLayout.toConfrim(returnBean, position);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setRefreshing(boolean enabled) {
        this.enabled = enabled;
    }
}
