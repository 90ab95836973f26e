/*
 * Rebuilds OrderDetailBetListBean objects from a parcel and creates typed arrays for them, serving
 * as that bean's CREATOR. createFromParcel delegates to readBean, which must read values in
 * exactly the order writeToParcel wrote them, assigning the package-private fields directly.
 */
package com.briderel.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.model.OrderDetailMatchScoreBean;
import com.briderel.model.replay.OrderGameResultsBean;

/**
 * Implements the raw Creator type, so the interface methods return Object. The typed helpers
 * readBean and newBeanArray give callers in this package concrete types.
 */
final class OrderDetailBetListBeanCreator implements Parcelable.Creator {

    @Override
    public Object[] newArray(int size) {
        // Returning an OrderDetailBetListBean array rather than a plain Object array lets the
        // result be used where the bean array type is expected.
        return newBeanArray(size);
    }

    public OrderDetailBetListBean readBean(Parcel source) {
        OrderDetailBetListBean bean = new OrderDetailBetListBean();
        bean.betContent = source.readString();
        bean.day = source.readString();
        bean.guestScore = source.readString();
        bean.guestTeam = source.readString();
        bean.homeScore = source.readString();
        bean.homeTeam = source.readString();
        bean.isDanMa = source.readString();
        bean.letScore = source.readString();
        bean.matchResult = source.readString();
        bean.play = source.readString();
        bean.teamId = source.readString();
        bean.totalScore = source.readString();
        bean.week = source.readString();
        bean.isWin = source.readString();
        bean.matchType = source.readString();

        // readValue returns Object, so a cast is needed. A null written by writeValue reads back
        // as null, and the cast then passes without error.
        bean.orderDetailMatchScoreBean = (OrderDetailMatchScoreBean) source
                .readValue(OrderDetailMatchScoreBean.class.getClassLoader());
        bean.matchResultFlag = (OrderGameResultsBean) source.readValue(OrderGameResultsBean.class
                .getClassLoader());

        bean.matchState = source.readString();
        bean.matchTime = source.readString();
        bean.startTime = source.readString();
        bean.team = source.readString();
        bean.peiLv = source.readString();
        bean.betContentAll = source.readString();
        bean.betContentGuest = source.readString();
        bean.betContentHalf = source.readString();
        bean.betContentHome = source.readString();
        bean.result = source.readString();
        bean.scoreResult = source.readString();

        return bean;
    }

    public OrderDetailBetListBean[] newBeanArray(int size) {
        return new OrderDetailBetListBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readBean(source);
    }
}
