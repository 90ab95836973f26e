package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用数据返回监听
 */
public interface SingleOutcomeListener {

    /** 结果返回 **/
    void onOutcome(ReturnBean returnBean, String returnType);

}
