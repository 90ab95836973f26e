package callback;

import com.briderel.model.ReturnBean;

/**
 * 连续两次通用数据返回监听
 */
public interface PairOutcomeListener {

    /** 第一次 结果返回 **/
    void onAndroidConfigLoaded(ReturnBean returnBean, String returnType);
    /** 第二次 结果返回 **/
    void onExchangeLimitLoaded(ReturnBean returnBean, String returnType);


}
