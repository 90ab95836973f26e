package callback;

import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/**
 * 期号及投注数据接口
 */
public interface BatchBettingListener {

    /**
     * 更新期号数据信息
     */
    void onBatchesLoaded(List<CurrentBatchCodeBean> currentBatchCodeBeanList, String betBallPlayName, String selectedBetOption);

    /**
     * 更新投注数据信息
     */
    void updateBettingData(String betBallPlayName, ReturnBean returnBean, String requestTag);

}
