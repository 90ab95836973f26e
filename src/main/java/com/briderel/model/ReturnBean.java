/*
 * Holds a response record in one flat bean: status fields (errorCode, message, result, errorInfo),
 * paging and amount figures, batch and order identifiers, recommend counters and assorted flags,
 * nearly all as strings. Every string field starts non-null, mostly as empty text and four
 * counters as "0", so a getter returns null only after a setter was handed null. Only part of the
 * state goes into a parcel: writeToParcel emits nine strings in a fixed order, and CREATOR
 * supplies the instances rebuilt from a parcel.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnBean extends BaseBean {

    /**
     * Java serialization compares this id when reading back a serialized instance; changing it
     * makes previously serialized forms fail to load.
     */
    private static final long serialVersionUID = -8704930601795903613L;

    /**
     * The fields without the private modifier (errorCode, message, result, leagues, totalPage,
     * totalAmt, userNo, defaultIndex, ts) can be read and assigned directly by other classes in
     * com.briderel.model, bypassing the setters, and are exactly the nine strings writeToParcel
     * emits.
     */
    String errorCode = "";
    String message = "";
    String result = "";
    /**
     * Private, unlike the three fields above it, and not among the parceled strings.
     */
    private String value = "";

    String leagues = "";
    /**
     * Paging and amount figures stay as text, so a caller needing numbers must parse them and
     * handle the empty default; for example Integer.parseInt("") throws NumberFormatException.
     */
    String totalPage = "";
    String totalAmt = "";
    String userNo = "";
    private String autoLogin = "";
    private String remainNum = "";

    private String memo = "";

    private String dateSelect = "";

    String defaultIndex = "";

    private String date = "";

    private String current = "";

    private String delay = "";

    String ts = "";

    private String resultAdd = "";

    private String resultRemove = "";

    private String batchCode = "";

    private String batchCodeSelect = "";

    private String orderId = "";

    private String transactionId = "";

    /**
     * The four recommend counters default to "0" rather than empty text, so parsing one as an
     * integer gives 0 on a fresh bean instead of throwing.
     */
    private String recommendSuccess = "0";

    private String recommendRecord = "0";

    private String recommendRecordJclq = "0";

    private String recommendSuccessJclq = "0";

    /**
     * Separate from errorCode and message: setting any one of them leaves the other two unchanged.
     */
    private String errorInfo = "";

    private String lotType = "";

    private String canPayAgain = "";
    /**
     * The only primitive field, so it can never be null and reads 0 until set.
     */
    private int betAddAwardState = 0;
    private String betAddAwardUrl = "";

    private String data = "";

    public int getBetAddAwardState() {
        return betAddAwardState;
    }

    public void setBetAddAwardState(int betAddAwardState) {
        this.betAddAwardState = betAddAwardState;
    }

    public String getBetAddAwardUrl() {
        return betAddAwardUrl;
    }

    public void setBetAddAwardUrl(String betAddAwardUrl) {
        this.betAddAwardUrl = betAddAwardUrl;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCanPayAgain() {
        return canPayAgain;
    }

    public void setCanPayAgain(String canPayAgain) {
        this.canPayAgain = canPayAgain;
    }

    public String getLotType() {
        return lotType;
    }

    public void setLotType(String lotType) {
        this.lotType = lotType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getRecommendRecord() {
        return recommendRecord;
    }

    public void setRecommendRecord(String recommendRecord) {
        this.recommendRecord = recommendRecord;
    }

    public String getRecommendSuccess() {
        return recommendSuccess;
    }

    public void setRecommendSuccess(String recommendSuccess) {
        this.recommendSuccess = recommendSuccess;
    }

    public String getRecommendRecordJclq() {
        return recommendRecordJclq;
    }

    public void setRecommendRecordJclq(String recommendRecordJclq) {
        this.recommendRecordJclq = recommendRecordJclq;
    }

    public String getRecommendSuccessJclq() {
        return recommendSuccessJclq;
    }

    public void setRecommendSuccessJclq(String recommendSuccessJclq) {
        this.recommendSuccessJclq = recommendSuccessJclq;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getResultAdd() {
        return resultAdd;
    }

    public void setResultAdd(String resultAdd) {
        this.resultAdd = resultAdd;
    }

    public String getResultRemove() {
        return resultRemove;
    }

    public void setResultRemove(String resultRemove) {
        this.resultRemove = resultRemove;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getBatchCodeSelect() {
        return batchCodeSelect;
    }

    public void setBatchCodeSelect(String batchCodeSelect) {
        this.batchCodeSelect = batchCodeSelect;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDefaultIndex() {
        return defaultIndex;
    }

    public void setDefaultIndex(String defaultIndex) {
        this.defaultIndex = defaultIndex;
    }


    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getLeagues() {
        return leagues;
    }

    public void setLeagues(String leagues) {
        this.leagues = leagues;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(String autoLogin) {
        this.autoLogin = autoLogin;
    }

    public String getDateSelect() {
        return dateSelect;
    }

    public void setDateSelect(String dateSelect) {
        this.dateSelect = dateSelect;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine package-private strings in this exact order, and since a Parcel stores no
     * field names, anything reading this parcel must read them back in the same sequence. A field
     * added here has to go in at the same position on the reading side. The flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel out, int arg1) {
        out.writeString(errorCode);
        out.writeString(message);
        out.writeString(result);
        out.writeString(leagues);
        out.writeString(totalPage);
        out.writeString(totalAmt);
        out.writeString(userNo);
        out.writeString(defaultIndex);
        out.writeString(ts);
    }

    /**
     * Android looks up a Parcelable's static field by the name CREATOR to rebuild instances from a
     * parcel; here that role is filled by a ReturnBeanCreator.
     */
    public static final Parcelable.Creator<ReturnBean> CREATOR = new ReturnBeanCreator();

}
