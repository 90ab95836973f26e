/*
 * Overrides loadBetAwardInfo without calling super, so the parent's body for that step is skipped
 * and only lotNo is assigned.
 */
package com.briderel.activity.lottery.jixiang11xuan5;

import com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive;

/**
 * 吉祥11选5：沿用 ElevenSelectFive 的选号页面，彩种编号为 2806。
 */
public class JiXiang11Xuan5 extends ElevenSelectFive {

    @Override
    public void loadBetAwardInfo() {
        lotNo = "2806";
    }
}
