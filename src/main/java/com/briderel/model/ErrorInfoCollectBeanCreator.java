/*
 * Rebuilds an ErrorInfoCollectBean from a Parcel: createFromParcel calls
 * createErrorInfoCollectBean, which reads six strings in order into type, request and response
 * headers, URL, body and error info; newArray forwards to the typed array factory.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 信息收集-报错接口
 */
final class ErrorInfoCollectBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel value) {
        return createErrorInfoCollectBean(value);
    }

    @Override
    public Object[] newArray(int size) {
        return createErrorInfoCollectBeanArray(size);
    }

    public ErrorInfoCollectBean createErrorInfoCollectBean(Parcel in) {
        ErrorInfoCollectBean errorInfoCollectBean = new ErrorInfoCollectBean();
        errorInfoCollectBean.type = in.readString();
        // Headers travel as single strings, so whatever text was written, including null, comes
        // back unchanged.
        errorInfoCollectBean.requestHeader = in.readString();
        errorInfoCollectBean.responseHeader = in.readString();
        errorInfoCollectBean.url = in.readString();
        errorInfoCollectBean.body = in.readString();
        errorInfoCollectBean.errorInfo = in.readString();
        return errorInfoCollectBean;
    }

    public ErrorInfoCollectBean[] createErrorInfoCollectBeanArray(int size) {
        return new ErrorInfoCollectBean[size];
    }
}
