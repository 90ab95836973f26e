package callback;

import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/**
 * 投注数据更新回调接口
 */
public interface BettingUpdateListener {

    /**
     * 更新追号投注数据
     */
    void updateZhuiBettingData(String returnType, ReturnBean returnBean);

    /**
     * 更新投注数据
     */
    void updateBettingData(String returnType, ReturnBean returnBean, String mark);

    /**
     * 更新开奖历史
     */
    void updateLotteryHistory(List<PrizeInfoBean> prizeInfoList, String SCscrollingText, String yesterdayPrizeMsg);

    /**
     * 更新倒计时
     */
    void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int tickCount, String countTime);

    /**
     * 更新奖期
     */
    void updateBatchCode(CurrentBatchCodeBean  currentBatchCodeBean, String betBallPlayName);

    /**
     * 更新投注详情
     */
    void updateBetDetail(ReturnBean returnBean, String isJcBetting);

}
