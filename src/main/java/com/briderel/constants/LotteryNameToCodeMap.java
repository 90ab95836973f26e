/*
 * Turns short lottery names into the codes the other maps use as keys, filled once in the
 * constructor; a name with no entry makes get return null.
 */
package com.briderel.constants;

import java.util.HashMap;

class LotteryNameToCodeMap extends HashMap<String, String> {
    LotteryNameToCodeMap(LotteryManager owner) {
        this.put("ssq", "1001");
        this.put("sd11x5", "2007");
        this.put("jx11x5", "2006");
        // sh11x5 yields 2800, which no other map here has as a key, so that result finds nothing
        // in the display, icon or Activity maps.
        this.put("sh11x5", "2800");
        this.put("xj11x5", "2801");
        this.put("gd11x5", "2802");
        this.put("xy11x5", "2803");
        this.put("jc11x5", "2804");
        this.put("lk11x5", "2806");
        this.put("hy11x5", "2805");
        this.put("jsk3", "1009");
        this.put("ahk3", "1008");
        this.put("f3d", "1002");
        this.put("dlt", "2001");
        this.put("pls", "2002");
        this.put("plw", "2003");
        this.put("qlc", "1003");
        this.put("qxc", "2004");
        this.put("klpk", "2009");
        this.put("jczq", "jczq");
        this.put("jclq", "jclq");
        this.put("5001", "5001");
        this.put("5006", "5006");
        this.put("cqssc", "1007");
        this.put("cqkl10", "1804");
        this.put("sfc", "4001");
        this.put("rjc", "4002");
        this.put("hyk3", "1010");
        this.put("hlk3", "1011");
        // Here kl10 resolves to the single code 1805, while the other maps use kl10 as a series
        // key.
        this.put("kl10", "1805");
        this.put("xyk3", "1012");
        this.put("xssc", "1013");
        this.put("kxssc", "1014");
        this.put("hlkl10", "1806");
        this.put("jckl10", "1807");
        this.put("jck3", "1015");
        this.put("kxk3", "1016");
    }
}
