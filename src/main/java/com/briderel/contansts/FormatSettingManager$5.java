package com.briderel.contansts;

import java.util.HashMap;

/**
 * Every slot starts with the string "0", so that each of the seven positions has an entry in this
 * map.
 */
class FormatSettingManager$5 extends HashMap<String, String> {
    final FormatSettingManager this$0;

    FormatSettingManager$5(FormatSettingManager manager) {
        this.this$0 = manager;
        this.put("top_position_one", "0");
        this.put("top_position_two", "0");
        this.put("top_position_three", "0");
        this.put("top_position_four", "0");
        this.put("bottom_position_one", "0");
        this.put("bottom_position_two", "0");
        this.put("bottom_position_three", "0");
    }
}
