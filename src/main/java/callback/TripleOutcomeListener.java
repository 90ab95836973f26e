package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用三步数据返回监听
 */
public interface TripleOutcomeListener {

    /** 结果返回（无类型） **/
    void onOutcomeOnly(ReturnBean returnBean);

    /** 第二步 结果返回 **/
    void onSecondOutcome(ReturnBean returnBean, String returnType);

    /** 第三步 结果返回 **/
    void onThirdOutcome(ReturnBean returnBean, String returnType);


}
