/*
 * A single injected instance tells every registered PageStateListener when a page starts and when
 * it ends, in the order the listeners were added.
 */
package com.briderel.controller.service;

import com.google.inject.Singleton;
import callback.PageStateListener;

@Singleton
public class AnalysisTaskHolder extends BaseDataService<PageStateListener> {

    public void notifyStart() {
        for (PageStateListener l : listeners) {
            l.onPageStart();
        }
    }

    public void notifyStop() {
        for (PageStateListener l : listeners) {
            l.onPageEnd();
        }
    }
}
