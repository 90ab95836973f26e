package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用数据返回监听
 */
public interface MultiResultListener {

    /**
     * Methods are declared out of numeric order, sixth first. Implementers must still supply all
     * nine, since each is a distinct abstract method.
     */
    void onSixthResult(ReturnBean returnBean, String returnType);

    void onSeventhResult(ReturnBean returnBean, String returnType);

    /**
     * The first result is declared third, so match calls by name, not by position.
     */
    void onFirstResult(ReturnBean returnBean, String returnType);

    void onEighthResult(ReturnBean returnBean, String returnType);

    void onNinthResult(ReturnBean returnBean, String returnType);

    void onSecondResult(ReturnBean returnBean, String returnType);

    void onThirdResult(ReturnBean returnBean, String returnType);

    void onFourthResult(ReturnBean returnBean, String returnType);

    void onFifthResult(ReturnBean returnBean, String returnType);

}
