package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用数据返回监听
 */
public interface SingleReturnListener {

    /** 结果返回 **/
    void onResult(ReturnBean returnBean,String returnType);

}
