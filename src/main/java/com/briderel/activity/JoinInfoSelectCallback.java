/*
 * Responds to the play-method popup. Picking an entry switches the lottery code, updates the
 * title, restarts paging at page 1, requests data and remembers the chosen index. Closing the
 * popup restores the header arrow and background.
 */
package com.briderel.activity;

import com.briderel.R;
import com.briderel.component.JoinPlayMethodPopup;
import com.briderel.util.CommonUtil;

class JoinInfoSelectCallback implements JoinPlayMethodPopup.PlayMethodCallback {
    final JoinInfoActivity activity;
    JoinInfoSelectCallback(JoinInfoActivity activity) { this.activity = activity; }
    @Override
    public void onPlaySelected(int position, String title) {
        try {
            // The loading dialog opens before the request; JoinInfoHandler closes it when the
            // result arrives.
            activity.progressDialog = CommonUtil.showLoading(activity);
            // The position indexes lotteryCodes directly, so the popup's entries must line up with
            // that array.
            activity.lotteryCode = activity.lotteryCodes[position];
            activity.topTitleTextRight.setText(title);
            // Resetting to page 1 makes the new code's first result replace the old rows instead
            // of being appended.
            activity.currentPage = 1;
            activity.joinService.requestHeMai(Integer.toString(activity.currentPage),
                    Integer.toString(activity.pageSize),
                    activity.lotteryCode, activity.sortField, activity.sortOrder,
                    "1000");
            // The chosen index is saved under "joinLotno" in the "lottery_play_cache" store.
            activity.rwSharedPreferences.putInt("lottery_play_cache", "joinLotno", position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDismiss() {
        activity.topImageViewUp.setBackgroundResource(R.drawable.comm_arrow_down);
        activity.allKindLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
    }
}
