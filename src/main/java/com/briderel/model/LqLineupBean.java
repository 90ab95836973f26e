/*
 * Holds six player lists for a match lineup, starters, substitutes and injured for home and away,
 * and parcels them with writeList.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LqLineupBean extends BaseBean {
	List<LqLineUpPersonalBean> homeStarters;
	List<LqLineUpPersonalBean> homeSubstitute;
	List<LqLineUpPersonalBean> awayStarters;
	List<LqLineUpPersonalBean> awaySubstitute;
	List<LqLineUpPersonalBean> homeInjures;
	List<LqLineUpPersonalBean> awayInjures;

	public List<LqLineUpPersonalBean> getHomeStarters() {
		return homeStarters;
	}
	/**
	 * Setters keep the caller's list object, so later changes to that list show through this bean.
	 */
	public void setHomeStarters(List<LqLineUpPersonalBean> homeStarters) {
		this.homeStarters = homeStarters;
	}
	public List<LqLineUpPersonalBean> getHomeSubstitute() {
		return homeSubstitute;
	}
	public void setHomeSubstitute(List<LqLineUpPersonalBean> homeSubstitute) {
		this.homeSubstitute = homeSubstitute;
	}

	public List<LqLineUpPersonalBean> getHomeInjures() {
		return homeInjures;
	}
	public void setHomeInjures(List<LqLineUpPersonalBean> homeInjures) {
		this.homeInjures = homeInjures;
	}
	public List<LqLineUpPersonalBean> getAwayStarters() {
		return awayStarters;
	}
	public void setAwayStarters(List<LqLineUpPersonalBean> awayStarters) {
		this.awayStarters = awayStarters;
	}
	public List<LqLineUpPersonalBean> getAwaySubstitute() {
		return awaySubstitute;
	}
	public void setAwaySubstitute(List<LqLineUpPersonalBean> awaySubstitute) {
		this.awaySubstitute = awaySubstitute;
	}
	public List<LqLineUpPersonalBean> getAwayInjures() {
		return awayInjures;
	}
	public void setAwayInjures(List<LqLineUpPersonalBean> awayInjures) {
		this.awayInjures = awayInjures;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Lists go out as the three home lists, then the three away lists, which differs from the
		// field order, so the reader must follow this sequence. writeList writes each element with
		// writeValue, so LqLineUpPersonalBean has to be a type Parcel can write, and a null list
		// is written as a length of -1.
		dest.writeList(homeStarters);
		dest.writeList(homeSubstitute);
		dest.writeList(homeInjures);
		dest.writeList(awayStarters);
		dest.writeList(awaySubstitute);
		dest.writeList(awayInjures);
	}

	public static final Parcelable.Creator<LqLineupBean> CREATOR = new LqLineupBeanCreator();
}
