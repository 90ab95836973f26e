/*
 * Opens the match analysis screen when a live-score row is tapped. The row's bean goes in as an
 * extra, along with its favorite key from LiveScoreAdapter.getFavoriteKey and its event, radar and
 * lottery ids. lotNo is the code name the adapter derived from the lottery id, e.g. "jczq" for id
 * "6".
 */
package app.livescore;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.model.score.JCCurrentScoreDataBean;

class AnalysisClickListener implements View.OnClickListener {
    final LiveScoreAdapter adapter;
    final JCCurrentScoreDataBean bean;
    final String lotNo;

    AnalysisClickListener(LiveScoreAdapter adapter, JCCurrentScoreDataBean bean, String lotNo) {
        this.adapter = adapter;
        this.bean = bean;
        this.lotNo = lotNo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, ZqAnalysisActivity.class);
        intent.putExtra("JCCurrentScoreDataBean", bean);
        intent.putExtra("mfKey", adapter.getFavoriteKey(bean));
        intent.putExtra("event", bean.getEvent());
        intent.putExtra("radarId", bean.getRadarId());
        intent.putExtra("lottId", bean.getLottid());
        intent.putExtra("lotNo", lotNo);
        intent.putExtra("isFromLottery", false);
        adapter.context.startActivity(intent);
    }
}
