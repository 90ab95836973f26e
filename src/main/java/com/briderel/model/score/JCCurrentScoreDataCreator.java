/*
 * Recreates JCCurrentScoreDataBean instances from a Parcel for Android. It mirrors the bean's
 * writeToParcel by reading 28 strings in sequence and storing each into a package-private field,
 * which only works because both classes share this package.
 */
package com.briderel.model.score;

import android.os.Parcel;
import android.os.Parcelable;

final class JCCurrentScoreDataCreator implements Parcelable.Creator<JCCurrentScoreDataBean> {

	@Override
	public JCCurrentScoreDataBean createFromParcel(Parcel source) {
		return readJCCurrentScoreData(source);
	}

	@Override
	public JCCurrentScoreDataBean[] newArray(int size) {
		return newJCCurrentScoreDataArray(size);
	}

	/**
	 * Each readString consumes the next string, so these reads must match writeToParcel one for
	 * one. Fields not read here (expect, both logos, remainTime, guanZhu) keep their constructor
	 * values: null, or false for guanZhu.
	 */
	public JCCurrentScoreDataBean readJCCurrentScoreData(Parcel source) {
		JCCurrentScoreDataBean jcCurrentScoreDataBean = new JCCurrentScoreDataBean();
		jcCurrentScoreDataBean.event = source.readString();
		jcCurrentScoreDataBean.week = source.readString();
		jcCurrentScoreDataBean.teamId = source.readString();
		jcCurrentScoreDataBean.sclassName = source.readString();
		jcCurrentScoreDataBean.homeTeam = source.readString();
		jcCurrentScoreDataBean.guestTeam = source.readString();
		jcCurrentScoreDataBean.homeScore = source.readString();
		jcCurrentScoreDataBean.guestScore = source.readString();
		jcCurrentScoreDataBean.homePeriodScore = source.readString();
		jcCurrentScoreDataBean.awayPeriodScore = source.readString();
		jcCurrentScoreDataBean.matchTime = source.readString();
		jcCurrentScoreDataBean.progressedTime = source.readString();
		jcCurrentScoreDataBean.leagueName = source.readString();
		jcCurrentScoreDataBean.stateMemo = source.readString();
		jcCurrentScoreDataBean.leagueId = source.readString();
		jcCurrentScoreDataBean.kind = source.readString();
		jcCurrentScoreDataBean.seasonId = source.readString();
		jcCurrentScoreDataBean.groupName = source.readString();
		jcCurrentScoreDataBean.homeTeamId = source.readString();
		jcCurrentScoreDataBean.guestTeamId = source.readString();
		jcCurrentScoreDataBean.exflag = source.readString();
		jcCurrentScoreDataBean.radarId = source.readString();
		jcCurrentScoreDataBean.hrank = source.readString();
		jcCurrentScoreDataBean.arank = source.readString();
		jcCurrentScoreDataBean.state = source.readString();
		jcCurrentScoreDataBean.lottid = source.readString();
		jcCurrentScoreDataBean.gqData = source.readString();
		jcCurrentScoreDataBean.qmcWorldCupUrl = source.readString();
		return jcCurrentScoreDataBean;
	}

	/**
	 * Java fills the new array with nulls; it only gives the typed array of the requested size
	 * that Android asks for through newArray.
	 */
	public JCCurrentScoreDataBean[] newJCCurrentScoreDataArray(int size) {
		return new JCCurrentScoreDataBean[size];
	}
}
