/*
 * Carries a saved betting plan's values between Android components: getters and setters hold the
 * fields, writeToParcel flattens them, and HistoryPassValuesCreator, reached through CREATOR,
 * rebuilds a bean by reading the same values in the same order. Each of the two string arrays is
 * written after its own length, so the reader can size its array before filling it, and 0 stands
 * for a null array.
 */
package com.briderel.model.chatbet;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.analyse.mode.BaseBean;

import java.util.List;

/**
 * 保存历史投注方案数据传值
 */
public class HistoryPassValuesBean extends BaseBean {

    /**
     * Android looks up this static field to rebuild beans from a Parcel; it hands the work to
     * HistoryPassValuesCreator.
     */
    public static final Parcelable.Creator<HistoryPassValuesBean> CREATOR = new HistoryPassValuesCreator();

    String[] nums;
    String[] ptMoney;
    String state;
    int playIndex;
    int playMethodTag;
    boolean isTrendChartBet = false;
    /**
     * Written with writeList and read back with readArrayList, so each int[] element travels as a
     * generic Parcel value.
     */
    List<int[]> codeList;
    boolean lotteryMoneyBuy = false;

    public boolean getLotteryMoneyBuy() {
        return lotteryMoneyBuy;
    }

    public void setLotteryMoneyBuy(boolean lotteryMoneyBuy) {
        this.lotteryMoneyBuy = lotteryMoneyBuy;
    }

    public List<int[]> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<int[]> codeList) {
        this.codeList = codeList;
    }

    public boolean isTrendChartBet() {
        return isTrendChartBet;
    }

    public void setTrendChartBet(boolean isTrendChartBet) {
        this.isTrendChartBet = isTrendChartBet;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String[] getNums() {
        return nums;
    }

    public void setNums(String[] nums) {
        this.nums = nums;
    }

    public String[] getPtMoney() {
        return ptMoney;
    }

    public void setPtMoney(String[] ptMoney) {
        this.ptMoney = ptMoney;
    }

    public int getPlayMethodTag() {
        return playMethodTag;
    }

    public void setPlayMethodTag(int playMethodTag) {
        this.playMethodTag = playMethodTag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestCode);
        // Example: nums of three strings writes 3 and then the array; the reader allocates
        // String[3] and readStringArray fills it, since that call needs an array of the written
        // size.
        if (nums != null) {
            dest.writeInt(nums.length);
            dest.writeStringArray(nums);
        } else {
            dest.writeInt(0);
        }
        if (ptMoney != null) {
            dest.writeInt(ptMoney.length);
            dest.writeStringArray(ptMoney);
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(playIndex);
        dest.writeInt(playMethodTag);
        dest.writeString(state);
        dest.writeByte((byte) (isTrendChartBet ? 1 : 0));
        dest.writeList(codeList);
        dest.writeByte((byte) (lotteryMoneyBuy ? 1 : 0));
    }
}
