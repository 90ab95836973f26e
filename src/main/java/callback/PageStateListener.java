package callback;

/**
 * 页面状态接口
 */
public interface PageStateListener {

    /** 页面开始执行 **/
    void onPageStart();

    /** 页面结束执行 **/
    void onPageEnd();

}
