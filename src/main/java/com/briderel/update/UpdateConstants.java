/*
 * Holds state codes, a tag name, and two shared flags that the click listener sets and the
 * download callback clears.
 */
package com.briderel.update;

public class UpdateConstants {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
    public static final String PUSH_DOWN_TAG = "pushDown";
    public static boolean isChecking = false;
    public static boolean isDownloading = false;

    public UpdateConstants() {
    }
}
