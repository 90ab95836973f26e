/*
 * Runs doInBackground on a named worker handler thread, then passes its result to onPostExecute on
 * the UI handler. doInBackground takes no arguments, so values given to execute are not passed to
 * it.
 */
package com.qiyukf.unicorn.support;

import android.os.Handler;

import com.qiyukf.basesdk.common.ThreadManager;

public abstract class BackgroundTask<Param, Result> {

    private Handler workHandler;
    Handler uiHandler;

    public BackgroundTask(String key) {
        uiHandler = ThreadManager.getUiHandler();
        workHandler = ThreadManager.getInstance().getHandler(key);
    }

    public final void execute(final Param... params) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // If this throws, nothing is posted to the UI handler and onPostExecute does not
                // run.
                final Result result = doInBackground();
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }

    protected abstract Result doInBackground();

    /**
     * Does nothing by default, so subclasses override it only when they need the result.
     */
    protected void onPostExecute(Result result) {}
}
