package callback;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;

/**
 * 足球分析数据接口
 */
public interface ZqAnalysisListener {

    /**
     * 更新足球分析数据
     */
    void onUpdateZqAnalysisData(ReturnBean returnBean, String returnStyle);

    /**
     * 更新基本面
     */
    void onUpdateZqBaseAnalysisData(BaseBean matchBean,
                                    ReturnBean returnBean, LinearLayout mLinearLayout, ImageView matchImage, String requestTag);

    /**
     * 更新赔率详情
     */
    void onUpdateOddsDetail(ReturnBean returnBean, String returnStyle, int position);

    /**
     * 更新必发排名
     */
    void onUpdateBiFaRanking(ReturnBean returnBean, String returnStyle);

    /**
     * 更新实时信息
     */
    void onUpdateZqLiveData(ReturnBean returnBean, String returnStyle);


}
