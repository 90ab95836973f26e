/*
 * Click handler bound to one row: it forwards the tap to PlaySkillAdapter.openPlaySkill with the
 * position captured when the row was bound.
 */
package com.briderel.adapter;

import android.view.View;

class PlaySkillClickListener implements View.OnClickListener {

    final PlaySkillAdapter adapter;
    final int position;

    PlaySkillClickListener(PlaySkillAdapter playSkillAdapter, int position) {
        adapter = playSkillAdapter;
        this.position = position;
    }

    public void onClick(View v) {
        adapter.openPlaySkill(position);
    }
}
