package callback;

import com.briderel.model.ReturnBean;

/**
 * 头部数据更新监听
 */
public interface HeaderUpdateListener {

    /** 头部数据返回 **/
    void onHeaderUpdated(ReturnBean returnBean, String requestTag);

}
