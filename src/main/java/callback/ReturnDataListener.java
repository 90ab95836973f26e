package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用数据返回监听
 */
public interface ReturnDataListener {

    /** 查询类 数据返回 **/
    void onQueryResult(ReturnBean returnBean, String returnType);

    /** 提交类 数据返回 **/
    void onSubmitResult(ReturnBean returnBean, String returnType);

}
