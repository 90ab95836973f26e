/*
 * Parcelable.Creator for EventBean. It reads requestCode followed by the seven event strings in
 * the order EventBean.writeToParcel writes them, and newArray just allocates an empty array of the
 * given size.
 */
package com.briderel.analyse.mode;

import android.os.Parcel;
import android.os.Parcelable;

final class EventBeanCreator implements Parcelable.Creator<EventBean>{
		public EventBean createFromParcel(Parcel source) {
			return readEventBean(source);
		}
		
		public EventBean[] newArray(int size) {
			return newEventBeanArray(size);
		}
		public EventBean readEventBean(Parcel  source){
			EventBean eventBean = new EventBean();
			// The inherited requestCode comes first, matching the first writeString in
			// writeToParcel.
			eventBean.requestCode = source.readString();
			eventBean.event_session_id = source.readString();
			eventBean.event_a_start_time = source.readString();
			eventBean.event_a_end_time = source.readString();
			eventBean.pageflag = source.readString();
			eventBean.eventId = source.readString();
			eventBean.event_detail = source.readString();
			eventBean.event_status = source.readString();
			return eventBean;
		}
		
		public EventBean[] newEventBeanArray(int size) {
			return new EventBean[size];
		}

}
