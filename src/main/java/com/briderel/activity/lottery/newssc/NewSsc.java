/*
 * Overrides initColors without calling super, so it only assigns lotNo.
 */
package com.briderel.activity.lottery.newssc;

import com.briderel.activity.lottery.ssc.Ssc;

/**
 * 新时时彩：沿用 Ssc 的选号页面，彩种编号为 1013。
 */
public class NewSsc extends Ssc {

    @Override
    public void initColors() {
        lotNo = "1013";
    }
}
