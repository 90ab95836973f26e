/*
 * One entry of the schedule time line with a group name and a state, written to a Parcel after the
 * base bean's own fields.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.model.BaseBean;

/**
 * 世界杯赛程时间轴的一项：分组名和状态（"0" 未开始，"1" 进行中）。
 */
public class WorldCupTimeLineBean extends BaseBean {

    String groupName = "";
    String state = "";

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Written in the order TimeLineCreator reads: requestCode, groupName, state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is read back in sequence, so the superclass fields must go first and the
        // reader must consume them before the two strings, or the values shift.
        super.writeToParcel(dest, flags);
        dest.writeString(groupName);
        dest.writeString(state);
    }

    public static final Parcelable.Creator CREATOR = new TimeLineCreator();
}
