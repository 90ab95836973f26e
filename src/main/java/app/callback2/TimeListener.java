/*
 * Receives a countdown time value together with its tag.
 */
package app.callback2;

/**
 * 倒计时回调
 */
public interface TimeListener {

    void onTimeUpdate(long time, String tag);

}
