/*
 * Football counterpart of the basketball analysis callbacks; its base-analysis method takes a
 * JdJCAnalysisBean and the layout to fill, and each method carries a type tag.
 */
package app.callback2;

import android.widget.LinearLayout;

import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdJCAnalysisBean;

/**
 * 足球分析数据回调
 */
public interface FootballAnalysisListener {

    void onUpdateOddsDetail(JdBaseBean analysisData, String type, int position);

    void onUpdateAnalysisData(JdBaseBean analysisData, String type);

    void onUpdateBaseAnalysisData(JdBaseBean analysisData, JdJCAnalysisBean oddsData, LinearLayout layout, String type);

    void onUpdateBiFaDetail(JdBaseBean analysisData, String type);

}
