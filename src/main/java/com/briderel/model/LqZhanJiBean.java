/*
 * Wraps a basketball record response: an error code string and an LqRecordBean result. It also has
 * a public flag, false by default, that any caller can set directly to show an analysis layout.
 */
package com.briderel.model;

/**
 * 篮球战绩
 */
public class LqZhanJiBean extends BaseBean {

    public boolean isShowAnalysisLayout = false;
    private String errorCode;

    private LqRecordBean result;

    public String getErrorCode() {
	return errorCode;
    }

    public void setErrorCode(String errorCode) {
	this.errorCode = errorCode;
    }

    public LqRecordBean getResult() {
	return result;
    }

    public void setResult(LqRecordBean result) {
	this.result = result;
    }

}
