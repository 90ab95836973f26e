/*
 * Restores a BetQueryBean from a Parcel: createFromParcel delegates to createBetQueryBean, which
 * reads twenty-one strings and one int in a fixed sequence, assigning most directly to fields and
 * the last two through setters; newArray delegates to createBetQueryBeanArray for typed arrays.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BetQueryBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return this.createBetQueryBean(in);
    }

    public BetQueryBean createBetQueryBean(Parcel in) {
        BetQueryBean betQueryBean = new BetQueryBean();
        betQueryBean.id = in.readString();
        betQueryBean.lotNo = in.readString();
        betQueryBean.lotName = in.readString();
        betQueryBean.batchCode = in.readString();
        betQueryBean.createTime = in.readString();
        betQueryBean.amount = in.readString();
        betQueryBean.prizeAmt = in.readString();
        betQueryBean.stateMemo = in.readString();
        betQueryBean.buyAmt = in.readString();
        betQueryBean.buyTime = in.readString();
        betQueryBean.presentGold = in.readString();
        betQueryBean.betPayType = in.readString();
        betQueryBean.isUsedCoupons = in.readString();
        betQueryBean.state = in.readString();
        betQueryBean.isGiftOrder = in.readString();
        // isSelect is the only int in the sequence; reading it as a string, or moving it, would
        // shift every later read onto the wrong bytes.
        betQueryBean.isSelect = in.readInt();
        betQueryBean.saleAmt = in.readString();
        betQueryBean.showInfo = in.readString();
        betQueryBean.leShanMemo = in.readString();
        betQueryBean.deleteState = in.readString();
        // The last two values go through setters rather than field assignment but are still bound
        // to their position: cancel reason must be read before coupons type.
        betQueryBean.setCancelReason(in.readString());
        betQueryBean.setCouponsType(in.readString());
        return betQueryBean;
    }

    @Override
    public Object[] newArray(int size) {
        return this.createBetQueryBeanArray(size);
    }

    public BetQueryBean[] createBetQueryBeanArray(int size) {
        return new BetQueryBean[size];
    }

}
