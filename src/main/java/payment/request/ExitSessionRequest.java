/*
 * Builds the request that ends the server session and handles its outcome only by logging. The
 * constructor takes the read timeout from the ClientTradeOutTime setting, defaulting to 60, and
 * puts the current session id into the extra parameters as a JSESSIONID cookie. buildRequest then
 * sets the trade code and id and returns the same object each time.
 */
package payment.request;

import app.context.ContextHolder;

import com.payeco.android.plugin.pub.PluginConfig;
import com.payeco.android.plugin.util.CheckUtil;
import com.payeco.android.plugin.util.DeviceUtil;
import com.payeco.android.plugin.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import http.HttpResponse;
import http.ResponseCallback;

/**
 * 退出Session会话
 */
public class ExitSessionRequest implements ResponseCallback {

    private ExitParams request;

    public ExitSessionRequest() {
        int readTimeout = 60;
        String sRealTightTimeout = PluginConfig.getValue(ContextHolder.getContext(), "ClientTradeOutTime");
        if(!CheckUtil.isEmpty(sRealTightTimeout)){
            try {
                // A non-numeric value is logged and 60 stays; a value of 0 or less reaches
                // BaseRequest, which keeps its default of 120.
                readTimeout = Integer.parseInt(sRealTightTimeout);
            }catch (Exception e){
                LogUtil.error(DeviceUtil.getStackTraceString(e));
            }
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", "JSESSIONID="+PluginConfig.getSessionId());
        // -1 keeps BaseRequest's default connect timeout of 10.
        request = new ExitParams(map, -1, readTimeout);
    }

    public BaseRequest buildRequest() {
        request.setTradeCode("exitSession");
        request.setTradeId("exitSession");
        return request;
    }

    @Override
    public void onResponse(HttpResponse response) {
        LogUtil.info("Exit plugin success");
    }

    @Override
    public void onError(Exception e) {
        LogUtil.info("Exit plugin fail");
    }

    private class ExitParams extends BaseRequest {

        private String tradeCode = "TradeCode";
        private String tradeId = "tradeId";

        public ExitParams(Map<String, String> extraParams, int connectTimeout, int readTimeout) {
            super(extraParams, connectTimeout, readTimeout);
        }

        public String getTradeCode() {
            return getParam(tradeCode);
        }

        public void setTradeCode(String tradeCode) {
            putParam(this.tradeCode, tradeCode);
        }

        public String getTradeId() {
            return getParam(tradeId);
        }

        public void setTradeId(String tradeId) {
            putParam(this.tradeId, tradeId);
        }
    }
}
