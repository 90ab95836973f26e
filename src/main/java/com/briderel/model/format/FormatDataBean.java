/*
 * Carries an icon address, a description and a name, and flattens them into an Android Parcel.
 * CREATOR is the factory the platform uses to rebuild instances from a parcel.
 */
package com.briderel.model.format;

import android.os.Parcel;
import android.os.Parcelable;
import com.briderel.model.BaseBean;

public class FormatDataBean extends BaseBean {

    String iconAddress = "";
    String description = "";
    String name = "";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited requestCode goes first, followed by the three fields. A reader has to take
        // the four strings back in exactly this order.
        dest.writeString(requestCode);
        dest.writeString(iconAddress);
        dest.writeString(description);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<FormatDataBean> CREATOR = new FormatDataBeanCreator();
}
