package callback;

import com.briderel.model.ReturnBean;

/**
 * 提示数据返回监听：详情与列表各一个回调
 */
public interface PairActionListenerQ {

    void onRequestProgress(ReturnBean returnBean, String requestTag);

    void onRequestSuccess(ReturnBean returnBean, String requestTag);

}
