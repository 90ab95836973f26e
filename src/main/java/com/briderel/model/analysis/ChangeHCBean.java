/*
 * Holds three private strings, awayWin, homeWin and pk, each starting empty. The setters store
 * values as given with no parsing, so callers interpret their content.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class ChangeHCBean extends BaseBean {

    private String awayWin = "";
    private String homeWin = "";
    private String pk = "";

    public String getAwayWin() {
        return awayWin;
    }

    public void setAwayWin(String awayWin) {
        this.awayWin = awayWin;
    }

    public String getHomeWin() {
        return homeWin;
    }

    public void setHomeWin(String homeWin) {
        this.homeWin = homeWin;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }
}
