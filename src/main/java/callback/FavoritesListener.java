/*
 * A callback that gets a response bean along with the tag of the request it answers.
 */
package callback;

import com.briderel.model.ReturnBean;

/**
 * 收藏及版本数据返回监听
 */
public interface FavoritesListener {

    void onSimpleData(ReturnBean returnBean, String requestTag);

}
