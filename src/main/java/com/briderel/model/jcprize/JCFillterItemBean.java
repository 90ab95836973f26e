/*
 * Holds one filtered set of selections together with a result type and a numeric sum. The
 * constructor starts every field non-null, so code that never calls a setter reads an empty list,
 * an empty string and 0.
 */
package com.briderel.model.jcprize;

import com.briderel.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 过滤出的选项
 */

public class JCFillterItemBean extends BaseBean {
    private List<JCPrizeSelectTeamBean> filterItemList;
    private String resultType;      //获奖时的结果
    private double sum;


    public JCFillterItemBean() {
        filterItemList = new ArrayList<JCPrizeSelectTeamBean>();
        resultType = "";
        sum = 0;
    }

    public List<JCPrizeSelectTeamBean> getFilterItemList() {
        return filterItemList;
    }

    /**
     * Stores the list by reference, not as a copy, and accepts null, which undoes the
     * constructor's non-null start.
     */
    public void setFilterItemList(List<JCPrizeSelectTeamBean> filterItemList) {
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
