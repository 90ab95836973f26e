package callback;

import com.briderel.model.LotteryBetSitesBean;

import java.util.List;

/**
 * 获取彩种站点接口
 */
public interface BetSitesListener {

    /**
     * 获取该彩种支持的站点
     */
    void onBetSitesLoaded(List<LotteryBetSitesBean> betSitesList, String currentLottery);

}
