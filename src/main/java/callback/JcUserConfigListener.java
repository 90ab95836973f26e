/*
 * A single callback that gets the response bean and the tag of the request it answers.
 */
package callback;

import com.briderel.model.ReturnBean;

/**
 * 单条数据返回监听
 */
public interface JcUserConfigListener {

    void onJcUserConfigLoaded(ReturnBean returnBean, String requestTag);

}
