/*
 * Callback for basketball analysis results; each method takes a type string that the presenter
 * fills with the request's callback tag.
 */
package app.callback2;

import android.widget.LinearLayout;

import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdLqJCAnalysisBean;

/**
 * 篮球分析数据回调
 */
public interface BasketballAnalysisListener {

    void onUpdateAnalysisData(JdBaseBean analysisData, String type);

    void onUpdateLqBaseAnalysisData(JdBaseBean baseBean, JdLqJCAnalysisBean analysisBean, LinearLayout layout, String type);

    void onUpdateOddsDetail(JdBaseBean analysisData, String type, int position);

    void onUpdateBiFaDetail(JdBaseBean analysisData, String type);

}
