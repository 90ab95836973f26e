/*
 * Reuses the eleven-select-five page; its loadBetAwardInfo override only sets lotNo to 2802,
 * without calling super.
 */
package com.briderel.activity.lottery.guangdong11xuan5;

import com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive;

/**
 * 广东11选5：沿用 ElevenSelectFive 的选号页面，彩种编号为 2802。
 */
public class GuangDong11xuan5 extends ElevenSelectFive {

    @Override
    public void loadBetAwardInfo() {
        lotNo = "2802";
    }
}
