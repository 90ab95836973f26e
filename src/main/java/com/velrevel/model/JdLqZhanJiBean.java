/*
 * Wraps an errorCode and a JdLqRecordBean result, along with a public display flag.
 */
package com.velrevel.model;

public class JdLqZhanJiBean extends JdBaseBean {
	private String errorCode;
	private JdLqRecordBean result;
	
	/**
	 * This flag is public and mutable, with no accessor. It starts false and does not depend on
	 * errorCode or result.
	 */
	public boolean isShowAnalysisLayout = false;
	
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public JdLqRecordBean getResult() {
		return result;
	}
	public void setResult(JdLqRecordBean result) {
		this.result = result;
	}
	
	
	
}
