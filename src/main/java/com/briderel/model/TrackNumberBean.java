/*
 * Holds per-issue state for entering multiples. Three boolean flags and a position steer which
 * input box is used, while string fields carry the batch code, lotMulti, and the current and
 * accumulated input and yield figures. Booleans start false, position starts at 0, and every
 * string is null until set. The figures stay as text, so all arithmetic on them is left to
 * callers.
 */
package com.briderel.model;

public class TrackNumberBean extends BaseBean {

    private boolean isInput;//当前期多乘是否输入

    /**
     * Defaults to 0 as a primitive int. Nothing here bounds it, so negative or out-of-range
     * positions are stored as given.
     */
    private int position;//当前期第几次期

    private boolean againFocus;//是否继续使用当前期多乘输入框

    private boolean multiFoce;//是否返回的多乘数

    private String batchCode;

    /**
     * Held as text, not as a number, so a caller doubling a multiple of "5" must first parse it to
     * 5 and must also handle null, the default.
     */
    private String lotMulti;

    private String currentIssueInput;//当期投入

    private String currentIssueYield;//当期收益

    private String accumulatedInput;//累计投入

    private String accumulatedYield;//累计收益

    /**
     * Not computed from the accumulated fields; it holds whatever string was last set.
     */
    private String yieldRate;//收益比

    public boolean isInput() {
        return isInput;
    }

    public void setIsInput(boolean isInput) {
        this.isInput = isInput;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isAgainFocus() {
        return againFocus;
    }

    public void setAgainFocus(boolean againFocus) {
        this.againFocus = againFocus;
    }

    public boolean isMultiFoce() {
        return multiFoce;
    }

    public void setMultiFoce(boolean multiFoce) {
        this.multiFoce = multiFoce;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getLotMulti() {
        return lotMulti;
    }

    public void setLotMulti(String lotMulti) {
        this.lotMulti = lotMulti;
    }

    public String getCurrentIssueInput() {
        return currentIssueInput;
    }

    public void setCurrentIssueInput(String currentIssueInput) {
        this.currentIssueInput = currentIssueInput;
    }

    public String getCurrentIssueYield() {
        return currentIssueYield;
    }

    public void setCurrentIssueYield(String currentIssueYield) {
        this.currentIssueYield = currentIssueYield;
    }

    public String getAccumulatedInput() {
        return accumulatedInput;
    }

    public void setAccumulatedInput(String accumulatedInput) {
        this.accumulatedInput = accumulatedInput;
    }

    public String getAccumulatedYield() {
        return accumulatedYield;
    }

    public void setAccumulatedYield(String accumulatedYield) {
        this.accumulatedYield = accumulatedYield;
    }

    public String getYieldRate() {
        return yieldRate;
    }

    public void setYieldRate(String yieldRate) {
        this.yieldRate = yieldRate;
    }
}
