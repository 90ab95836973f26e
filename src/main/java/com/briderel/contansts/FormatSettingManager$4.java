package com.briderel.contansts;

import java.util.HashMap;

/**
 * Subtitles of the format slots. The top positions hold empty strings, not null, so a lookup on
 * them still returns a value.
 */
class FormatSettingManager$4 extends HashMap<String, String> {
    final FormatSettingManager this$0;

    FormatSettingManager$4(FormatSettingManager manager) {
        this.this$0 = manager;
        this.put("top_position_one", "");
        this.put("top_position_two", "");
        this.put("top_position_three", "");
        this.put("top_position_four", "");
        this.put("bottom_position_one", "\u6d1e\u6089\u7ade\u5f69\u5148\u673a");
        this.put("bottom_position_two", "\u6d77\u91cf\u6570\u636e\u89e3\u6790");
        this.put("bottom_position_three", "\u5f69\u7968\u4fee\u70bc\u6307\u5357");
    }
}
