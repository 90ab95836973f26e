/*
 * Holds a league name and whether it is selected, with isSelector starting false; the getters and
 * setters store and return the values without checks.
 */
package com.briderel.model.gunqiu;

import com.briderel.analyse.mode.BaseBean;

public class EventFilterBean extends BaseBean {
    private String league;
    private boolean isSelector = false;

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }
}
