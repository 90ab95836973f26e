/*
 * Overrides initColors without calling super, so the parent's body for that hook is skipped and
 * only lotNo is assigned.
 */
package com.briderel.activity.lottery.newkl10f;

import com.briderel.activity.lottery.kl10f.HappyTenMin;

/**
 * 新快乐十分：沿用 HappyTenMin 的选号页面，彩种编号为 1805。
 */
public class NewHappyTenMin extends HappyTenMin {

    @Override
    protected void initColors() {
        lotNo = "1805";
    }
}
