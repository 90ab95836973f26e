/*
 * Chinese display names for lottery codes, series keys and entry keys, filled once in the
 * constructor.
 */
package com.briderel.constants;

import java.util.HashMap;

/**
 * 彩种编码与中文显示名称的映射。
 */
class LotteryDisplayNameMap extends HashMap<String, String> {
    /**
     * Names are not unique: 1008 and k3 both read 快三, 1804 and kl10 read 快乐十分, and 1007 and ssc
     * read 时时彩, so a name cannot be turned back into one key. The four series keys carry the same
     * names as in LotterySeriesDisplayNameMap.
     */
    LotteryDisplayNameMap(LotteryManager owner) {
        this.put("jczq", "竞彩足球");
        this.put("jclq", "竞彩篮球");
        this.put("jzdg", "竞足单关");
        this.put("2007", "老11选5");
        this.put("1001", "双色球");
        this.put("2001", "大乐透");
        this.put("2802", "欢乐11选5");
        this.put("2801", "夜场11选5");
        this.put("4002", "任选九");
        this.put("1002", "福彩3D");
        this.put("4001", "胜负彩");
        this.put("2002", "排列三");
        this.put("2004", "七星彩");
        this.put("2003", "排列五");
        this.put("1003", "七乐彩");
        this.put("1008", "快三");
        this.put("2006", "新11选5");
        this.put("1009", "新快三");
        this.put("1804", "快乐十分");
        this.put("1805", "新快乐十分");
        this.put("1806", "欢乐十分");
        this.put("1807", "精彩十分");
        this.put("2009", "快乐扑克");
        this.put("1007", "时时彩");
        this.put("coupon", "优惠券");
        this.put("caselot", "跟单合买");
        this.put("bjdc", "北京单场");
        this.put("11x5", "11选5");
        this.put("2803", "好运11选5");
        this.put("2804", "激情11选5");
        this.put("2806", "吉祥11选5");
        this.put("2805", "鸿运11选5");
        this.put("1010", "好运快三");
        this.put("1011", "欢乐快三");
        this.put("1012", "幸运快三");
        this.put("1015", "鸿运快三");
        this.put("1016", "吉祥快三");
        this.put("k3", "快三");
        this.put("kl10", "快乐十分");
        this.put("1013", "新时时彩");
        this.put("1014", "开心时时彩");
        this.put("ssc", "时时彩");
        this.put("gyj", "2018世界杯");
        // Among these constant maps, 3012 and 3013 appear only here, so those keys yield a name
        // but no icon, tab code or Activity.
        this.put("3012", "冠军竞猜");
        this.put("3013", "冠亚军竞猜");
        this.put("5006", "胜负过关");
    }
}
