/*
 * Parcelable.Creator for OrderDetailBean, read as a fixed sequence of strings with one list,
 * stateList, in the middle. Every scalar field is a string, including amt, multiple and zhushu, so
 * they must be written as strings too.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.model.order.OrderStateBean;

final class OrderDetailBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readOrderDetailBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newOrderDetailBeanArray(size);
    }

    /**
     * The nineteen strings before stateList and the nine after it must keep their order, because
     * each read takes the next slot regardless of its name.
     */
    public OrderDetailBean readOrderDetailBean(Parcel parcel) {
        OrderDetailBean orderDetailBean = new OrderDetailBean();
        orderDetailBean.amt = parcel.readString();
        orderDetailBean.oneAmount = parcel.readString();
        orderDetailBean.originalFendaRia = parcel.readString();
        orderDetailBean.fendaRia = parcel.readString();
        orderDetailBean.createTime = parcel.readString();
        orderDetailBean.stateMemo = parcel.readString();
        orderDetailBean.winCode = parcel.readString();
        orderDetailBean.multiple = parcel.readString();
        orderDetailBean.fendaRiaJson = parcel.readString();
        orderDetailBean.expectPrizeAmt = parcel.readString();
        orderDetailBean.zhushu = parcel.readString();
        orderDetailBean.prizeAmt = parcel.readString();
        orderDetailBean.amount = parcel.readString();
        orderDetailBean.lotName = parcel.readString();
        orderDetailBean.couponsTypeMemo = parcel.readString();
        orderDetailBean.drawTime = parcel.readString();
        orderDetailBean.cancelReason = parcel.readString();
        orderDetailBean.orderState = parcel.readString();
        orderDetailBean.state = parcel.readString();
        // stateList is read with OrderStateBean's class loader, which lets readArrayList resolve
        // Parcelable elements from the com.briderel.model.order package. A list written as null
        // comes back as null.
        orderDetailBean.stateList = parcel.readArrayList(OrderStateBean.class.getClassLoader());
        orderDetailBean.chaseType = parcel.readString();
        // chaseType and chaseTypeCopy are two separate string slots read back to back. Both must
        // be present in the stream, even when they hold the same text.
        orderDetailBean.chaseTypeCopy = parcel.readString();
        orderDetailBean.tradeFlag = parcel.readString();
        orderDetailBean.addMoneyDetail = parcel.readString();
        orderDetailBean.clickFlag = parcel.readString();
        orderDetailBean.secondTradeMsg = parcel.readString();
        orderDetailBean.chaseOrderId = parcel.readString();
        orderDetailBean.lsmFlag = parcel.readString();
        orderDetailBean.isOver = parcel.readString();
        return orderDetailBean;
    }

    public OrderDetailBean[] newOrderDetailBeanArray(int size) {
        return new OrderDetailBean[size];
    }
}
