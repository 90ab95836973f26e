/*
 * Opens AnalysisZqOddsDetailActivity for a tapped row in the odds list of an
 * AnalysisOuPeiContentLayout, passing the layout's ids and its filtered odds list, then logs an
 * analytics event.
 */
package com.briderel.component.analysis;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.briderel.activity.lottery.jc.analysis.AnalysisZqOddsDetailActivity;
import com.briderel.adapter.BaseRecyclerAdapter;
import com.briderel.model.analysis.OddsKellyBean;
import com.briderel.util.StatisticsHelper;

import java.util.ArrayList;
import java.util.List;

class OuPeiItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    final AnalysisOuPeiContentLayout layout;

    OuPeiItemClickListener(AnalysisOuPeiContentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Adapter positions include header rows, so taking away the header count gives the index
        // into getOddsKellys(). For example, with one header, position 3 is entry 2.
        int newPosition = position - layout.mHeaderFooterAdapter.getHeaderCount();
        // A row opens only when the index is in range and its entry is null or has a non-empty
        // cid. Header rows, footer rows and entries with an empty cid do nothing.
        if (newPosition>=0&&newPosition < layout.mOuPeiData.getOddsKellys().size() &&
                (layout.mOuPeiData.getOddsKellys().get(newPosition) == null || !TextUtils.isEmpty(layout.mOuPeiData.getOddsKellys().get(newPosition).getCid()))) {
            // The position extra indexes getOddsKellys(), while the oddsData extra carries the
            // list returned by getFilterList.
            List<OddsKellyBean> oddsKellyList = layout.getFilterList();
            Intent intent = new Intent(layout.mContext, AnalysisZqOddsDetailActivity.class);
            intent.putExtra("dataType", layout.dataType);
            intent.putExtra("position", newPosition);
            intent.putExtra("eventId", layout.eventId);
            intent.putExtra("lottId", layout.lottId);
            //足球提示玩法
            intent.putExtra("isTips", layout.mOuPeiData.isPlayTxt());
            // The raw cast needs getFilterList to return an ArrayList at runtime, or a
            // ClassCastException is thrown.
            intent.putParcelableArrayListExtra("oddsData", (ArrayList) oddsKellyList);
            // With NEW_TASK, startActivity also works when mContext is not an Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            layout.mContext.startActivity(intent);
            StatisticsHelper.trackEventWithValue(layout.mContext,"Op_gongsi", layout.eventKey);
        }
    }
}
