/*
 * Handles taps on the handicap odds list of an AnalysisYaPanContentLayout. It turns the tapped
 * adapter position into a data index and opens AnalysisZqOddsDetailActivity with the whole
 * handicap odds list and that index. It then logs a statistics event. Every value it reads
 * (adapter, data, context, event id, lottery id, event key) lives on the layout passed in, so that
 * layout's data must be loaded before taps arrive.
 */
package com.briderel.component.analysis;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.jc.analysis.AnalysisZqOddsDetailActivity;
import com.briderel.adapter.BaseRecyclerAdapter;
import com.briderel.util.StatisticsHelper;

import java.util.ArrayList;

/**
 * 亚盘跳转到让球赔率详情页面
 */

class HandicapItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final AnalysisYaPanContentLayout layout;

    HandicapItemClickListener(AnalysisYaPanContentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(View view, int position) {
        // 去掉列表头部后的数据下标
        int index = position - layout.mHeaderFooterAdapter.getHeaderCount();
        // Header rows give a negative index and footer rows give one past the list end, and both
        // are ignored; with one header, position 3 becomes index 2.
        if (index >= 0 && index < layout.mYaPanData.getHandicapOdds().size()) {
            Intent intent = new Intent(layout.mContext, AnalysisZqOddsDetailActivity.class);
            intent.putExtra("dataType", "letGoalDetail");
            intent.putExtra("position", index);
            intent.putExtra("eventId", layout.eventId);
            intent.putExtra("lottId", layout.lottId);
            intent.putExtra("isTips", layout.mYaPanData.isPlayTxt());
            intent.putParcelableArrayListExtra("oddsData", (ArrayList) layout.mYaPanData.getHandicapOdds());
            // Android requires this flag when the context starting the activity is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            layout.mContext.startActivity(intent);
            StatisticsHelper.onEvent(layout.mContext, "Yp_gongsi", layout.eventKey);
        }
    }
}
