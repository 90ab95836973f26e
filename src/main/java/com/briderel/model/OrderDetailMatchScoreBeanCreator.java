/*
 * Parcelable.Creator for OrderDetailMatchScoreBean. It reads twenty-two strings in a fixed order
 * into a new bean, and newArray supplies typed arrays of nulls.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderDetailMatchScoreBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readOrderDetailMatchScoreBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newOrderDetailMatchScoreBeanArray(size);
    }

    /**
     * Scores, ids and times are all strings. A null written for any of them reads back as null
     * rather than a default such as 0, so code parsing them as numbers must handle that.
     */
    public OrderDetailMatchScoreBean readOrderDetailMatchScoreBean(Parcel parcel) {
        OrderDetailMatchScoreBean orderDetailMatchScoreBean = new OrderDetailMatchScoreBean();
        orderDetailMatchScoreBean.event = parcel.readString();
        orderDetailMatchScoreBean.week = parcel.readString();
        orderDetailMatchScoreBean.teamId = parcel.readString();
        orderDetailMatchScoreBean.leagueName = parcel.readString();
        // Team data comes in pairs, home then guest, for ids, names and scores. A swap within a
        // pair would silently give one side's value to the other.
        orderDetailMatchScoreBean.homeTeamId = parcel.readString();
        orderDetailMatchScoreBean.guestTeamId = parcel.readString();
        orderDetailMatchScoreBean.homeTeam = parcel.readString();
        orderDetailMatchScoreBean.guestTeam = parcel.readString();
        orderDetailMatchScoreBean.homeScore = parcel.readString();
        orderDetailMatchScoreBean.guestScore = parcel.readString();
        orderDetailMatchScoreBean.matchTime = parcel.readString();
        orderDetailMatchScoreBean.state = parcel.readString();
        orderDetailMatchScoreBean.stateMemo = parcel.readString();
        orderDetailMatchScoreBean.progressedTime = parcel.readString();
        orderDetailMatchScoreBean.leagueId = parcel.readString();
        orderDetailMatchScoreBean.kind = parcel.readString();
        orderDetailMatchScoreBean.seasonId = parcel.readString();
        orderDetailMatchScoreBean.groupName = parcel.readString();
        orderDetailMatchScoreBean.exflag = parcel.readString();
        orderDetailMatchScoreBean.radarId = parcel.readString();
        // homePeriodScore and awayPeriodScore close the sequence. Any field added to the bean has
        // to take the same place on both the writing and the reading side.
        orderDetailMatchScoreBean.homePeriodScore = parcel.readString();
        orderDetailMatchScoreBean.awayPeriodScore = parcel.readString();
        return orderDetailMatchScoreBean;
    }

    public OrderDetailMatchScoreBean[] newOrderDetailMatchScoreBeanArray(int size) {
        return new OrderDetailMatchScoreBean[size];
    }
}
