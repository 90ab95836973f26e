package callback;

import com.briderel.model.BetQueryBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/**
 * 投注记录列表监听
 */
public interface BetListListener {

    /** 列表数据返回 **/
    void onListLoaded(ReturnBean result, String requestTag);

    /** 获取投注记录 **/
    void onItemsLoaded(List<BetQueryBean> betRecords, ReturnBean result);

    /** 列表数据获取失败 **/
    void onListFailed(ReturnBean result, String requestTag);

}
