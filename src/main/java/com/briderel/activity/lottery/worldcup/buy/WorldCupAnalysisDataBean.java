/*
 * Holds one analysis result: a num string and a nested object with the per-topic maps. Each getter
 * returns the value last set, which is null until its setter runs.
 */
package com.briderel.activity.lottery.worldcup.buy;

import com.briderel.model.BaseBean;

public class WorldCupAnalysisDataBean extends BaseBean {

    private String num;
    private WorldCupAnalysisDataBeanObject object;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public WorldCupAnalysisDataBeanObject getObject() {
        return object;
    }

    public void setObject(WorldCupAnalysisDataBeanObject object) {
        this.object = object;
    }
}
