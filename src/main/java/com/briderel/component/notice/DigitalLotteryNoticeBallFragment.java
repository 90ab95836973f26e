package com.briderel.component.notice;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briderel.adapter.AbstractHistoryAdapter;

/**
 * 开奖历史 of the big-pool lotteries (double colour ball, big lotto): the recent draws with the
 * current prize pool shown over them. Gold-bean pages have no pool.
 */
public class DigitalLotteryNoticeBallFragment extends NoticeBallFragment {

    private TextView poolText;
    private boolean valreDex = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        poolText = new TextView(getActivity());
        poolText.setGravity(Gravity.CENTER);
        poolText.setTextColor(Color.RED);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        poolText.setPadding(padding, padding, padding, padding);
        poolText.setVisibility(View.GONE);
        pullOutView.addView(poolText, 0);
        return root;
    }

    public void setValreDex(boolean valreDex) {
        this.valreDex = valreDex;
    }

    /**
     * Shows the prize pool over the draws; an empty amount or a gold-bean page hides it.
     */
    public void setPoolAmount(String poolAmount, boolean isValreDex) {
        valreDex = isValreDex;
        if (poolText == null) {
            return;
        }
        if (isValreDex || TextUtils.isEmpty(poolAmount)) {
            poolText.setVisibility(View.GONE);
        } else {
            poolText.setText("奖池：" + poolAmount);
            poolText.setVisibility(View.VISIBLE);
        }
    }

    public AbstractHistoryAdapter getAdapter() {
        return adapter;
    }

    /**
     * @return px taken by the pool line over the draws, 0 when it is hidden
     */
    public int getHeaderHeight() {
        return poolText == null || poolText.getVisibility() != View.VISIBLE ? 0 : poolText.getHeight();
    }
}
