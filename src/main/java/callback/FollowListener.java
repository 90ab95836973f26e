package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用数据接口
 */
public interface FollowListener {

    /** 第一类数据返回 **/
    void onFirstFollowLoaded(ReturnBean result, String tag);

    /** 第二类数据返回 **/
    void onSecondFollowLoaded(ReturnBean result, String tag);

    /** 第三类数据返回 **/
    void onThirdFollowLoaded(ReturnBean result, String tag);

    /** 第四类数据返回 **/
    void onFourthFollowLoaded(ReturnBean result, String tag);

}
