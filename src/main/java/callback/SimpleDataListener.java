/*
 * Single result callback taking a ReturnBean and a returnType string, nothing else.
 */
package callback;

import com.briderel.model.ReturnBean;

/** 通用数据返回监听 **/
public interface SimpleDataListener {

    void onSimpleResult(ReturnBean returnBean, String returnType);

}
