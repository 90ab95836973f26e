/*
 * Shared holder for two lists of FootBallSingleInfoBean entries. Guice's @Singleton gives one
 * instance per injector, so every class injected with it sees the same lists. It keeps the
 * inherited writeToParcel, so a parcel of it carries requestCode only.
 */
package com.briderel.model;

import com.google.inject.Singleton;
import com.briderel.model.single.FootBallSingleInfoBean;
import java.util.List;

@Singleton
public class BdAddViewMiss extends BaseBean {

    /**
     * Both lists are null until their setters run. The getters hand back the stored list object
     * itself, so edits through it change this shared instance.
     */
    private List<FootBallSingleInfoBean> betList;
    private List<FootBallSingleInfoBean> list;

    public List<FootBallSingleInfoBean> getBetList() {
        return betList;
    }

    public void setBetList(List<FootBallSingleInfoBean> betList) {
        this.betList = betList;
    }

    public List<FootBallSingleInfoBean> getList() {
        return list;
    }

    public void setList(List<FootBallSingleInfoBean> list) {
        this.list = list;
    }
}
