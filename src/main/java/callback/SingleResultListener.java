package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用数据返回监听
 */
public interface SingleResultListener {

    /** 结果返回 **/
    void onInfoResult(ReturnBean returnBean,String returnType);

}
