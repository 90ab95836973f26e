package callback;

import com.briderel.model.ReturnBean;

/**
 * 重新加载状态接口
 */
public interface ReloadListener {

    /**
     * 重新加载开始
     */
    void onReloadStart();

    /**
     * 重新加载数据返回
     */
    void onReloadResult(ReturnBean returnBean, String reloadType);

}
