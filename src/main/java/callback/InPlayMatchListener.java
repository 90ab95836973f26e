/*
 * Two callbacks, one per result kind, each getting the response bean and the tag of its request.
 */
package callback;

import com.briderel.model.ReturnBean;

/**
 * 提示数据返回监听：详情与列表各一个回调
 */
public interface InPlayMatchListener {

    void onInPlayMatchesLoaded(ReturnBean returnBean, String requestTag);

    void onMatchPlaysLoaded(ReturnBean returnBean, String requestTag);

}
