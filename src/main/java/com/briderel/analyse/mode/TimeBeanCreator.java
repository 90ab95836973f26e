/*
 * Parcelable.Creator for TimeBean. It reads requestCode and the six timing strings in the order
 * TimeBean.writeToParcel wrote them, and newArray only allocates.
 */
package com.briderel.analyse.mode;

import android.os.Parcel;
import android.os.Parcelable;

final class TimeBeanCreator implements Parcelable.Creator<TimeBean>{
	
	public TimeBean createFromParcel(Parcel source) {
		return readTimeBean(source);
	}
	
	public TimeBean[] newArray(int size) {
		return newTimeBeanArray(size);
	}
	public TimeBean readTimeBean(Parcel  source){
		TimeBean timeBean = new TimeBean();
		// Each readString consumes the next string in sequence, so a skipped or extra read leaves
		// every later field holding its neighbour's value.
		timeBean.requestCode = source.readString();
		timeBean.session_id = source.readString();
		timeBean.a_start_time = source.readString();
		timeBean.a_end_time = source.readString();
		timeBean.resumepageflag = source.readString();
		timeBean.pausepageflag = source.readString();
		timeBean.event_status = source.readString();
		return timeBean;
	}
	
	public TimeBean[] newTimeBeanArray(int size) {
		return new TimeBean[size];
	}
}
