/*
 * Callbacks for lottery results: server returns, prize lists and current batch codes. Some also
 * carry a lottery number, a list position or a tag, so the receiver can match each result to its
 * request.
 */
package app.callback2;

import com.velrevel.model.JdCurrentBatchCodeBean;
import com.velrevel.model.JdPrizeInfoBean;
import com.velrevel.model.JdReturnBean;

import java.util.List;

/**
 * 投注、期次与开奖数据回调
 */
public interface LotteryResultListener {

    void onReturn(JdReturnBean result, String tag);

    void onPrizeInfo(List<JdPrizeInfoBean> prizes, String lotno, String tag);

    void onBatchCode(JdCurrentBatchCodeBean batchCode, String tag);

    void onBatchCodeWithIndex(JdCurrentBatchCodeBean batchCode, int position, String tag);

    void onReturnWithMsg(String lotno, JdReturnBean result, String tag);

    void onReturnForKey(String lotno, JdReturnBean result);

    void onRecordReturn(String lotno, JdReturnBean result, String tag);

}
