package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用三步数据返回监听
 */
public interface TripleResultListener {

    /** 第一步 结果返回 **/
    void onLeagueListTopLoaded(ReturnBean returnBean, String returnType);
    /** 第二步 结果返回 **/
    void onFormatTypeSet(ReturnBean returnBean, String returnType);
    /** 第三步 结果返回 **/
    void onUserFormatTableLoaded(ReturnBean returnBean, String returnType);


}
