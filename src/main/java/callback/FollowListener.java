package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用数据接口
 */
public interface FollowListener {

    /** 第一类数据返回 **/
    void onHotLineLoaded(ReturnBean result, String tag);

    /** 第二类数据返回 **/
    void onPhoneTimeSetLoaded(ReturnBean result, String tag);

    /** 第三类数据返回 **/
    void onNickNameChecked(ReturnBean result, String tag);

    /** 第四类数据返回 **/
    void onUserLevelLoaded(ReturnBean result, String tag);

}
