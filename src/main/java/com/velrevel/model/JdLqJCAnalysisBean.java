/*
 * Wraps a match-analysis response: an error code string, one JdLqAnalysisBean result, and a public
 * display flag that the accessors never touch.
 */
package com.velrevel.model;

/**
 * 赛况分析(简要info/详细analysis)
 * 
 * JdLqJCAnalysisBean
 */
public class JdLqJCAnalysisBean extends JdBaseBean {
	private String errorCode;
	private JdLqAnalysisBean result;
	/**
	 * Public and mutable, starting false; code reads and sets it directly, so it changes
	 * independently of errorCode and result.
	 */
	public boolean isShowAnalysisLayout = false;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public JdLqAnalysisBean getResult() {
		return result;
	}

	public void setResult(JdLqAnalysisBean result) {
		this.result = result;
	}
}
