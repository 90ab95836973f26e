package callback;

import com.briderel.model.ReturnBean;

/**
 * 连续两次通用数据返回监听
 */
public interface PairResultListener {

    /** 第一次 结果返回 **/
    void onPrimaryResult(ReturnBean returnBean, String returnType);
    /** 第二次 结果返回 **/
    void onSecondaryResult(ReturnBean returnBean, String returnType);

}
