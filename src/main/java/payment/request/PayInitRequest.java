/*
 * Assembles the payment initialisation request, which reports device details, client settings,
 * saved error information and an encrypted communication key. The constructor takes the read
 * timeout from the ClientTradeOutTime setting and creates the inner PayInitParams; setOrderInfo
 * and setMerchOrderId fill the order fields, and buildRequest fills everything else and returns
 * the same parameter object. Each setter writes into BaseRequest's map through putParam under a
 * fixed wire key, so a null value removes that key from the request.
 */
package payment.request;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.payeco.android.plugin.pub.PluginConfig;
import com.payeco.android.plugin.util.CheckUtil;
import com.payeco.android.plugin.util.DeviceUtil;
import com.payeco.android.plugin.util.LogUtil;
import com.payeco.android.plugin.util.PrefsUtil;

import crypto.RsaCrypto;

/**
 * 拼装支付初始化请求
 */
public class PayInitRequest {

    /**
     * The single parameter object shared by the setters and buildRequest; repeated buildRequest
     * calls overwrite the same map entries.
     */
    private PayInitParams request;
    /**
     * Supplied by the caller and used for device lookups, settings and preferences, rather than
     * being read from ContextHolder.
     */
    private Context context;

    public PayInitRequest(Context context) {
        this.context = context;
        int readTimeout = 60;
        String sRealTightTimeout = PluginConfig.getValue(context, "ClientTradeOutTime");
        if(!CheckUtil.isEmpty(sRealTightTimeout)){
            try {
                // A non-numeric setting leaves 60; a value of 0 or less falls back to
                // BaseRequest's 120.
                readTimeout = Integer.parseInt(sRealTightTimeout);
            }catch (Exception e){
                DeviceUtil.getStackTraceString(e);
            }
        }
        // -1 keeps BaseRequest's default connect timeout of 10.
        request = new PayInitParams(-1, readTimeout);
    }

    /**
     * Order fields set earlier through setOrderInfo and setMerchOrderId stay in the map, because
     * this method writes different keys.
     */
    public BaseRequest buildRequest() {

        request.setTradeId("APIPayInit");
        request.setTradeCode("APIPayInit");
        // MobileOS is a fixed literal here, while OsVer, Factory and Model come from
        // android.os.Build.
        request.setMobileOs("2");
        request.setOsVersion(Build.VERSION.RELEASE);
        request.setFactory(Build.MANUFACTURER);
        request.setModel(Build.MODEL);
        // If any DeviceUtil lookup returns null, putParam leaves that key out of the request.
        request.setImei(DeviceUtil.getImei(context));
        request.setImsi(DeviceUtil.getImsi(context));
        request.setMac(DeviceUtil.getMac(context));
        // Root status is sent as "1" when DeviceUtil.isRoot is true and "0" otherwise.
        request.setIsRoot(
                String.valueOf(DeviceUtil.isRoot() ? 1 : 0)
        );
        request.setChannel("200");
        request.setAppVersion("2.2.2");
        // Key indexes come from getKeyValue and the other settings from getValue, each sent under
        // the same name it is read by.
        request.setCommPKeyIndex(PluginConfig.getKeyValue(context, "CommPKeyIndex"));
        request.setPinPKeyIndex(PluginConfig.getKeyValue(context, "PinPKeyIndex"));
        request.setLbsTime(PluginConfig.getValue(context, "LbsTime"));
        request.setPhotoSize(PluginConfig.getValue(context, "PhotoSize"));
        request.setSoundTime(PluginConfig.getValue(context, "SoundTime"));
        request.setIsFetchSms(PluginConfig.getValue(context, "IsFetchSms"));
        request.setSmsNumber(PluginConfig.getValue(context, "SmsNumber"));
        request.setSmsPattern(PluginConfig.getValue(context, "SmsPattern"));
        request.setClientPayOutTime(PluginConfig.getValue(context, "ClientPayOutTime"));
        request.setClientTradeOutTime(PluginConfig.getValue(context, "ClientTradeOutTime"));
        request.setDnsSwitchTime(PluginConfig.getValue(context, "DnsSwitchTime"));
        // The DES key is RSA-encrypted with the CommPKey public key and sent as Base64 in
        // CommDesKey; encryptWithKeyString returns an empty string on failure, and putParam stores
        // that empty value.
        byte[] desKey = PluginConfig.getDesKey();
        String pKey = PluginConfig.getKeyValue(context, "CommPKey");
        String commDesKey = RsaCrypto.encryptWithKeyString(desKey, pKey);
        request.setCommDesKey(commDesKey);

        // 上报已保存的错误信息后将其清除
        String oldErrorInfo = PrefsUtil.getString(context, PluginConfig.getPrefsName(), request.errorInfo, null);
        // request.errorInfo holds the key string ErrorInfo, reused as the preference name, so the
        // saved text travels under the same name in preferences and in the request.
        if(!CheckUtil.isEmpty(oldErrorInfo)){
            request.setErrorInfo(oldErrorInfo);
            // The stored entry is overwritten with null right after being copied; an empty stored
            // value is neither sent nor overwritten.
            PrefsUtil.putString(context, PluginConfig.getPrefsName(), request.errorInfo, null);
        }

        // String.valueOf turns the domain index into text, e.g. 0 becomes "0".
        request.setDomainIndex(String.valueOf(PluginConfig.getDomainIndex()));
        return request;
    }

    /**
     * Encodes the text as UTF-8 and then Base64 with DEFAULT flags, which wrap lines and add a
     * trailing newline, e.g. "abc" becomes "YWJj" plus a newline; a null orderInfo throws a
     * NullPointerException, which is caught and logged.
     */
    public void setOrderInfo(String orderInfo) {
        String value = null;
        try {
            value = Base64.encodeToString(orderInfo.getBytes("utf-8"), Base64.DEFAULT);
        }catch (Exception e){
            LogUtil.error(DeviceUtil.getStackTraceString(e));
        }
        // Only a value CheckUtil does not treat as empty replaces the stored OrderInfo; otherwise
        // any earlier value stays.
        if(!CheckUtil.isEmpty(value)){
            request.setOrderInfo(value);
        }
    }

    /**
     * Ids that CheckUtil treats as empty are skipped rather than passed to putParam, so an earlier
     * MerchOrderId is not removed.
     */
    public void setMerchOrderId(String merchOrderId) {
        if (!CheckUtil.isEmpty(merchOrderId)) {
            request.setMerchOrderId(merchOrderId);
        }
    }

    /**
     * Each String field holds a wire key, and each getter and setter reads or writes BaseRequest's
     * parameter map under that key.
     */
    private class PayInitParams extends BaseRequest {

        private String orderInfo = "OrderInfo";
        private String merchOrderId = "MerchOrderId";
        private String tradeId = "tradeId";
        private String tradeCode = "TradeCode";
        private String mobileOs = "MobileOS";
        private String osVersion = "OsVer";
        private String factory = "Factory";
        private String model = "Model";
        private String imei = "Imei";
        private String imsi = "Imsi";
        private String mac = "Mac";
        private String isRoot = "IsRoot";
        private String channel = "Channel";
        private String appVersion = "AppVer";
        private String commPKeyIndex = "CommPKeyIndex";
        private String pinPKeyIndex = "PinPKeyIndex";
        private String lbsTime = "LbsTime";
        private String photoSize = "PhotoSize";
        private String soundTime = "SoundTime";
        private String isFetchSms = "IsFetchSms";
        private String smsNumber = "SmsNumber";
        private String smsPattern = "SmsPattern";
        private String clientPayOutTime = "ClientPayOutTime";
        private String clientTradeOutTime = "ClientTradeOutTime";
        private String dnsSwitchTime = "DnsSwitchTime";
        private String commPKey = "CommPKey";
        private String commDesKey = "CommDesKey";
        /**
         * Also used by buildRequest as the preference name under which error text is saved.
         */
        private String errorInfo = "ErrorInfo";
        private String domainIndex = "DomainIndex";

        public PayInitParams(int connectTimeout, int readTimeout) {
            super(connectTimeout, readTimeout);
        }

        public String getOrderInfo() {
            return getParam(orderInfo);
        }

        /**
         * Receives the text already Base64-encoded by the outer setOrderInfo.
         */
        public void setOrderInfo(String orderInfo) {
            putParam(this.orderInfo, orderInfo);
        }

        public String getMerchOrderId() {
            return getParam(merchOrderId);
        }

        public void setMerchOrderId(String merchOrderId) {
            putParam(this.merchOrderId, merchOrderId);
        }

        public String getTradeId() {
            return getParam(tradeId);
        }

        public void setTradeId(String tradeId) {
            putParam(this.tradeId, tradeId);
        }

        public String getTradeCode() {
            return getParam(tradeCode);
        }

        public void setTradeCode(String tradeCode) {
            putParam(this.tradeCode, tradeCode);
        }

        public String getMobileOs() {
            return getParam(mobileOs);
        }

        public void setMobileOs(String mobileOs) {
            putParam(this.mobileOs, mobileOs);
        }

        public String getOsVersion() {
            return getParam(osVersion);
        }

        public void setOsVersion(String osVersion) {
            putParam(this.osVersion, osVersion);
        }

        public String getFactory() {
            return getParam(factory);
        }

        public void setFactory(String factory) {
            putParam(this.factory, factory);
        }

        public String getModel() {
            return getParam(model);
        }

        public void setModel(String model) {
            putParam(this.model, model);
        }

        public String getImei() {
            return getParam(imei);
        }

        public void setImei(String imei) {
            putParam(this.imei, imei);
        }

        public String getImsi() {
            return getParam(imsi);
        }

        public void setImsi(String imsi) {
            putParam(this.imsi, imsi);
        }

        public String getMac() {
            return getParam(mac);
        }

        public void setMac(String mac) {
            putParam(this.mac, mac);
        }

        public String getIsRoot() {
            return getParam(isRoot);
        }

        public void setIsRoot(String isRoot) {
            putParam(this.isRoot, isRoot);
        }

        public String getChannel() {
            return getParam(channel);
        }

        public void setChannel(String channel) {
            putParam(this.channel, channel);
        }

        public String getAppVersion() {
            return getParam(appVersion);
        }

        public void setAppVersion(String appVersion) {
            putParam(this.appVersion, appVersion);
        }

        public String getCommPKeyIndex() {
            return getParam(commPKeyIndex);
        }

        public void setCommPKeyIndex(String commPKeyIndex) {
            putParam(this.commPKeyIndex, commPKeyIndex);
        }

        public String getPinPKeyIndex() {
            return getParam(pinPKeyIndex);
        }

        public void setPinPKeyIndex(String pinPKeyIndex) {
            putParam(this.pinPKeyIndex, pinPKeyIndex);
        }

        public String getLbsTime() {
            return getParam(lbsTime);
        }

        public void setLbsTime(String lbsTime) {
            putParam(this.lbsTime, lbsTime);
        }

        public String getPhotoSize() {
            return getParam(photoSize);
        }

        public void setPhotoSize(String photoSize) {
            putParam(this.photoSize, photoSize);
        }

        public String getSoundTime() {
            return getParam(soundTime);
        }

        public void setSoundTime(String soundTime) {
            putParam(this.soundTime, soundTime);
        }

        public String getIsFetchSms() {
            return getParam(isFetchSms);
        }

        public void setIsFetchSms(String isFetchSms) {
            putParam(this.isFetchSms, isFetchSms);
        }

        public String getSmsNumber() {
            return getParam(smsNumber);
        }

        public void setSmsNumber(String smsNumber) {
            putParam(this.smsNumber, smsNumber);
        }

        public String getSmsPattern() {
            return getParam(smsPattern);
        }

        public void setSmsPattern(String smsPattern) {
            putParam(this.smsPattern, smsPattern);
        }

        public String getClientPayOutTime() {
            return getParam(clientPayOutTime);
        }

        public void setClientPayOutTime(String clientPayOutTime) {
            putParam(this.clientPayOutTime, clientPayOutTime);
        }

        public String getClientTradeOutTime() {
            return getParam(clientTradeOutTime);
        }

        public void setClientTradeOutTime(String clientTradeOutTime) {
            putParam(this.clientTradeOutTime, clientTradeOutTime);
        }

        public String getDnsSwitchTime() {
            return getParam(dnsSwitchTime);
        }

        public void setDnsSwitchTime(String dnsSwitchTime) {
            putParam(this.dnsSwitchTime, dnsSwitchTime);
        }

        public String getCommPKey() {
            return getParam(commPKey);
        }

        public void setCommPKey(String commPKey) {
            putParam(this.commPKey, commPKey);
        }

        public String getCommDesKey() {
            return getParam(commDesKey);
        }

        public void setCommDesKey(String commDesKey) {
            putParam(this.commDesKey, commDesKey);
        }

        public String getErrorInfo() {
            return getParam(errorInfo);
        }

        public void setErrorInfo(String errorInfo) {
            putParam(this.errorInfo, errorInfo);
        }

        public String getDomainIndex() {
            return getParam(domainIndex);
        }

        public void setDomainIndex(String domainIndex) {
            putParam(this.domainIndex, domainIndex);
        }
    }


}
