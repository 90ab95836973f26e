/*
 * Reports a failure as four strings: message, HTTP status, error code and platform error code.
 */
package callback;

public interface ErrorCallback {

	/**
	 * 错误码返回
	 */
	void errorCallBack(String errorMsg,String httpStatus,String errorCode, String platformCodeError);
}
