/*
 * Click handler bound to one row: it forwards the tap to PlaySkillLotteryAdapter.openContent with
 * the position captured at bind time, opening that article.
 */
package com.briderel.adapter;

import android.view.View;

class PlaySkillLotteryClickListener implements View.OnClickListener {

    final PlaySkillLotteryAdapter adapter;
    final int position;

    PlaySkillLotteryClickListener(PlaySkillLotteryAdapter playSkillLotteryAdapter, int position) {
        adapter = playSkillLotteryAdapter;
        this.position = position;
    }

    public void onClick(View v) {
        adapter.openContent(position);
    }
}
