package callback;

import android.widget.LinearLayout;

import com.briderel.model.BaseBean;
import com.briderel.model.LqJCAnalysisBean;

/**
 * 分析数据接口
 */
public interface JcAnalysisViewListener {


    /**
     * 分析数据返回
     */
    void onAnalysisLoaded(BaseBean returnBean, String requestTag);

    /**
     * 分析数据返回， 带位置
     */
    void onAnalysisIndexed(BaseBean returnBean, String requestTag, int index);

    /**
     * 分析数据显示到布局
     */
    void onAnalysisRendered(BaseBean matchBean, LqJCAnalysisBean lqJcAnalysisBean, LinearLayout mLinearLayout, String matchNumCn);

    /**
     * 分析数据返回失败
     */
    void onAnalysisFailed(BaseBean returnBean, String requestTag);

}
