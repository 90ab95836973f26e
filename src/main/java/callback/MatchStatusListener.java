package callback;

import com.briderel.model.ReturnBean;

/**
 * 对阵数据回调接口
 */
public interface MatchStatusListener {

    /** 第一类数据返回 */
   void onPhoneCodeLoginResult(ReturnBean returnBean, String requestTag);

    /** 第二类数据返回 */
    void onCaptchaImageLoaded(ReturnBean returnBean, String requestTag);

    /** 第三类数据返回 */
    void onPhoneCodeSent(ReturnBean returnBean, String requestTag);

}
