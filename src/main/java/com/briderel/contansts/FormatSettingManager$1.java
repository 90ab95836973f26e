package com.briderel.contansts;

import java.util.HashMap;

/**
 * Titles of the hall's format slots. It uses the same seven position keys as the sibling maps, so
 * each slot can be looked up in all of them.
 */
class FormatSettingManager$1 extends HashMap<String, String> {
    final FormatSettingManager this$0;

    FormatSettingManager$1(FormatSettingManager manager) {
        this.this$0 = manager;
        this.put("top_position_one", "\u5f00\u5956\u4fe1\u606f");
        this.put("top_position_two", "\u5929\u5929\u9001\u94b1");
        this.put("top_position_three", "\u8d44\u6599\u5e93");
        this.put("top_position_four", "\u70ed\u95e8\u6d3b\u52a8");
        this.put("bottom_position_one", "\u7ade\u5f69\u8d44\u8baf");
        this.put("bottom_position_two", "\u8db3\u5f69\u5feb\u62a5");
        this.put("bottom_position_three", "\u5927\u795e\u79d8\u7c4d");
    }
}
