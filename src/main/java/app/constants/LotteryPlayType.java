/*
 * Exposes the inherited getLotteryName lookup under the name getPlayName.
 */
package app.constants;

import com.briderel.constants.LotteryManager;

/**
 * 荐单模块的玩法名称，与主程序的彩种名称一致
 */
public class LotteryPlayType extends LotteryManager {

    public String getPlayName(String lotNo) {
        return getLotteryName(lotNo);
    }

}
