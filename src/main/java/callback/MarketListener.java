package callback;

import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/**
 * 盘口数据接口
 */
public interface MarketListener {

    /**
     * 更新盘口数据信息
     */
    void onMarketsLoaded(List<MarketBean> marketList, String requestTag);

    /**
     * 更新盘口数据错误信息
     */
    void onMarketError(ReturnBean returnBeanResult, String requestTag);

}
