/*
 * Holds one session's timing record as strings that default to empty: session id, start and end
 * times, the page flags at resume and at pause, and a status. writeToParcel writes it into a
 * Parcel, and TimeBeanCreator, reached through CREATOR, rebuilds it. The fields are
 * package-private so that the creator sets them without setters.
 */
package com.briderel.analyse.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeBean extends BaseBean{
	
	public TimeBean(){}
	String session_id = "";
	String a_start_time ="";
	String a_end_time ="";
	String resumepageflag ="";
	String pausepageflag ="";
	String event_status = "";
	
	
	public String getEvent_status() {
		return event_status;
	}

	public void setEvent_status(String event_status) {
		this.event_status = event_status;
	}

	public String getSession_id() {
		return session_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public String getA_start_time() {
		return a_start_time;
	}

	public void setA_start_time(String a_start_time) {
		this.a_start_time = a_start_time;
	}

	public String getA_end_time() {
		return a_end_time;
	}

	public void setA_end_time(String a_end_time) {
		this.a_end_time = a_end_time;
	}
	
	public String getResumepageflag() {
		return resumepageflag;
	}

	public void setResumepageflag(String resumepageflag) {
		this.resumepageflag = resumepageflag;
	}

	public String getPausepageflag() {
		return pausepageflag;
	}

	public void setPausepageflag(String pausepageflag) {
		this.pausepageflag = pausepageflag;
	}


	public static final Parcelable.Creator<TimeBean> CREATOR = new TimeBeanCreator();

	/**
	 * Returns 0 because only strings are written and no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * The order is requestCode, then the six fields, and TimeBeanCreator.readTimeBean mirrors it.
	 * Both methods must change together, or the values land in the wrong fields.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(requestCode);
		dest.writeString(session_id);
		dest.writeString(a_start_time);
		dest.writeString(a_end_time);
		dest.writeString(resumepageflag);
		dest.writeString(pausepageflag);
		dest.writeString(event_status);
	}


}
