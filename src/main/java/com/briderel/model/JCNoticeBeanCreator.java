/*
 * Rebuilds a JCNoticeBean by reading thirteen strings from a Parcel in a fixed order that starts
 * with guestHalfScore rather than the home values; position, not field name, ties each string to
 * its field, so this order must match the order used when the bean was written.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JCNoticeBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readJCNoticeBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newJCNoticeBeanArray(size);
    }

    /**
     * All thirteen reads are strings, so an ordering slip raises no error and only swaps values
     * between fields.
     */
    public JCNoticeBean readJCNoticeBean(Parcel source) {
        JCNoticeBean noticeBean = new JCNoticeBean();
		noticeBean.guestHalfScore = source.readString();
		noticeBean.letPoint = source.readString();
		noticeBean.homeScore = source.readString();
		noticeBean.guestScore = source.readString();
		noticeBean.homeHalfScore = source.readString();
		noticeBean.weekId = source.readString();
		noticeBean.teamId = source.readString();
		noticeBean.day = source.readString();
		noticeBean.league = source.readString();
		noticeBean.homeTeam = source.readString();
		noticeBean.guestTeam = source.readString();
		noticeBean.matchResult = source.readString();
		noticeBean.week = source.readString();

		return noticeBean;
	}
	
    public JCNoticeBean[] newJCNoticeBeanArray(int size) {
        return new JCNoticeBean[size];
    }
}
