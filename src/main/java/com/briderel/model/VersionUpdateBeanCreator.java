/*
 * Restores a VersionUpdateBean from a Parcel by reading version, download URL, MD5 string, update
 * text and tag as strings in that order; newArray delegates to the typed array factory.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本升级
 */
final class VersionUpdateBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return this.createVersionUpdateBean(in);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createVersionUpdateBeanArray(size);
    }

    public VersionUpdateBean createVersionUpdateBean(Parcel in) {
        VersionUpdateBean versionUpdateBean = new VersionUpdateBean();
        versionUpdateBean.currentVersion = in.readString();
        versionUpdateBean.downLoadUrl = in.readString();
        // The MD5 value travels as text and is restored unchanged; nothing here checks it against
        // any file.
        versionUpdateBean.md5Str = in.readString();
        versionUpdateBean.updateContext = in.readString();
        versionUpdateBean.tag = in.readString();
        return versionUpdateBean;
    }

    public VersionUpdateBean[] createVersionUpdateBeanArray(int size) {
        return new VersionUpdateBean[size];
    }
}
