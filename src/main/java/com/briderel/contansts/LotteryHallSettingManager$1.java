package com.briderel.contansts;

import java.util.HashMap;

/**
 * Registers every hall section key with a null value. containsKey is then true for each key while
 * get still returns null.
 */
class LotteryHallSettingManager$1 extends HashMap<String, Object> {
    final LotteryHallSettingManager this$0;

    LotteryHallSettingManager$1(LotteryHallSettingManager manager) {
        this.this$0 = manager;
        this.put(this.this$0.topAdvertKey, null);
        this.put(this.this$0.topFunctionKey, null);
        this.put(this.this$0.fastBetKey, null);
        this.put(this.this$0.lotteryEnterKey, null);
        this.put(this.this$0.bottomAdvertKey, null);
        this.put(this.this$0.bottomFunctionKey, null);
        this.put(this.this$0.hotExpressKey, null);
    }
}
