/*
 * Handles taps on the over/under list of an AnalysisYaPanContentLayout and opens the same odds
 * detail screen as the handicap listener. It sends "sxPanDetail", the size handicap list and the
 * isPlayTxtSize flag, and logs the same statistics event.
 */
package com.briderel.component.analysis;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.jc.analysis.AnalysisZqOddsDetailActivity;
import com.briderel.adapter.BaseRecyclerAdapter;
import com.briderel.util.StatisticsHelper;

import java.util.ArrayList;

/**
 * 大小球跳转到赔率详情页面
 */

class SizeHandicapItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final AnalysisYaPanContentLayout layout;

    SizeHandicapItemClickListener(AnalysisYaPanContentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(View view, int position) {
        // 去掉列表头部后的数据下标
        int index = position - layout.mHeaderFooterAdapter.getHeaderCount();
        // Rows outside the data, such as headers and footers, give an index outside 0..size-1 and
        // are skipped; with two headers, position 2 is index 0.
        if (index >= 0 && index < layout.mYaPanData.getSizeHandicap().size()) {
            Intent intent = new Intent(layout.mContext, AnalysisZqOddsDetailActivity.class);
            intent.putExtra("dataType", "sxPanDetail");
            intent.putExtra("position", index);
            intent.putExtra("eventId", layout.eventId);
            intent.putExtra("lottId", layout.lottId);
            intent.putExtra("isTips", layout.mYaPanData.isPlayTxtSize());
            // The full list goes with the position, so the detail page gets every row's odds plus
            // the tapped row.
            intent.putParcelableArrayListExtra("oddsData", (ArrayList) layout.mYaPanData.getSizeHandicap());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            layout.mContext.startActivity(intent);
            StatisticsHelper.onEvent(layout.mContext, "Yp_gongsi", layout.eventKey);
        }
    }
}
