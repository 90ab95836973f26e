// Stand-in for the Alipay device-report reply (com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult):
// the fields of the reply.
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class DeviceDataReportResult {

    public boolean success;
    public String resultCode;
    public String apdid;
    public String token;
    public String currentTime;
    public String appListVer;
    public String bugTrackSwitch;
}
