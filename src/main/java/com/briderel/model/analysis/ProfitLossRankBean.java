/*
 * Holds three parallel ranking groups, deficit, profit and trans, each made of a Depict string, an
 * Index string and a list of RankingBean, with plain accessors over BaseBean. The six strings
 * start as "" and the three lists start null, so a view must null-check a list before showing its
 * group.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;
import java.util.List;

public class ProfitLossRankBean extends BaseBean {

    /**
     * Each group follows the same three-name pattern, so code for one group can serve another by
     * swapping the prefix, as profitIndex pairs with deficitIndex.
     */
    private String deficitDepict = "";
    private String deficitIndex = "";
    /**
     * Stays null until set; null and an empty list are different states here, and nothing in this
     * class turns one into the other.
     */
    private List<RankingBean> deficitRanking;
    private String profitDepict = "";
    private String profitIndex = "";
    private List<RankingBean> profitRanking;
    private String transDepict = "";
    private String transIndex = "";
    private List<RankingBean> transRanking;

    public String getDeficitDepict() {
        return deficitDepict;
    }

    public void setDeficitDepict(String deficitDepict) {
        this.deficitDepict = deficitDepict;
    }

    public String getDeficitIndex() {
        return deficitIndex;
    }

    public void setDeficitIndex(String deficitIndex) {
        this.deficitIndex = deficitIndex;
    }

    public List<RankingBean> getDeficitRanking() {
        return deficitRanking;
    }

    public void setDeficitRanking(List<RankingBean> deficitRanking) {
        this.deficitRanking = deficitRanking;
    }

    public String getProfitDepict() {
        return profitDepict;
    }

    public void setProfitDepict(String profitDepict) {
        this.profitDepict = profitDepict;
    }

    public String getProfitIndex() {
        return profitIndex;
    }

    public void setProfitIndex(String profitIndex) {
        this.profitIndex = profitIndex;
    }

    public List<RankingBean> getProfitRanking() {
        return profitRanking;
    }

    public void setProfitRanking(List<RankingBean> profitRanking) {
        this.profitRanking = profitRanking;
    }

    public String getTransDepict() {
        return transDepict;
    }

    public void setTransDepict(String transDepict) {
        this.transDepict = transDepict;
    }

    public String getTransIndex() {
        return transIndex;
    }

    public void setTransIndex(String transIndex) {
        this.transIndex = transIndex;
    }

    public List<RankingBean> getTransRanking() {
        return transRanking;
    }

    public void setTransRanking(List<RankingBean> transRanking) {
        this.transRanking = transRanking;
    }
}
