/*
 * Groups a list of JdJCPrizeSelectTeamBean selections with a resultType string and a double sum,
 * all plain settable fields.
 */
package com.velrevel.model;

import java.util.ArrayList;
import java.util.List;

public class JdJCFillterItemBean extends JdBaseBean {

    /**
     * Starts as an empty ArrayList, so getFilterItemList is non-null unless a caller passes null
     * to the setter; the setter swaps in the given reference rather than copying it.
     */
    private List<JdJCPrizeSelectTeamBean> filterItemList = new ArrayList<JdJCPrizeSelectTeamBean>();
    private String resultType = "";
    private double sum = 0;

    public List<JdJCPrizeSelectTeamBean> getFilterItemList() {
        return filterItemList;
    }

    public void setFilterItemList(List<JdJCPrizeSelectTeamBean> filterItemList) {
        this.filterItemList = filterItemList;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

}
