package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用数据返回监听
 */
public interface SingleActionListener {

    /** 结果返回 **/
    void onServiceResult(ReturnBean returnBean, String returnType);

}
