/*
 * Pairs the home and guest lineups of a match, each a LineupTeamBean, through plain getters and
 * setters with no logic.
 */
package com.briderel.model.score;

import com.briderel.model.BaseBean;

public class LineupBean extends BaseBean {

    private LineupTeamBean homeLineup;
    private LineupTeamBean guestLineup;

    public LineupTeamBean getHomeLineup() {
        return homeLineup;
    }

    public void setHomeLineup(LineupTeamBean homeLineup) {
        this.homeLineup = homeLineup;
    }

    public LineupTeamBean getGuestLineup() {
        return guestLineup;
    }

    public void setGuestLineup(LineupTeamBean guestLineup) {
        this.guestLineup = guestLineup;
    }
}
