package callback;

import com.briderel.model.BaseBean;

/**
 * 通用数据返回监听
 */
public interface BaseDataListener {

    /**加载接口数据返回 **/
    void onLoadResult(BaseBean baseBean, String tag);

    /**保存接口数据返回 **/
    void onSaveResult(BaseBean baseBean, String tag);

}
