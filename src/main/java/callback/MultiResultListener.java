package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用数据返回监听
 */
public interface MultiResultListener {

    void onResultA(ReturnBean returnBean, String returnType);

    void onResultB(ReturnBean returnBean, String returnType);

    void onResultC(ReturnBean returnBean, String returnType);

    void onResultD(ReturnBean returnBean, String returnType);

    void onResultE(ReturnBean returnBean, String returnType);

    void onResultF(ReturnBean returnBean, String returnType);

    void onResultG(ReturnBean returnBean, String returnType);

    void onResultH(ReturnBean returnBean, String returnType);

    void onResultI(ReturnBean returnBean, String returnType);

}
