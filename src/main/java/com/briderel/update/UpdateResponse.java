/*
 * Parcelable description of an available update, carried in intent extras under the updateResponse
 * key from UpdateAgent to UpdateActivity and DownloadingService.
 */
package com.briderel.update;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateResponse implements Parcelable {
	String currentVersion;
	String downLoadUrl;
	String md5Str;
	String tag;
	String updateContext;
	/**
	 * 下载类型
	 */
	String downloadType;
	/**
	 * 更新类型，1为强制更新
	 */
	int updateType = 0;
	
	public String getCurrentVersion() {
		return currentVersion;
	}
	public String getDownLoadUrl() {
		return downLoadUrl;
	}
	
	public String getMd5Str() {
		return md5Str;
	}
	public String getTag() {
		return tag;
	}
	public String getUpdateContext() {
		return updateContext;
	}
	public String getDownloadType() {
		return downloadType;
	}
	public int getUpdateType() {
		return updateType;
	}
	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}
	public void setDownLoadUrl(String downLoadUrl) {
		this.downLoadUrl = downLoadUrl;
	}
	public void setMd5Str(String md5Str) {
		this.md5Str = md5Str;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setUpdateContext(String updateContext) {
		this.updateContext = updateContext;
	}
	public void setDownloadType(String downloadType) {
		this.downloadType = downloadType;
	}
	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(currentVersion);
		dest.writeString(downLoadUrl);
		dest.writeString(md5Str);
		dest.writeString(updateContext);
		dest.writeString(tag);
		dest.writeString(downloadType);
		dest.writeInt(updateType);
	}
	/**
	 * Android finds this static CREATOR field by name when it rebuilds the object from a Parcel.
	 */
	public static final Parcelable.Creator<UpdateResponse> CREATOR = new UpdateResponseCreator();
}
