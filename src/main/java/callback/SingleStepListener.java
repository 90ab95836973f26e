package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用数据返回监听  单步
 */

public interface SingleStepListener {

    /** 结果返回 **/
    void onGiftResult(ReturnBean returnBean, String returnType);


}
