/*
 * Carries the string values for one image entry (a URL plus navigation, paging, timing and
 * priority values) and flattens them into an Android Parcel so the object can be passed between
 * components. Each field is set through its setter and stays a raw string; nothing is parsed or
 * checked here. writeToParcel writes all ten fields in one fixed sequence, and CREATOR supplies
 * the reading side, which depends on that sequence.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageUrl implements Parcelable{
	
	/**
	 * The fields have no initializer, so each getter returns null until its setter runs; even the
	 * time and priority values are kept as unparsed strings.
	 */
	String pageValue;//启动页对应的参数值
	String gotoValue;//点击跳转图片参数值
	String pagination;//首页弹出广告的页码
	String url;//图片路径
	String gotoPage;//点击跳转页面
	String preDownload;//提前下载时间
	String replaceTime;// 图片切换时间
	String expireTime;// 图片过期时间
	String priority;// 显示优先级
	String imageType;
	
	public String getImageType() {
		return imageType;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public String getPageValue() {
		return pageValue;
	}

	public void setPageValue(String pageValue) {
		this.pageValue = pageValue;
	}

	public String getGotoPage() {
		return gotoPage;
	}

	public void setGotoPage(String gotoPage) {
		this.gotoPage = gotoPage;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getGotoValue() {
		return gotoValue;
	}

	public void setGotoValue(String gotoValue) {
		this.gotoValue = gotoValue;
	}
	
	
	public String getPagination() {
		return pagination;
	}

	public String getPreDownload() {
		return preDownload;
	}

	public void setPagination(String pagination) {
		this.pagination = pagination;
	}

	public void setPreDownload(String preDownload) {
		this.preDownload = preDownload;
	}

	public void setReplaceTime(String replaceTime) {
		this.replaceTime = replaceTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public String getReplaceTime() {
		return replaceTime;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}	
	
	
	/**
	 * Zero means the parcel holds no file descriptors; every value written is a string.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order starts with url and differs from the declaration order. Whatever reads this
	 * parcel must call readString ten times in exactly this sequence, or every later field lands
	 * in the wrong slot. Null fields are written as null and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeString(gotoValue);
		dest.writeString(gotoPage);  
		dest.writeString(pageValue);	
		dest.writeString(pagination);	
		dest.writeString(preDownload);			
		dest.writeString(replaceTime);			
		dest.writeString(expireTime);			
		dest.writeString(priority);		
		dest.writeString(imageType);		
	}

 /**
  * This is the reading half of the Parcelable contract. Adding, removing or reordering a
  * writeString above needs the same change in ImageUrlCreator.
  */
 public static final Parcelable.Creator<ImageUrl> CREATOR = new ImageUrlCreator();

	
}
