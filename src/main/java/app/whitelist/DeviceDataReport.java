/*
 * Wraps a device-data report result in a read-only value object. The constructor copies each field
 * once, and the getters only read them back. With a null result the defaults stay, so isSuccess
 * reports false and bug tracking stays enabled.
 */
package app.whitelist;

import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

import com.briderel.util.StringUtils;

public final class DeviceDataReport{
    
    private String resultCode;
    private boolean success = false;
    private String apdid;
    private String token;
    private String currentTime;
    private boolean bugTrackEnabled = true;
    private String appListVersion;
    
    public DeviceDataReport(DeviceDataReportResult deviceDataReportResult){
        if(null != deviceDataReportResult){
            this.resultCode = deviceDataReportResult.resultCode;
            this.success = deviceDataReportResult.success;
            this.apdid = deviceDataReportResult.apdid;
            this.token = deviceDataReportResult.token;
            this.currentTime = deviceDataReportResult.currentTime;
            this.appListVersion = deviceDataReportResult.appListVer;
            // Once a result is present, only the exact string "1" enables bug tracking, and any
            // other value, null included, disables it.
            this.bugTrackEnabled = ("1".equals(deviceDataReportResult.bugTrackSwitch)) ? true : false;
        }
    }
    
    public final boolean isSuccess(){
        // Success also needs an apdid that StringUtils.isEmpty does not treat as empty, so a
        // result flagged successful without an apdid still reads as false.
        return (!StringUtils.isEmpty(this.apdid)) ? this.success : false;
    }
    
    public final String getApdid(){
        return this.apdid;
    }
    
    public final String getToken(){
        return this.token;
    }
    
    public final String getCurrentTime(){
        return this.currentTime;
    }
    
    public final String getResultCode(){
        return this.resultCode;
    }
    
    public final boolean isBugTrackEnabled(){
        return this.bugTrackEnabled;
    }
    
    public final String getAppListVersion(){
        return this.appListVersion;
    }
}
