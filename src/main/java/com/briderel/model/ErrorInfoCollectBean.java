/*
 * Gathers details of a failed request: a type tag, request and response headers, URL, body and
 * error text. It writes all six to a Parcel for its paired CREATOR. Every field is a single
 * string, so headers must already be flattened to text before they are stored.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ErrorInfoCollectBean extends BaseBean {

    String type = "";
    String requestHeader = "";
    String responseHeader = "";
    String url = "";
    String body = "";
    String errorInfo = "";

    /**
     * type is free text; this class assigns no meaning to particular values.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(String requestHeader) {
        this.requestHeader = requestHeader;
    }

    public String getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(String responseHeader) {
        this.responseHeader = responseHeader;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in declaration order, type first and errorInfo last; the reader must use the
        // same order. Body and headers go in whole, so a very large body makes the parcel large as
        // well.
        dest.writeString(type);
        dest.writeString(requestHeader);
        dest.writeString(responseHeader);
        dest.writeString(url);
        dest.writeString(body);
        dest.writeString(errorInfo);
    }

    public static final Parcelable.Creator<ErrorInfoCollectBean> CREATOR = new ErrorInfoCollectBeanCreator();
}
