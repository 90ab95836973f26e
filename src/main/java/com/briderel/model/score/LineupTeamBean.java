/*
 * Holds one team's lineup as three lists of LineupListBean: starting, alternate and invaliding.
 */
package com.briderel.model.score;

import com.briderel.model.BaseBean;

import java.util.List;

public class LineupTeamBean extends BaseBean {

    /**
     * Setters store the list reference as given, with no copy. A later change to a list passed in
     * therefore shows through the matching getter, and a list that was never set is null.
     */
    private List<LineupListBean> starting;
    private List<LineupListBean> alternate;
    private List<LineupListBean> invaliding;

    public List<LineupListBean> getStarting() {
        return starting;
    }

    public void setStarting(List<LineupListBean> starting) {
        this.starting = starting;
    }

    public List<LineupListBean> getAlternate() {
        return alternate;
    }

    public void setAlternate(List<LineupListBean> alternate) {
        this.alternate = alternate;
    }

    public List<LineupListBean> getInvaliding() {
        return invaliding;
    }

    public void setInvaliding(List<LineupListBean> invaliding) {
        this.invaliding = invaliding;
    }
}
