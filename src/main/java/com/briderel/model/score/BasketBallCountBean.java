/*
 * Holds one team's basketball player rows as two lists of BasketBallListBean, one for starting
 * players and one for alternates. BasketBallSkillBean nests one of these per side, and there is no
 * logic beyond getters and setters.
 */
package com.briderel.model.score;

import com.briderel.model.BaseBean;

import java.util.List;

public class BasketBallCountBean extends BaseBean {

    private List<BasketBallListBean> starting;
    private List<BasketBallListBean> alternate;

    public List<BasketBallListBean> getStarting() {
        return starting;
    }

    public void setStarting(List<BasketBallListBean> starting) {
        this.starting = starting;
    }

    public List<BasketBallListBean> getAlternate() {
        return alternate;
    }

    public void setAlternate(List<BasketBallListBean> alternate) {
        this.alternate = alternate;
    }
}
