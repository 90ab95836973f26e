package callback;

/**
 * 通用刷新接口
 */
public interface RefreshListener {

    /** 刷新接口 **/
    void refresh();

}
