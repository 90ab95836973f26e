// Stand-in for the APICloud background task status callback (com.uzmap.pkg.lib.task.StatusListener).
package com.uzmap.pkg.lib.task;

public interface StatusListener {

    void onComplete();

    void onFailure(String errorMessage);
}
