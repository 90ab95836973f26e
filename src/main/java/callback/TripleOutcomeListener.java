package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用三步数据返回监听
 */
public interface TripleOutcomeListener {

    /** 结果返回（无类型） **/
    void onGoldExchanged(ReturnBean returnBean);

    /** 第二步 结果返回 **/
    void onSignStatusLoaded(ReturnBean returnBean, String returnType);

    /** 第三步 结果返回 **/
    void onSignToGoldResult(ReturnBean returnBean, String returnType);


}
