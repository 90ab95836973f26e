/*
 * Wraps an analysis reply: an error code, the LqAnalysisBean result and a layout flag, all
 * parceled together.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 篮球分析实体类
 *
 */
@SuppressWarnings("serial")
public class LqJCAnalysisBean extends BaseBean {
	String errorCode;
	LqAnalysisBean result;
	/**
	 * Public and false by default; parceled as one byte, 1 for true and 0 for false, after result.
	 */
	public boolean isShowAnalysisLayout = false;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public LqAnalysisBean getResult() {
		return result;
	}

	public void setResult(LqAnalysisBean result) {
		this.result = result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(errorCode);
		// writeValue tags result with its type, so a null result is written as null.
		dest.writeValue(result);
		dest.writeByte((byte) (isShowAnalysisLayout ? 1 : 0));
	}

	public static final Parcelable.Creator<LqJCAnalysisBean> CREATOR = new LqJCAnalysisBeanCreator();
}
