/*
 * Forwards a click to the holder's item listener with the clicked view and the holder's position,
 * and does nothing while no listener is set.
 */
package com.briderel.component;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final BaseViewHolder holder;

    ItemClickListener(BaseViewHolder baseViewHolder) {
        this.holder = baseViewHolder;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.itemListener != null) {
            this.holder.itemListener.onItemClick(v, this.holder.getPosition());
        }
    }
}
