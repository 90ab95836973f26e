package com.briderel.contansts;

import java.util.HashMap;

/**
 * Short descriptions of the recommend channels. Keys are the same four codes as the title map, so
 * that buildChannels finds an entry for each code.
 */
class DynamicFunctionManager$2 extends HashMap<String, String> {
    final DynamicFunctionManager this$0;

    DynamicFunctionManager$2(DynamicFunctionManager manager) {
        this.this$0 = manager;
        this.put(this.this$0.ptlzCode, "\u7f8e\u5973\u4e3b\u64ad\u804a\u7403\uff0c\u70ed\u95e8\u8d5b\u4e8b\u63a8\u8350");
        this.put(this.this$0.lcjdCode, "\u7ade\u8db3\u7cbe\u51c6\u8350\u5355\uff0c\u8d5b\u524d\u667a\u80fd\u4f18\u9009");
        this.put(this.this$0.qdtjCode, "\u4e13\u5bb6\u6df1\u5ea6\u9884\u6d4b\uff0c\u9760\u8c31\u8ddf\u5355\u9009\u62e9");
        this.put(this.this$0.zckbCode, "\u6d77\u91cf\u6570\u636e\u89e3\u6790\uff0c\u72ec\u5bb6\u7ade\u5f69\u63a8\u8350");
    }
}
