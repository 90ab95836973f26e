package com.briderel.contansts;

import java.util.HashMap;

/**
 * Titles of the four recommend channels, keyed by the manager's channel codes. It reads those
 * codes in its constructor, so they must be set first.
 */
class DynamicFunctionManager$1 extends HashMap<String, String> {
    final DynamicFunctionManager this$0;

    DynamicFunctionManager$1(DynamicFunctionManager manager) {
        this.this$0 = manager;
        this.put(this.this$0.ptlzCode, "\u51ed\u6295\u8bba\u8db3");
        this.put(this.this$0.lcjdCode, "\u4e34\u573a\u8350\u5355");
        this.put(this.this$0.qdtjCode, "\u5f3a\u80c6\u63a8\u8350");
        this.put(this.this$0.zckbCode, "\u8db3\u5f69\u5feb\u62a5");
    }
}
