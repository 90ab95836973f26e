/*
 * A single callback that gets the response bean and the tag of the request it answers.
 */
package callback;

import com.briderel.model.ReturnBean;

/**
 * 个人中心配置数据返回监听
 */
public interface PersonalConfigListener {

    void onDataLoaded(ReturnBean returnBean, String requestTag);

}
