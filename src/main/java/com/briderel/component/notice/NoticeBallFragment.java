package com.briderel.component.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.briderel.adapter.AbstractHistoryAdapter;
import com.briderel.adapter.HappyTenHistoryAdapter;
import com.briderel.adapter.Last3dLotteryAdapter;
import com.briderel.adapter.LotteryHistoryAdapter;
import com.briderel.component.CustomPullOutView;
import com.briderel.model.BaseBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;

import java.util.ArrayList;
import java.util.List;

import app.lottery.adapter2.K3HistoryAdapter;
import app.lottery.adapter2.K3HistoryAdapter2;
import app.lottery.adapter2.PokerHistoryAdapter;
import app.lottery.adapter2.RecommendBuyAdapter;

import roboguice.fragment.RoboFragment;

/**
 * 开奖历史：the recent draws of a number lottery, in a list that the bet page pulls down over its
 * balls. The list adapter is picked by the lottery. On the history page the same fragment shows
 * the trend rows (draws, misses and their statistics) that the page works out.
 */
public class NoticeBallFragment extends RoboFragment {

    /**
     * Set while the history is shown as a plain vertical list; a tap on a row leaves that mode.
     */
    boolean verticalListMode = false;
    protected CustomPullOutView pullOutView;
    protected ListView historyList;
    protected AbstractHistoryAdapter adapter;
    protected String lotNo = "";
    protected boolean jbpEnabled = false;
    private boolean headerVisible = true;
    private boolean positionMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pullOutView = new CustomPullOutView(getActivity());
        pullOutView.setOrientation(LinearLayout.VERTICAL);
        historyList = new ListView(getActivity());
        historyList.setOnItemClickListener(new NoticeBallItemClickListener(this));
        pullOutView.addView(historyList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return pullOutView;
    }

    public CustomPullOutView getPullOutView() {
        return pullOutView;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    /**
     * @param jbpEnabled gold-bean lottery, whose draws have no prize pool
     */
    public void setJbpEnabled(boolean jbpEnabled) {
        this.jbpEnabled = jbpEnabled;
    }

    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
        if (adapter != null) {
            adapter.setShowHeader(headerVisible);
        }
    }

    /**
     * With true the trend rows start at the third code of each draw (the last three of five).
     */
    public void setPositionMode(boolean positionMode) {
        this.positionMode = positionMode;
    }

    /**
     * Picks the history list of the lottery: quick three, happy poker, happy ten and 3D-style
     * lotteries each have their own rows, the others (the big-pool ones among them) the common one.
     */
    public void initHistoryAdapter(String lotNo) {
        this.lotNo = lotNo;
        if (LotteryTypeUtil.isKuaiSan(lotNo)) {
            adapter = new K3HistoryAdapter(getActivity());
        } else if ("2009".equals(lotNo)) {
            adapter = new PokerHistoryAdapter(getActivity());
        } else if ("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
            adapter = new HappyTenHistoryAdapter(getActivity());
        } else if ("1002".equals(lotNo) || "2002".equals(lotNo)) {
            adapter = new Last3dLotteryAdapter(getActivity(), lotNo);
        } else {
            adapter = new LotteryHistoryAdapter(getActivity());
        }
        adapter.setLotteryId(lotNo);
        adapter.setShowHeader(headerVisible);
        historyList.setAdapter(adapter);
    }

    /**
     * Picks the trend list of the lottery: quick three, happy poker and eleven-choose-five have their
     * own columns, the others one column per digit 0-9.
     */
    public void initDirectionView(String lotNo) {
        this.lotNo = lotNo;
        if (LotteryTypeUtil.isKuaiSan(lotNo)) {
            adapter = new K3HistoryAdapter2(getActivity());
        } else if ("2009".equals(lotNo)) {
            adapter = new PokerHistoryAdapter(getActivity());
        } else if (LotteryHelper.isElevenXuan5(lotNo)) {
            adapter = new RecommendBuyAdapter(getActivity());
        } else {
            adapter = new app.lottery.adapter2.LotteryHistoryAdapter(getActivity());
        }
        adapter.setLotteryId(lotNo);
        adapter.setShowHeader(headerVisible);
        historyList.setAdapter(adapter);
    }

    /**
     * Scrolls the list of the lottery to the draw at index.
     */
    public void setSelectedIndex(String lotNo, int index) {
        if (lotNo.equals(this.lotNo) && adapter != null && index < adapter.getCount()) {
            historyList.setSelection(index);
        }
    }

    public void setBatchCode(String batchCode) {
        if (adapter != null) {
            adapter.setCurrentBatchCode(batchCode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the draws of a history reply; entries that are no draws are skipped.
     */
    public void updateHistory(String lotNo, List<BaseBean> history) {
        List<PrizeInfoBean> prizeList = new ArrayList<PrizeInfoBean>();
        if (history != null) {
            for (BaseBean bean : history) {
                if (bean instanceof PrizeInfoBean) {
                    prizeList.add((PrizeInfoBean) bean);
                }
            }
        }
        setPrizeList(lotNo, prizeList);
    }

    public void setPrizeList(String lotNo, List<PrizeInfoBean> prizeList) {
        if (adapter == null || !lotNo.equals(this.lotNo)) {
            return;
        }
        adapter.setPrizeList(prizeList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the trend of the draws: per draw its numbers over its row of misses, then the
     * statistic rows (hits, average miss, miss, max streak).
     */
    public void showChart(String lotNo, List<int[]> statRows, List<int[]> missRows, List<PrizeInfoBean> prizeList) {
        if (adapter == null || !lotNo.equals(this.lotNo)) {
            return;
        }
        List<int[]> rows = missRows;
        if (positionMode && missRows != null) {
            rows = new ArrayList<int[]>();
            for (int[] row : missRows) {
                rows.add(row == null || row.length <= 2 ? row : java.util.Arrays.copyOfRange(row, 2, row.length));
            }
        }
        adapter.setNumberRows(rows);
        adapter.setMissRows(statRows);
        adapter.setPrizeList(prizeList);
        adapter.notifyDataSetChanged();
    }

    public void setVerticalListMode(boolean verticalListMode) {
        this.verticalListMode = verticalListMode;
        if (adapter != null) {
            adapter.setExpanded(verticalListMode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Back from the vertical list to the rows that scroll sideways with the bet page.
     */
    void changeHorizontalScrollViewMode() {
        if (adapter != null) {
            adapter.setExpanded(false);
            adapter.notifyDataSetChanged();
        }
        historyList.setSelection(0);
    }

    /**
     * Drops the rows marked in the list.
     */
    public void clearSelected() {
        historyList.clearChoices();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
