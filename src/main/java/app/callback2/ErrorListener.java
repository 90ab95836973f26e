/*
 * Receives one failure as an error type, code, message and the callback tag of the request.
 */
package app.callback2;

/**
 * 错误回调
 */
public interface ErrorListener {

    void errorCallBack(String errorType, String errorCode, String message, String callbackType);

}
