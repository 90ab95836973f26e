package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.util.JsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lottery hall entry for one lottery type. String fields default to "" so readers get an empty
 * string rather than null before they are set.
 */
public class LotteryHallInfo extends BaseBean {

    String addAwardState = "";
    String hotState = "";
    String newState = "";
    String nightState = "";
    String todayOpenPrize = "";
    String poolAmount = "";
    String batchCode = "";
    String remainSeconds = "";
    String description = "";
    String saleState = "";

    /**
     * JSON that getSeriesMap parses into sub-lottery entries. It starts as "", but the setter can
     * still make it null.
     */
    private String childLotNos = "";

    private int betAddAwardState;

    private String betAddAwardUrl = "";

    private String supportPlaytype = "";

    /**
     * 底部色块颜色值
     */
    private String bottomcolour = "0";

    private String addAwardRate = "";

    /**
     * 根据childLotNos字段解析出的彩种，首次调用getSeriesMap时生成
     */
    private Map<String, LotteryHallInfo> seriesMap;

    public String getAddAwardRate() {
        return addAwardRate;
    }

    public void setAddAwardRate(String addAwardRate) {
        this.addAwardRate = addAwardRate;
    }

    public String getBottomcolour() {
        return bottomcolour;
    }

    public void setBottomcolour(String bottomcolour) {
        this.bottomcolour = bottomcolour;
    }

    public String getNightState() {
        return nightState;
    }

    public void setNightState(String nightState) {
        this.nightState = nightState;
    }

    public String getAddAwardState() {
        return addAwardState;
    }

    public void setAddAwardState(String addAwardState) {
        this.addAwardState = addAwardState;
    }

    public String getHotState() {
        return hotState;
    }

    public void setHotState(String hotState) {
        this.hotState = hotState;
    }

    public String getNewState() {
        return newState;
    }

    public void setNewState(String newState) {
        this.newState = newState;
    }

    public String getTodayOpenPrize() {
        return todayOpenPrize;
    }

    public void setTodayOpenPrize(String todayOpenPrize) {
        this.todayOpenPrize = todayOpenPrize;
    }

    public String getPoolAmount() {
        return poolAmount;
    }

    public void setPoolAmount(String poolAmount) {
        this.poolAmount = poolAmount;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getRemainSeconds() {
        return remainSeconds;
    }

    public void setRemainSeconds(String remainSeconds) {
        this.remainSeconds = remainSeconds;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSaleState() {
        return saleState;
    }

    public void setSaleState(String saleState) {
        this.saleState = saleState;
    }

    public String getChildLotNos() {
        return childLotNos;
    }

    public void setChildLotNos(String childLotNos) {
        this.childLotNos = childLotNos;
    }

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

    public String getSupportPlaytype() {
        return supportPlaytype;
    }

    public void setSupportPlaytype(String supportPlaytype) {
        this.supportPlaytype = supportPlaytype;
    }

    public Map<String, LotteryHallInfo> getSeriesMap(LinkedHashMap<String, String> linkedHashMap) {
        // The map is parsed once and then reused. If childLotNos changes afterward, a stale map is
        // returned. If the first parse yields null, parsing is tried again on the next call. A
        // null childLotNos returns null.
        if (null == seriesMap && null != childLotNos) {
            seriesMap = JsonUtils
                    .parseArrayByKeys(childLotNos, LotteryHallInfo.class, linkedHashMap);
        }

        return seriesMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(addAwardState);
        out.writeString(hotState);
        out.writeString(newState);
        out.writeString(todayOpenPrize);
        out.writeString(poolAmount);
        out.writeString(batchCode);
        out.writeString(remainSeconds);
        out.writeString(description);
        out.writeString(saleState);
        // nightState is written last, even though it is declared before todayOpenPrize, so the
        // read side must also take it last.
        out.writeString(nightState);
    }

    public static final Parcelable.Creator<LotteryHallInfo> CREATOR = new LotteryHallInfoCreator();
}
