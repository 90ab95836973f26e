/*
 * Assembles the payment request that carries an order id, an optional password, a mobile number
 * and an SMS code. The constructor takes the read timeout from the ClientPayOutTime setting,
 * defaulting to 60; the setters write straight into the parameter map, send attaches extra
 * parameters, and buildRequest adds the trade id, version and payment flag before returning the
 * same object. buildRequest must run after setPwd, because the flag is computed from whatever
 * password is present at that moment.
 */
package payment.request;

import app.context.ContextHolder;

import com.payeco.android.plugin.pub.PluginConfig;
import com.payeco.android.plugin.util.CheckUtil;
import com.payeco.android.plugin.util.DeviceUtil;
import com.payeco.android.plugin.util.LogUtil;

import java.util.Map;

/**
 * 拼装支付请求
 */
public class PayRequest {

    private PayParams request;

    public PayRequest() {
        int readTimeout = 60;
        String sRealTightTimeout = PluginConfig.getValue(ContextHolder.getContext(), "ClientPayOutTime");
        if(!CheckUtil.isEmpty(sRealTightTimeout)){
            try {
                // An unparsable value is logged and 60 is kept; 0 or less falls back to
                // BaseRequest's 120.
                readTimeout = Integer.parseInt(sRealTightTimeout);
            }catch (Exception e){
                LogUtil.error(DeviceUtil.getStackTraceString(e));
            }
        }
        request = new PayParams(-1, readTimeout);
    }

    /**
     * Only stores the extra parameters on the request object and makes no network call; a map
     * CheckUtil treats as empty leaves earlier extras unchanged.
     */
    public void send(Map<String,String> extraParams) {
        if (!CheckUtil.isEmpty(extraParams)) {
           request.setExtraParams(extraParams);
        }
    }

    public BaseRequest buildRequest() {
        request.setTradeId("pwdItfPay");
        request.setVersion("2.1.0");
        // keyPayflag is "1" when CheckUtil finds the pwd entry empty and "0" otherwise, e.g. after
        // setPwd("123456") it is "0".
        request.setKeyPayflag(
                        CheckUtil.isEmpty(
                                request.getPwd()
                        ) ? String.valueOf(1):
                                String.valueOf(0)
                );
        return request;
    }

    public void setOrderId(String orderId) {
        request.setOrderId(orderId);
    }

    /**
     * Passing null removes the pwd entry through putParam.
     */
    public void setPwd(String pwd) {
        request.setPwd(pwd);
    }

    public void setMobile(String mobile) {
        request.setMobile(mobile);
    }

    public void setSmsCode(String smsCode) {
        request.setSmsCode(smsCode);
    }


    /**
     * Each String field holds a wire key written exactly as it appears in the encoded request,
     * e.g. OrderId and SMSCode.
     */
    private class PayParams extends BaseRequest {

        private String tradeId = "tradeId";
        private String version = "Version";
        private String orderId = "OrderId";
        private String pwd = "pwd";
        private String keyPayflag = "keyPayflag";
        private String mobile = "Mobile";
        private String smsCode = "SMSCode";

        public PayParams(int connectTimeout, int readTimeout) {
            super(connectTimeout, readTimeout);
        }

        public String getTradeId() {
            return getParam(tradeId);
        }

        public void setTradeId(String tradeId) {
            putParam(this.tradeId, tradeId);
        }

        public String getVersion() {
            return getParam(version);
        }

        public void setVersion(String version) {
            putParam(this.version, version);
        }

        public String getOrderId() {
            return getParam(orderId);
        }

        public void setOrderId(String orderId) {
            putParam(this.orderId, orderId);
        }

        public String getPwd() {
            return getParam(pwd);
        }

        public void setPwd(String pwd) {
            putParam(this.pwd, pwd);
        }

        public String getKeyPayflag() {
            return getParam(keyPayflag);
        }

        public void setKeyPayflag(String keyPayflag) {
            putParam(this.keyPayflag, keyPayflag);
        }

        public String getMobile() {
            return getParam(mobile);
        }

        public void setMobile(String mobile) {
            putParam(this.mobile, mobile);
        }

        public String getSmsCode() {
            return getParam(smsCode);
        }

        public void setSmsCode(String smsCode) {
            putParam(this.smsCode, smsCode);
        }
    }






}
