/*
 * Rebuilds a JcOrderDetatilBean from a Parcel: fifteen strings, then two nested values read
 * through readValue, then three more strings. Reads are positional, so their order and types must
 * match how the bean was written.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.model.replay.OrderGameResultsBean;

final class JcOrderDetatilBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readJcOrderDetatilBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newJcOrderDetatilBeanArray(size);
    }

    public JcOrderDetatilBean readJcOrderDetatilBean(Parcel source) {
        JcOrderDetatilBean detatilBean = new JcOrderDetatilBean();
		detatilBean.betContent = source.readString();
		detatilBean.day = source.readString();
		detatilBean.guestScore = source.readString();
		detatilBean.guestTeam = source.readString();
		detatilBean.homeScore = source.readString();
		detatilBean.homeTeam = source.readString();
		detatilBean.isDanMa = source.readString();
		detatilBean.letScore = source.readString();
		detatilBean.matchResult = source.readString();
		detatilBean.play = source.readString();
		detatilBean.teamId = source.readString();
		detatilBean.totalScore = source.readString();
		detatilBean.week = source.readString();
		detatilBean.isWin = source.readString();
		detatilBean.matchType = source.readString();
		// Each nested value is cast without a type check: a written null comes back as null, but a
		// value of another class would throw ClassCastException here. Each read uses the loader of
		// its own class to resolve the stored type.
		detatilBean.orderDetailMatchScoreBean = (OrderDetailMatchScoreBean) source.readValue(OrderDetailMatchScoreBean.class.getClassLoader());
        detatilBean.matchResultFlag = (OrderGameResultsBean) source.readValue(OrderGameResultsBean.class.getClassLoader());
        detatilBean.matchState = source.readString();
        detatilBean.matchTime = source.readString();
        detatilBean.startTime = source.readString();
		return detatilBean;
	}
	
    public JcOrderDetatilBean[] newJcOrderDetatilBeanArray(int size) {
        return new JcOrderDetatilBean[size];
    }
}
