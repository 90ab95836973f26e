package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用数据接口
 */
public interface FollowItemListener {

     /** 数据返回 **/
    void onAlertMessagesLoaded(ReturnBean result, String tag);

}
