/*
 * Describes one entry of a lottery listing: state strings, sale and batch values, and an optional
 * JSON string of child entries. Static LinkedHashMaps map lot numbers to string values for five
 * series, and comma-separated string constants list lot numbers for single entries and tabs.
 * getSeriesMap hands childLotNos and one of those maps to JsonUtils.parseArrayByKeys and caches
 * the resulting child LotteryHallInfo objects in seriesMap. Every field but seriesMap is parceled,
 * so after unparceling that map has to be rebuilt from childLotNos.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.util.JsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class LotteryHallInfo extends BaseBean {

    /**
     * 彩种系列包含的彩种，键为彩种编号；childLotNos 按这些键解析出子彩种
     */
    public static final LinkedHashMap<String, String> ELEVEN_SERIES_LOTNO_MAP = new LinkedHashMap<String, String>() {
        {
            // Insertion order is kept, so iterating this map yields 2007 first and 2805 last, with
            // 2806 ahead of 2805; moving a put call changes that order.
            put("2007", "11-ydj");
            put("2801", "xj11");
            put("2802", "gd11");
            put("2803", "lucky-11-5");
            put("2006", "11-5");
            put("2804", "jingcai-11-5");
            put("2806", "jixiang-11-5");
            put("2805", "hongyun-11-5");
        }
    };
    /**
     * Unlike the other four series maps, no comma-separated constant below repeats these K3 keys.
     */
    public static final LinkedHashMap<String, String> K3_SERIES_LOTNO_MAP = new LinkedHashMap<String, String>() {
        {
            put("1008", "ahk3");
            put("1009", "jsk3");
            put("1011", "happyk3");
            put("1010", "luckk3");
            put("1012", "fortunek3");
            put("1015", "jingcaik3");
            put("1016", "feelhappyk3");
        }
    };
    /**
     * Its keys match KL10_TAB_LOTNO_MAP in order. The two are separate literals, so editing one
     * leaves the other as it was.
     */
    public static final LinkedHashMap<String, String> KLSF_SERIES_LOTNO_MAP = new LinkedHashMap<String, String>() {
        {
            put("1804", "klsf");
            put("1805", "newklsf");
            put("1806", "huanlesf");
            put("1807", "jingcaisf");
        }
    };
    /**
     * Its keys match both SSC_LOTNO_MAP and CQSSC_TAB_LOTNO_MAP, again as separate literals.
     */
    public static final LinkedHashMap<String, String> SSC_SERIES_LOTNO_MAP = new LinkedHashMap<String, String>() {
        {
            put("1007", "ssc");
            put("1013", "newssc");
            put("1014", "happyssc");
        }
    };
    /**
     * Its two keys are the ones joined in sfc_LOTNO_MAP.
     */
    public static final LinkedHashMap<String, String> RXJKEY_SERIES_LOTNO_MAP = new LinkedHashMap<String, String>() {
        {
            put("4001", "sfc");
            put("4002", "rxj");
        }
    };

    /**
     * 彩种中心各入口包含的彩种编号
     */
    public static final String JC_LOTNO_MAP = "jczq";
    public static final String LQ_LOTNO_MAP = "jclq";
    public static final String DLT_LOTNO_MAP = "2001";
    /**
     * GYJ_LOTNO_MAP, EUROCUP_MAP and WORLDCUP_MAP all hold "gyj", so those three entries resolve
     * to the same value.
     */
    public static final String GYJ_LOTNO_MAP = "gyj";
    public static final String DC_LOTNO_MAP = "bjdc";
    /**
     * From here on, most constants join several lot numbers with commas rather than holding one
     * value.
     */
    public static final String sfc_LOTNO_MAP = "4001,4002";
    /**
     * Holds the keys of ELEVEN_SERIES_LOTNO_MAP in the same order as a separate literal, so a
     * change to that map does not reach this string.
     */
    public static final String ELEVENS_LOTNO_MAP = "2007,2801,2802,2803,2006,2804,2806,2805";
    public static final String SSC_LOTNO_MAP = "1007,1013,1014";
    public static final String EUROCUP_MAP = "gyj";
    public static final String WORLDCUP_MAP = "gyj";
    public static final String JCZQ_TAB_LOTNO_MAP = "3010,3006,3008,3007,3009,3011";
    public static final String JCLQ_TAB_LOTNO_MAP = "3001,3002,3003,3004,3005";
    public static final String BJDC_TAB_LOTNO_MAP = "5001,5002,5003,5004,5005,5006";
    public static final String KL10_TAB_LOTNO_MAP = "1804,1805,1806,1807";
    public static final String CQSSC_TAB_LOTNO_MAP = "1007,1013,1014";

    /**
     * Strings start as "" rather than null, so a bean whose values were never set returns and
     * parcels empty strings.
     */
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
     * Source JSON for getSeriesMap; changing it after the first successful parse does not refresh
     * the cached seriesMap.
     */
    private String childLotNos = "";

    /**
     * Defaults to 0. It is the only int written to the parcel, placed between childLotNos and
     * betAddAwardUrl.
     */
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

    /**
     * Parses only while seriesMap is null and childLotNos is not. Once a map is cached, it is
     * returned whatever linkedHashMap is passed, so the series given on the first successful call
     * decides all later results. A null childLotNos makes this return null without parsing, and a
     * null result from the parser leaves seriesMap null, so the next call tries again.
     */
    public Map<String, LotteryHallInfo> getSeriesMap(LinkedHashMap<String, String> linkedHashMap) {
        if (null == seriesMap && null != childLotNos) {
            seriesMap = JsonUtils
                    .parseArrayByKeys(childLotNos, LotteryHallInfo.class, linkedHashMap);
        }

        return seriesMap;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Read back in write order, so the creator must read these 16 values in this sequence.
        // nightState comes last here, though it is declared fourth.
        out.writeString(addAwardState);
        out.writeString(hotState);
        out.writeString(newState);
        out.writeString(todayOpenPrize);
        out.writeString(poolAmount);
        out.writeString(batchCode);
        out.writeString(remainSeconds);
        out.writeString(description);
        out.writeString(saleState);
        out.writeString(childLotNos);
        out.writeInt(betAddAwardState);
        out.writeString(betAddAwardUrl);
        out.writeString(supportPlaytype);
        out.writeString(bottomcolour);
        out.writeString(addAwardRate);
        out.writeString(nightState);
    }

    /**
     * Rebuilds instances from a parcel following the order in writeToParcel.
     */
    public static final Parcelable.Creator<LotteryHallInfo> CREATOR = new LotteryHallInfoCreator();
}
