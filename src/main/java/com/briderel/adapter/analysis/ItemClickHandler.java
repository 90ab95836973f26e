package com.briderel.adapter.analysis;

/**
 * Receives the position of a clicked row from PositionClickListener.
 */
interface ItemClickHandler {
    void onItemClick(int position);
}
