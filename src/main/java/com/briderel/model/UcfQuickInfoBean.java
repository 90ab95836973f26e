/*
 * Holds bankcardno, mobileid and outOrderId as strings, each null until set, and is written to a
 * parcel through its parent.
 */
package com.briderel.model;

import android.os.Parcel;

public class UcfQuickInfoBean extends BaseBean {

	private String bankcardno;// 银行卡号
	private String mobileid;// 银行卡预留手机号
	private String outOrderId;

	public String getBankcardno() {
		return bankcardno;
	}

	public void setBankcardno(String bankcardno) {
		this.bankcardno = bankcardno;
	}

	public String getMobileid() {
		return mobileid;
	}

	public void setMobileid(String mobileid) {
		this.mobileid = mobileid;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	/**
	 * Delegates wholly to the parent, so none of the three fields declared here is written by this
	 * override.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}
}
