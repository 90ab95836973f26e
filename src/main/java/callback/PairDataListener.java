package callback;

import com.briderel.model.ReturnBean;

/**
 * 连续两次通用数据返回监听
 */
public interface PairDataListener {

    /** 第一次 结果返回 **/
    void onFirstLoaded(ReturnBean returnBean, String returnType);
    /** 第二次 结果返回 **/
    void onSecondLoaded(ReturnBean returnBean, String returnType);

}
