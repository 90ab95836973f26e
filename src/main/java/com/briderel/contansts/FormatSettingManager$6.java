package com.briderel.contansts;

import java.util.HashMap;

/**
 * Short codes of the format slots. The "lcjd" code also appears as a recommend channel code in
 * DynamicFunctionManager.
 */
class FormatSettingManager$6 extends HashMap<String, String> {
    final FormatSettingManager this$0;

    FormatSettingManager$6(FormatSettingManager manager) {
        this.this$0 = manager;
        this.put("top_position_one", "jsjc");
        this.put("top_position_two", "ttsq");
        this.put("top_position_three", "kjxx");
        this.put("top_position_four", "rmhd");
        this.put("bottom_position_one", "szctc");
        this.put("bottom_position_two", "lcjd");
        this.put("bottom_position_three", "dsmj");
    }
}
