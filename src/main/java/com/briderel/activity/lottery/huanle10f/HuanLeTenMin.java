/*
 * Reuses HappyTenMin; its initColors override sets lotNo to 1806 and does not call the parent
 * method.
 */
package com.briderel.activity.lottery.huanle10f;

import com.briderel.activity.lottery.kl10f.HappyTenMin;

/**
 * 欢乐十分：沿用 HappyTenMin 的选号页面，彩种编号为 1806。
 */
public class HuanLeTenMin extends HappyTenMin {

    @Override
    protected void initColors() {
        lotNo = "1806";
    }
}
