/*
 * Overrides loadBetAwardInfo without calling super, so the parent's body for that step is skipped
 * and only lotNo is assigned.
 */
package com.briderel.activity.lottery.jingcai11xuan5;

import com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive;

/**
 * 精彩11选5：沿用 ElevenSelectFive 的选号页面，彩种编号为 2804。
 */
public class JingCai11Xuan5 extends ElevenSelectFive {

    @Override
    public void loadBetAwardInfo() {
        lotNo = "2804";
    }
}
