/*
 * Holds a list of match records and two int arrays of results, all null until set. The setters
 * keep the given references, so the arrays stay shared with whoever built them.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;
import java.util.List;

public class AgainstHandleData extends BaseBean {

    private List<MatchRecordBean> matchRecordList;
    /**
     * Array length is not fixed or checked here, so readers must check it before indexing.
     */
    private int[] matchResult;
    private int[] teamMatchResult;

    public List<MatchRecordBean> getMatchRecordList() {
        return matchRecordList;
    }

    public void setMatchRecordList(List<MatchRecordBean> matchRecordList) {
        this.matchRecordList = matchRecordList;
    }

    public int[] getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(int[] matchResult) {
        this.matchResult = matchResult;
    }

    public int[] getTeamMatchResult() {
        return teamMatchResult;
    }

    public void setTeamMatchResult(int[] teamMatchResult) {
        this.teamMatchResult = teamMatchResult;
    }
}
