/*
 * A lottery screen that inherits its behaviour from ElevenSelectFive and changes only the
 * award-info load step.
 */
package com.briderel.activity.lottery.xinjiang11xuan5;

import com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive;

/**
 * 新疆11选5：沿用 ElevenSelectFive 的选号页面，彩种编号为 2801。
 */
public class XinJiang11xuan5 extends ElevenSelectFive {

    /**
     * Super is not called, so the parent's version of this method does not run.
     */
    @Override
    public void loadBetAwardInfo() {
        lotNo = "2801";
    }
}
