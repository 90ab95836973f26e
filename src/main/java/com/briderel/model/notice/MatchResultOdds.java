/*
 * Pairs an odds string with a result string, both defaulting to "" and passed through their
 * accessors unchanged.
 */
package com.briderel.model.notice;

import com.briderel.model.BaseBean;

public class MatchResultOdds extends BaseBean {

    private String odds = "";
    private String result = "";

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
