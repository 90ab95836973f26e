/*
 * Builds the order-result query request, whose only own parameter is the trade id; any other data
 * arrives through send as extra parameters. The read timeout comes from the ClientTradeOutTime
 * setting, defaulting to 60.
 */
package payment.request;

import app.context.ContextHolder;

import com.payeco.android.plugin.pub.PluginConfig;
import com.payeco.android.plugin.util.CheckUtil;
import com.payeco.android.plugin.util.DeviceUtil;

import java.util.Map;

/**
 * 拼装交易结果查询请求
 */
public class TradeQueryRequest {

    private TradeQueryParams request;

    public TradeQueryRequest() {
        int readTimeout = 60;
        String sRealTightTimeout = PluginConfig.getValue(ContextHolder.getContext(), "ClientTradeOutTime");
        if(!CheckUtil.isEmpty(sRealTightTimeout)){
            try {
                readTimeout = Integer.parseInt(sRealTightTimeout);
            }catch (Exception e){
                // A non-numeric setting leaves the default of 60 in place.
                DeviceUtil.getStackTraceString(e);
            }
        }
        request = new TradeQueryParams(-1, readTimeout);
    }

    /**
     * Stores the map so it can be read back through getExtraParams, and sends nothing; a map
     * CheckUtil treats as empty leaves earlier extras in place.
     */
    public void send(Map<String, String> extraParams) {
        if (!CheckUtil.isEmpty(extraParams)) {
            request.setExtraParams(extraParams);
        }
    }

    public BaseRequest buildRequest() {
        request.setTradeId("internetFinanceOrderQuery");
        return request;
    }


    private class TradeQueryParams extends BaseRequest {

        private String tradeId = "tradeId";

        public TradeQueryParams(int connectTimeout, int readTimeout) {
            super(connectTimeout, readTimeout);
        }

        public String getTradeId() {
            return getParam(tradeId);
        }

        public void setTradeId(String tradeId) {
            putParam(this.tradeId, tradeId);
        }
    }
}
