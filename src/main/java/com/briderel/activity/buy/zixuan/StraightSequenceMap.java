/*
 * HashMap filled at construction with twelve keys, "01" to "12", each mapped to a run of three
 * consecutive card ranks from A23 up to QKA.
 */
package com.briderel.activity.buy.zixuan;

import java.util.HashMap;

class StraightSequenceMap extends HashMap<String, String> {

    final ZixuanBetHelper owner;

    StraightSequenceMap(ZixuanBetHelper owner) {
        this.owner = owner;
        put("01", "A23");
        put("02", "234");
        put("03", "345");
        put("04", "456");
        put("05", "567");
        put("06", "678");
        put("07", "789");
        put("08", "8910");
        put("09", "910J");
        put("10", "10JQ");
        put("11", "JQK");
        put("12", "QKA");
    }
}
