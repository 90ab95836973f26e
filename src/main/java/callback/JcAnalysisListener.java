package callback;

import android.widget.LinearLayout;

import com.briderel.model.BaseBean;
import com.briderel.model.JCAnalysisBean;

/**
 * 分析数据接口
 */
public interface JcAnalysisListener {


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
    void onJcAnalysisRendered(BaseBean baseBean, JCAnalysisBean jcAnalysisBean, LinearLayout mLinearLayout, String requestTag);

    /**
     * 分析数据返回失败
     */
    void onAnalysisFailed(BaseBean returnBean, String requestTag);

}
