/*
 * Two per-lottery checks. isWillSale is true for any number not yet passed to registerKey, and the
 * keys are held only in this singleton's memory. isClosed looks up the lottery's setting key in
 * lotteryManager.settingKeyMap and reads it under caizhongSettingNew; any value but exactly "on",
 * including the empty default, counts as closed.
 */
package com.briderel.util;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.constants.LotteryManager;

import storage.PreferenceStore;

import java.util.HashSet;
import java.util.Set;

/**
 * 判断彩种的销售状态
 */
@Singleton
public class LotteryCheckUtil {

    @Inject
    private LotteryManager lotteryManager;

    /** 购彩大厅已登记的彩种 */
    private final Set<String> keys = new HashSet<String>();

    public void registerKey(String key) {
        keys.add(key);
    }

    /**
     * 大厅中还没有登记的彩种为即将开售
     */
    public boolean isWillSale(String lotNo, PreferenceStore shellRW) {
        return !keys.contains(lotNo);
    }

    /**
     * 服务器下发的彩种开关不是 on 时为停售
     */
    public boolean isClosed(String lotNo, PreferenceStore shellRW) {
        return !"on".equals(shellRW.getString2("caizhongSettingNew", lotteryManager.settingKeyMap.get(lotNo), ""));
    }
}
