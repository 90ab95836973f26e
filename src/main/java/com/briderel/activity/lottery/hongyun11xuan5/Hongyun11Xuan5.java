/*
 * Reuses ElevenSelectFive, overriding loadBetAwardInfo solely to set lotNo to 2805, without
 * calling super.
 */
package com.briderel.activity.lottery.hongyun11xuan5;

import com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive;

/**
 * 鸿运11选5：沿用 ElevenSelectFive 的选号页面，彩种编号为 2805。
 */
public class Hongyun11Xuan5 extends ElevenSelectFive {

    @Override
    public void loadBetAwardInfo() {
        lotNo = "2805";
    }
}
