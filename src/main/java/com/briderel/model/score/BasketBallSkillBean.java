/*
 * Groups the home and guest teams' player stat lists into one object, each side a
 * BasketBallCountBean, through plain getters and setters.
 */
package com.briderel.model.score;

import com.briderel.model.BaseBean;

public class BasketBallSkillBean extends BaseBean {

    private BasketBallCountBean home;
    private BasketBallCountBean guest;

    public BasketBallCountBean getHome() {
        return home;
    }

    public void setHome(BasketBallCountBean home) {
        this.home = home;
    }

    public BasketBallCountBean getGuest() {
        return guest;
    }

    public void setGuest(BasketBallCountBean guest) {
        this.guest = guest;
    }
}
