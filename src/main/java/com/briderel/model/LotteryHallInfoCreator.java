/*
 * Parcelable.Creator that turns a Parcel back into a LotteryHallInfo. createFromParcel hands off
 * to readLotteryHallInfo, and newArray hands off to newLotteryHallInfoArray, so the reading logic
 * lives in those two public helpers.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LotteryHallInfo from a Parcel. Every field but betAddAwardState is a string, and the fields
 * are read in one fixed order.
 */
final class LotteryHallInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLotteryHallInfo(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newLotteryHallInfoArray(size);
    }

    /**
     * Builds an empty LotteryHallInfo and fills it one field at a time. A Parcel keeps no field
     * names, so each read takes whatever comes next, and the sequence must mirror the order used
     * when writing.
     */
    public LotteryHallInfo readLotteryHallInfo(Parcel parcel) {
        LotteryHallInfo lotteryHallInfo = new LotteryHallInfo();
        lotteryHallInfo.addAwardState = parcel.readString();
        lotteryHallInfo.hotState = parcel.readString();
        lotteryHallInfo.newState = parcel.readString();
        lotteryHallInfo.todayOpenPrize = parcel.readString();
        lotteryHallInfo.poolAmount = parcel.readString();
        lotteryHallInfo.batchCode = parcel.readString();
        lotteryHallInfo.remainSeconds = parcel.readString();
        lotteryHallInfo.description = parcel.readString();
        lotteryHallInfo.saleState = parcel.readString();
        lotteryHallInfo.setChildLotNos(parcel.readString());
        // This is the only int in the sequence. Reading it as a string, or moving it, would
        // misalign every field after it.
        lotteryHallInfo.setBetAddAwardState(parcel.readInt());
        lotteryHallInfo.setBetAddAwardUrl(parcel.readString());
        lotteryHallInfo.setSupportPlaytype(parcel.readString());
        lotteryHallInfo.setBottomcolour(parcel.readString());
        lotteryHallInfo.setAddAwardRate(parcel.readString());
        lotteryHallInfo.nightState = parcel.readString();
        return lotteryHallInfo;
    }

    public LotteryHallInfo[] newLotteryHallInfoArray(int size) {
        return new LotteryHallInfo[size];
    }
}
