package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JCAnalysisItemBeanCreator implements Parcelable.Creator {
    /**
     * Create a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by
     * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
     *
     * @param source The Parcel to read the object's data from.
     * @return Returns a new instance of the Parcelable class.
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return readJCAnalysisItemBean(source);
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    @Override
    public Object[] newArray(int size) {
        return newJCAnalysisItemBeanArray(size);
    }

    /**
     * Reads thirty-nine strings in a fixed order. Because all of them are strings, a mismatch with
     * the writer fails silently: values simply land in neighbouring fields.
     */
    public JCAnalysisItemBean readJCAnalysisItemBean(Parcel source) {
        JCAnalysisItemBean itemBean = new JCAnalysisItemBean();
		itemBean.sclassName = source.readString();
		itemBean.matchTime = source.readString();
		itemBean.homeTeam = source.readString();
		itemBean.guestTeam = source.readString();
		itemBean.score = source.readString();
		itemBean.halfResult = source.readString();
		itemBean.id = source.readString();
		itemBean.leagueId = source.readString();
		itemBean.seasonId = source.readString();
		itemBean.homeTeamId = source.readString();
		itemBean.guestTeamId = source.readString();
		itemBean.halfScore = source.readString();
		itemBean.result = source.readString();
		itemBean.goals = source.readString();
		itemBean.teamId = source.readString();
		itemBean.standoff = source.readString();
		itemBean.goalDifference = source.readString();
		itemBean.leagueName = source.readString();

		itemBean.intervalDays = source.readString();
		itemBean.homeWinAvg = source.readString();
		itemBean.standoffAvg = source.readString();
		itemBean.guestWinAvg = source.readString();

		itemBean.homeLogo = source.readString();
		itemBean.guestLogo = source.readString();
		itemBean.kind = source.readString();
		itemBean.groupName = source.readString();

		itemBean.homeScore = source.readString();
		itemBean.guestScore = source.readString();

		itemBean.focus = source.readString();
		itemBean.matchResult = source.readString();

		itemBean.matchResultHalf = source.readString();
		itemBean.setExflag(source.readString());
		itemBean.setIntegral(source.readString());
		itemBean.setLose(source.readString());
		itemBean.setMatchCount(source.readString());
		itemBean.setRanking(source.readString());
		itemBean.setSpaceDays(source.readString());
		itemBean.setTeamName(source.readString());
		itemBean.setWin(source.readString());
		return itemBean;
	}
	
    /**
     * Returns an array of the given size with every entry null.
     */
    public JCAnalysisItemBean[] newJCAnalysisItemBeanArray(int size) {
        return new JCAnalysisItemBean[size];
    }
}
