/*
 * Reuses the Ssc page; initColors is overridden only to set lotNo to 1014.
 */
package com.briderel.activity.lottery.happyssc;

import com.briderel.activity.lottery.ssc.Ssc;

/**
 * 欢乐时时彩：沿用 Ssc 的选号页面，彩种编号为 1014。
 */
public class HappySsc extends Ssc {

    @Override
    public void initColors() {
        lotNo = "1014";
    }
}
