/*
 * Holds one tracked event as strings that default to empty: session id, start and end times, page
 * flag, event id, detail and status. writeToParcel flattens it into a Parcel, and
 * EventBeanCreator, reached through CREATOR, reads the same eight strings back in the same order.
 * The fields are package-private so that the creator can assign them directly without setters.
 */
package com.briderel.analyse.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class EventBean extends BaseBean{
	public EventBean(){}
	String event_session_id = "";
	String event_a_start_time = "";
	String event_a_end_time = "";
	String pageflag ="";
	String eventId = "";
	String event_detail = "";
	String event_status = "";
	public String getEvent_session_id() {
		return event_session_id;
	}
	public void setEvent_session_id(String event_session_id) {
		this.event_session_id = event_session_id;
	}
	public String getEvent_a_start_time() {
		return event_a_start_time;
	}
	public void setEvent_a_start_time(String event_a_start_time) {
		this.event_a_start_time = event_a_start_time;
	}
	public String getEvent_a_end_time() {
		return event_a_end_time;
	}
	public void setEvent_a_end_time(String event_a_end_time) {
		this.event_a_end_time = event_a_end_time;
	}
	public String getPageflag() {
		return pageflag;
	}
	public void setPageflag(String pageflag) {
		this.pageflag = pageflag;
	}
	public String getEventId() {
		return eventId;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	public String getEvent_detail() {
		return event_detail;
	}
	public void setEvent_detail(String event_detail) {
		this.event_detail = event_detail;
	}
	public String getEvent_status() {
		return event_status;
	}
	public void setEvent_status(String event_status) {
		this.event_status = event_status;
	}
	
	public static final Parcelable.Creator<EventBean> CREATOR = new EventBeanCreator();
	
	/**
	 * Returns 0 because the parcel carries only strings and no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}
	/**
	 * Writes requestCode, then the seven event fields. EventBeanCreator.readEventBean reads them
	 * in exactly this order, so adding or reordering a field here without the same change there
	 * shifts every later value into the wrong field.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(requestCode);
		dest.writeString(event_session_id);
		dest.writeString(event_a_start_time);
		dest.writeString(event_a_end_time);
		dest.writeString(pageflag);
		dest.writeString(eventId);
		dest.writeString(event_detail);
		dest.writeString(event_status);
	}
	
}
