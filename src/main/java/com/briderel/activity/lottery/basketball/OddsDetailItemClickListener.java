/*
 * Opens LqOddsDetailActivity for the tapped company row on the explain screen, passing the whole
 * simple-odds company list, the tapped company's bid, the match id, the detail type and the row
 * position.
 */
package com.briderel.activity.lottery.basketball;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class OddsDetailItemClickListener implements AdapterView.OnItemClickListener {
    final LqExplainActivity activity;

    OddsDetailItemClickListener(LqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any failure, such as oddsBean not yet loaded or a position past the end of the list, is
        // printed and the tap does nothing.
        try {
            Intent intent = new Intent(activity, LqOddsDetailActivity.class);
            // Also stored on the activity, so oddsDetailList matches the list that is sent.
            activity.oddsDetailList = activity.oddsBean.getResult().getOddsSimple();
            intent.putParcelableArrayListExtra("list", activity.oddsDetailList);
            String bid = activity.oddsBean.getResult().getOddsSimple().get(position).getBid();

            String matchId = activity.oddsBean.getResult().getMatchId();
            // A row without a bid opens nothing.
            if (!TextUtils.isEmpty(bid)) {
                intent.putExtra("bid", bid);
                intent.putExtra("matchId", matchId);
                intent.putExtra("dataType", activity.detailType);
                intent.putExtra("position", position);
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
