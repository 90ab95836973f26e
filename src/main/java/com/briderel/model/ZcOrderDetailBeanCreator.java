/*
 * Restores a ZcOrderDetailBean from a Parcel: createZcOrderDetailBean reads ten strings in a fixed
 * order into bet content, team and flag fields, and newArray delegates to the typed array factory.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 足彩订单详情
 */
final class ZcOrderDetailBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel value) {
        return this.createZcOrderDetailBean(value);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createZcOrderDetailBeanArray(size);
    }

    public ZcOrderDetailBean createZcOrderDetailBean(Parcel in) {
        ZcOrderDetailBean zcOrderDetailBean = new ZcOrderDetailBean();
        zcOrderDetailBean.betContent = in.readString();
        zcOrderDetailBean.homeTeam = in.readString();
        zcOrderDetailBean.guestTeam = in.readString();
        zcOrderDetailBean.teamId = in.readString();
        // The four betContent variants come after teamId, not next to betContent; their order is
        // part of the parcel layout.
        zcOrderDetailBean.betContentAll = in.readString();
        zcOrderDetailBean.betContentGuest = in.readString();
        zcOrderDetailBean.betContentHalf = in.readString();
        zcOrderDetailBean.betContentHome = in.readString();
        // isDanMa and isWin are strings, so their flag text is restored as written without boolean
        // conversion.
        zcOrderDetailBean.isDanMa = in.readString();
        zcOrderDetailBean.isWin = in.readString();
        return zcOrderDetailBean;
    }

    public ZcOrderDetailBean[] createZcOrderDetailBeanArray(int size) {
        return new ZcOrderDetailBean[size];
    }

}
