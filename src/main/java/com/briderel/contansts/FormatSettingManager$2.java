package com.briderel.contansts;

import com.briderel.constants.AppConfig;

import java.util.HashMap;

class FormatSettingManager$2 extends HashMap<String, String> {
    final FormatSettingManager this$0;

    FormatSettingManager$2(FormatSettingManager manager) {
        this.this$0 = manager;
        this.put("top_position_one", "qmcai://noticemain");
        this.put("top_position_two", AppConfig.freebuyUrl);
        this.put("top_position_three", AppConfig.leagueListUrl);
        this.put("top_position_four", "qmcai://actionActivity");
        this.put("bottom_position_one", AppConfig.zixunIndexUrl);
        this.put("bottom_position_two", AppConfig.zcKbUrl);
        this.put("bottom_position_three", AppConfig.caipiaoClassUrl);
    }
}
