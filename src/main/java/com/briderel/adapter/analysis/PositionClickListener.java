/*
 * Click handler bound to one list position, fixed at construction. It reports a click by passing
 * that position to its owner's onItemClick.
 */
package com.briderel.adapter.analysis;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final ItemClickHandler owner;
    final int position;

    PositionClickListener(ItemClickHandler owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * For subclasses that handle the click themselves in onClick.
     */
    PositionClickListener(int position) {
        this(null, position);
    }

    @Override
    public void onClick(View view) {
        owner.onItemClick(position);
    }

}
