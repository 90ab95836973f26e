/*
 * Receives marketing data, either as a list of market beans or as a server return, tagged by type.
 */
package app.callback2;

import com.velrevel.model.JdMarketBean;
import com.velrevel.model.JdReturnBean;

import java.util.List;

/**
 * 营销数据回调
 */
public interface MarketListener {

    void onMarketData(List<JdMarketBean> markets, String type);

    void onMarketReturn(JdReturnBean result, String type);

}
