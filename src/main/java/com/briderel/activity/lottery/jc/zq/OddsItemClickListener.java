/*
 * Opens ZqOddsDetailActivity from a row of ZqExplainActivity's odds list, passing the current
 * detail type, the tapped position, the ouZhiGuest and ouZhiHome values and the whole ouYaDataList
 * as a parcelable list.
 */
package com.briderel.activity.lottery.jc.zq;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class OddsItemClickListener implements AdapterView.OnItemClickListener {
    ZqExplainActivity activity;

    OddsItemClickListener(ZqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row opens the detail screen only when it is non-null and its cid is non-empty.
        if (activity.ouYaDataList.get(position) != null && !TextUtils.isEmpty(activity.ouYaDataList.get(position).getCid())) {
            Intent intent = new Intent(activity, ZqOddsDetailActivity.class);
            intent.putExtra("dataType", activity.detailType);
            intent.putExtra("position", position);
            // The keys differ from the field names: ouZhiGuest goes out as "flag" and ouZhiHome as
            // "eventId", and the receiving screen must read them under these names.
            intent.putExtra("flag", activity.ouZhiGuest);
            intent.putExtra("eventId", activity.ouZhiHome);
            intent.putParcelableArrayListExtra("oddsData", activity.ouYaDataList);
            activity.startActivity(intent);
        }
    }
}
