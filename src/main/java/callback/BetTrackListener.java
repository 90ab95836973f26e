package callback;

import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;

import java.util.List;

/**
 * 投注记录，追号记录，账户明细监听
 */
public interface BetTrackListener {

    /** 获取投注记录 **/
    void onBetRecordsLoaded(List<BetQueryBean> betRecords, ReturnBean result, String payType);

    /** 投注列表数据返回 **/
    void onBetListLoaded(ReturnBean result, String requestTag);

    /** 账户数据返回 **/
    void onAccountLoaded(ReturnBean result, String requestTag);

    /** 获取账户明细 **/
    void onAccountDetailsLoaded(List<AccountDetailQureyBean> AccountDetailRecords, ReturnBean result, String lastQueryDay);

    /** 获取追号详情 **/
    void onTrackDetailsLoaded(List<TrackListDetailBean> trackRecords, ReturnBean result, String totalSize);

    /** 获取追号记录 **/
    void onTrackRecordsLoaded(List<TrackQueryBean> trackQueryBeans, ReturnBean result, String s);

    /** 追号数据返回 **/
    void onTrackLoaded(ReturnBean result, String requestTag);

    /** 获取投注详情 **/
    void onBetDetailsLoaded(List<BetQueryBean> betQueryBeans, ReturnBean result, String selectedBetOption);
}
