/*
 * Click listener that hands the grid cell's jump key and link, captured when the cell is bound, to
 * the owning grid adapter's handleMenuClick.
 */
package com.briderel.adapter;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
    final String jumpKey;
    final String link;
    final PersonalMenuGridAdapter adapter;

    MenuItemClickListener(PersonalMenuGridAdapter adapter, String jumpKey, String link) {
        this.adapter = adapter;
        this.jumpKey = jumpKey;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        adapter.handleMenuClick(jumpKey, link);
    }
}
