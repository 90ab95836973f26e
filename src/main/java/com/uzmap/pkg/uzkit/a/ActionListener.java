/*
 * Interface only: implementers take boolean flags, two strings or an OnListScrollListener, and
 * report two status booleans.
 */
package com.uzmap.pkg.uzkit.a;

public interface ActionListener {
    void dispatch(boolean param, OnListScrollListener param2);

    boolean handle(boolean param);

    void save(boolean param, String param2, String param3);

    void reset();

    boolean isReady();

    boolean isBusy();
}
