/*
 * Wraps one LqRankingBean under result, which is null until setResult runs.
 */
package com.briderel.model;

public class LqPaiMingBean extends BaseBean {

    private LqRankingBean result;

    public LqRankingBean getResult() {
        return result;
    }

    public void setResult(LqRankingBean result) {
        this.result = result;
    }
}
