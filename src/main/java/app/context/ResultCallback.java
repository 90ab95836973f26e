/*
 * Callback that reports an outcome as three strings: a status, a code and a description.
 */
package app.context;

public interface ResultCallback {
    void onResult(String status, String code, String desc);
}
