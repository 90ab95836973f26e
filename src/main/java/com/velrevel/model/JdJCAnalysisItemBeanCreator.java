/*
 * Rebuilds a JdJCAnalysisItemBean from a Parcel by reading 31 strings, one per field, in a fixed
 * sequence. createFromParcel forwards to readBean and newArray to createBeanArray, so all decoding
 * lives in readBean.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 竞彩分析对阵内容CREATOR
 * 
 * 
 */
final class JdJCAnalysisItemBeanCreator implements Parcelable.Creator<JdJCAnalysisItemBean> {
	@Override
	public JdJCAnalysisItemBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdJCAnalysisItemBean[] newArray(int size) {
		return this.createBeanArray(size);
	}

	/**
	 * 将JdJCAnalysisItemBean对象从Parcel源中读出
	 */
	public JdJCAnalysisItemBean readBean(Parcel source) {
		JdJCAnalysisItemBean bean = new JdJCAnalysisItemBean();

		// Every field is read with readString, so values that look numeric, such as score, goals
		// or homeWinAvg, stay text here. A null that was written comes back as null.
		bean.sclassName = source.readString();
		bean.matchTime = source.readString();
		bean.homeTeam = source.readString();
		bean.guestTeam = source.readString();
		bean.score = source.readString();
		bean.halfResult = source.readString();
		// Parcel reads are purely positional. Adding, removing or reordering any line in this
		// block needs the same change on the writing side, or each later field receives its
		// neighbour's value.
		bean.id = source.readString();
		bean.leagueId = source.readString();
		bean.seasonId = source.readString();
		bean.homeTeamId = source.readString();
		bean.guestTeamId = source.readString();
		bean.halfScore = source.readString();
		bean.result = source.readString();
		bean.goals = source.readString();
		bean.teamId = source.readString();
		bean.standoff = source.readString();
		bean.goalDifference = source.readString();
		bean.leagueName = source.readString();
		bean.intervalDays = source.readString();
		bean.homeWinAvg = source.readString();
		bean.standoffAvg = source.readString();
		bean.guestWinAvg = source.readString();
		bean.homeLogo = source.readString();
		bean.guestLogo = source.readString();
		bean.kind = source.readString();
		bean.groupName = source.readString();
		bean.homeScore = source.readString();
		bean.guestScore = source.readString();
		bean.focus = source.readString();
		bean.matchResult = source.readString();
		bean.matchResultHalf = source.readString();

		return bean;
	}

	/**
	 * 创建指定长度的JdJCAnalysisItemBean对象数组
	 */
	public JdJCAnalysisItemBean[] createBeanArray(int size) {
		return new JdJCAnalysisItemBean[size];
	}

}
