/*
 * Guice singleton holding one shared list of match info. The setter stores the reference passed
 * in, so every reader sees later changes to that list, and getInfoList returns null until a list
 * is set.
 */
package com.briderel.activity.lottery.worldcup.buy;

import com.google.inject.Singleton;

import java.util.List;

/**
 * 赛事信息持有者（单例）
 */
@Singleton
public class WorldCupInfoHolder {

    private List<WorldCupInfoBean> infoList;

    public List<WorldCupInfoBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<WorldCupInfoBean> infoList) {
        this.infoList = infoList;
    }
}
