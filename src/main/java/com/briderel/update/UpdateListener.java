/*
 * Receives the result of an update check as a status code and its response.
 */
package com.briderel.update;

public interface UpdateListener {
    void onResult(int status, UpdateResponse response);
}
