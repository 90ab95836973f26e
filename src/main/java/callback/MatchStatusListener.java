package callback;

import com.briderel.model.ReturnBean;

/**
 * 对阵数据回调接口
 */
public interface MatchStatusListener {

    /** 第一类数据返回 */
   void onStatusG(ReturnBean returnBean, String isFoot);

    /** 第二类数据返回 */
    void onStatusH(ReturnBean returnBean, String isFoot);

    /** 第三类数据返回 */
    void onStatusI(ReturnBean returnBean, String isFoot);

}
