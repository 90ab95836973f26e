/*
 * Overrides initColors without calling super, so the parent's body for that hook is skipped and
 * only lotNo is assigned.
 */
package com.briderel.activity.lottery.jingcai10f;

import com.briderel.activity.lottery.kl10f.HappyTenMin;

/**
 * 精彩十分：沿用 HappyTenMin 的选号页面，彩种编号为 1807。
 */
public class JingCaiTenMin extends HappyTenMin {

    @Override
    protected void initColors() {
        lotNo = "1807";
    }
}
