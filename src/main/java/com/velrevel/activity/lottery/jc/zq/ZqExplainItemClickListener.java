package com.velrevel.activity.lottery.jc.zq;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class ZqExplainItemClickListener implements AdapterView.OnItemClickListener {
    final JdZqExplainActivity activity;

    ZqExplainItemClickListener(JdZqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Opens the detail screen only when the row is non-null and has a company id. A null row
        // or one with an empty company id is ignored.
        if (null != activity.ouYaList.get(position) && !TextUtils.isEmpty(activity.ouYaList.get(position).getCid())) {
            Intent intent = new Intent(activity, JdZqOddsDetailActivity.class);
            intent.putExtra("dataType", activity.dataType);
            intent.putExtra("position", position);
            intent.putExtra("flag", activity.flag);
            intent.putExtra("eventId", activity.id);
            // The full list is passed, so the detail screen can show every company and start on
            // the tapped position.
            intent.putParcelableArrayListExtra("oddsData", activity.ouYaList);
            activity.startActivity(intent);
        }
    }
}
