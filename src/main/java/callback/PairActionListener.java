package callback;

import com.briderel.model.ReturnBean;

/**
 * 连续两次通用数据 处理方法监听
 */
public interface PairActionListener {

    /** 第一次 结果返回 **/
    void onFirstAction(ReturnBean returnBean, String returnType);
    /** 第二次 结果返回 **/
    void onSecondAction(ReturnBean returnBean, String returnType);

}
