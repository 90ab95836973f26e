/*
 * Builds the request that asks the server to send an SMS for the current session. The constructor
 * puts the session id into the extra parameters as a JSESSIONID cookie and takes the read timeout
 * from the ClientPayOutTime setting, defaulting to 60. buildRequest only sets the trade id and
 * returns the shared parameter object.
 */
package payment.request;

import app.context.ContextHolder;

import com.payeco.android.plugin.pub.PluginConfig;
import com.payeco.android.plugin.util.CheckUtil;
import com.payeco.android.plugin.util.DeviceUtil;
import com.payeco.android.plugin.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class SendSmsRequest {

    private SendSmsParams request;

    public SendSmsRequest() {
        int readTimeout = 60;
        String sRealTightTimeout = PluginConfig.getValue(ContextHolder.getContext(), "ClientPayOutTime");
        if(!CheckUtil.isEmpty(sRealTightTimeout)){
            try {
                readTimeout = Integer.parseInt(sRealTightTimeout);
            }catch (Exception e){
                LogUtil.error(DeviceUtil.getStackTraceString(e));
            }
        }
        Map<String, String> map = new HashMap<String, String>();
        // The session id is read once at construction, so a later change to it does not reach this
        // request.
        map.put("Cookie", "JSESSIONID="+PluginConfig.getSessionId());
        request = new SendSmsParams(map, -1, readTimeout);
    }

    public BaseRequest buildRequest() {
        request.setTradeId("sendSmsForSessionJSON");
        return request;
    }

    private class SendSmsParams extends BaseRequest {

        private String tradeId = "tradeId";

        public SendSmsParams(Map<String, String> extraParams, int connectTimeout, int readTimeout) {
            super(extraParams, connectTimeout, readTimeout);
        }

        public String getTradeId() {
            return getParam(tradeId);
        }

        public void setTradeId(String tradeId) {
            putParam(this.tradeId, tradeId);
        }
    }
}
