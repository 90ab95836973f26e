package com.briderel.contansts;

import com.briderel.constants.AppConfig;

import java.util.HashMap;

/**
 * Link URLs of the recommend channels, taken from AppConfig when this map is built. A later change
 * to AppConfig is not reflected here.
 */
class DynamicFunctionManager$4 extends HashMap<String, String> {
    final DynamicFunctionManager this$0;

    DynamicFunctionManager$4(DynamicFunctionManager manager) {
        this.this$0 = manager;
        this.put(this.this$0.ptlzCode, AppConfig.videoRecordingUrl);
        this.put(this.this$0.lcjdCode, AppConfig.dataJdUrl);
        this.put(this.this$0.qdtjCode, AppConfig.zjjdUrl);
        this.put(this.this$0.zckbCode, AppConfig.zcKbUrl);
    }
}
