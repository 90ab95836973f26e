/*
 * Fixed lookup from lottery and entry keys to event tag strings, filled once when the map is
 * built; every value carries the sygc_ prefix.
 */
package com.briderel.constants;

import java.util.HashMap;

/**
 * 分析/埋点事件标签的映射。
 */
final class AnalyseTagMap extends HashMap<String, String> {
    /**
     * Unlike the other maps here, this constructor takes no owner. Keys with no entry, such as
     * caselot or 1806, make get return null, so a caller must handle a missing tag. Because this
     * is a HashMap, iteration order is not the order of these puts.
     */
    AnalyseTagMap() {
        this.put("coupon", "sygc_yhq");
        this.put("jczq", "sygc_jczq");
        this.put("jzdg", "sygc_jcdg");
        this.put("jclq", "sygc_jclq");
        this.put("bjdc", "sygc_bjdc");
        this.put("5006", "sygc_sfgg");
        this.put("4002", "sygc_zcj");
        this.put("4001", "sygc_zcss");
        this.put("gyj", "sygc_2018sjb");
        this.put("1001", "sygc_ssq");
        this.put("2001", "sygc_dlt");
        this.put("1002", "sygc_fcsd");
        this.put("2002", "sygc_pls");
        this.put("2003", "sygc_plw");
        this.put("2004", "sygc_qxc");
        this.put("1003", "sygc_qlc");
        this.put("11x5", "sygc_syxw");
        this.put("k3", "sygc_ksxl");
        this.put("kl10", "sygc_klsfxl");
        this.put("2007", "sygc_lsyxw");
        this.put("2801", "sygc_ycsyxw");
        this.put("2802", "sygc_kxsyxw");
        this.put("2803", "sygc_xysyxw");
        this.put("2006", "sygc_xsyxw");
        this.put("1012", "sygc_xyks");
        this.put("1009", "sygc_xks");
        this.put("1008", "sygc_ks");
        this.put("1804", "sygc_klsf");
        this.put("1805", "sygc_xklsf");
        this.put("1007", "sygc_ssc");
        this.put("2009", "sygc_klpk");
        this.put("1015", "sygc_jcks");
        this.put("1016", "sygc_kxks");
    }
}
