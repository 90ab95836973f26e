/*
 * Has the same shape as LqOddsDetaileBean: one LqOddsDetailBean under result, null until set.
 */
package com.briderel.model;

public class LqOuOddsBean extends BaseBean {

    private LqOddsDetailBean result;

    public LqOddsDetailBean getResult() {
        return result;
    }

    public void setResult(LqOddsDetailBean result) {
        this.result = result;
    }
}
