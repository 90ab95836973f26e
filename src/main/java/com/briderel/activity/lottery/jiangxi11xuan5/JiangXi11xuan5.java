/*
 * Overrides loadBetAwardInfo without calling super, so the parent's body for that step is skipped
 * and only lotNo is assigned.
 */
package com.briderel.activity.lottery.jiangxi11xuan5;

import com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive;

/**
 * 江西11选5：沿用 ElevenSelectFive 的选号页面，彩种编号为 2006。
 */
public class JiangXi11xuan5 extends ElevenSelectFive {

    @Override
    public void loadBetAwardInfo() {
        lotNo = "2006";
    }
}
