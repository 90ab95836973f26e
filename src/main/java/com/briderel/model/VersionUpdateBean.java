/*
 * Carries the fields of a version-update answer as plain strings and writes them into a Parcel.
 * The CREATOR rebuilds the bean by reading the same five strings in the same order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionUpdateBean extends BaseBean {
	String currentVersion;
	String downLoadUrl;
	String md5Str;
	String updateContext;
	String tag;
	
	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}

	public void setDownLoadUrl(String downLoadUrl) {
		this.downLoadUrl = downLoadUrl;
	}

	public void setMd5Str(String md5Str) {
		this.md5Str = md5Str;
	}

	public void setUpdateContext(String updateContext) {
		this.updateContext = updateContext;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getCurrentVersion() {
		return currentVersion;
	}

	public String getDownLoadUrl() {
		return downLoadUrl;
	}

	public String getMd5Str() {
		return md5Str;
	}

	public String getUpdateContext() {
		return updateContext;
	}

	public String getTag() {
		return tag;
	}

	@Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	// Writing starts with currentVersion and writes no inherited requestCode, so the matching
    	// reader must begin with currentVersion as well.
    	dest.writeString(currentVersion);
    	dest.writeString(downLoadUrl);
    	dest.writeString(md5Str);
    	dest.writeString(updateContext);
    	dest.writeString(tag);
    }
    
    public static final Parcelable.Creator<VersionUpdateBean> CREATOR = new VersionUpdateBeanCreator();
}
