/*
 * Translates top-bar events into state changes on HistoryBetBaseLayout: back closes the chart
 * screen, and a play selection switches the layout's play method and rebuilds its view.
 */
package com.briderel.component.chartbet;

import android.content.Context;

import com.briderel.activity.notice.HighLotteryHistoryQuery;
import com.briderel.component.CommonLotteryTopLayout;

/**
 * 顶部玩法切换监听
 */
class HistoryBetTopListener implements CommonLotteryTopLayout.TopViewClickListener {

    final HistoryBetBaseLayout layout;

    HistoryBetTopListener(HistoryBetBaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onBackClicked() {
        Context ctx = layout.context;
        // If the context is another activity type, back does nothing here.
        if (ctx instanceof HighLotteryHistoryQuery) {
            ((HighLotteryHistoryQuery) ctx).finishWithResult();
        }
    }

    @Override
    public void onPtItemSelected(int type, String data) {
        // num is parsed from nums[type]. If nums is null or the text is not numeric, the error is
        // logged and the previous num is kept.
        try {
            layout.num = Integer.valueOf(layout.nums[type]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The state must be set before puTongPlayClick runs and the view is rebuilt, because both
        // read the new play index, tag and state.
        layout.playIndex = type;
        layout.playMethodTag = 1;
        layout.state = layout.pt_types[type];
        layout.puTongPlayClick();
        layout.defaultPromptOfBonus();
        layout.createPTView();
    }

    @Override
    public void onDtItemSelected(int type, String data) {
        // Same sequence as the ordinary case, but with tag 2 and dt_types, and num is left
        // unchanged.
        layout.playIndex = type;
        layout.playMethodTag = 2;
        layout.state = layout.dt_types[type];
        layout.danTuoPlayClick();
        layout.defaultPromptOfBonus();
        layout.createDTView();
    }
}
