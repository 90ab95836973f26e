/*
 * Opens the setting screen for the tapped row of IndividualizationSettingActivity, choosing the
 * target class and the statistics event by the row's settingType.
 */
package com.briderel.activity.usercenter.diy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.model.format.FormatSettingBean;
import com.briderel.util.StatisticsHelper;

class IndividualizationItemClickListener implements AdapterView.OnItemClickListener {
    final IndividualizationSettingActivity activity;

    IndividualizationItemClickListener(IndividualizationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            FormatSettingBean bean = activity.settingBeans.get(position);
            if (bean != null) {
                // Tapping the format row while logged out starts the login screen with request
                // 1001; the activity then opens FormatSettingActivity once login returns
                // RESULT_OK.
                if ("formatSetting".equals(bean.getSettingType())
                        && !activity.userUtils.isLoggedIn()) {
                    Intent intent = new Intent();
                    intent.setClass(activity.mContext, NewUserLoginByPhoneCodeActivity.class);
                    activity.startActivityForResult(intent, 1001);
                } else {
                    Intent intent = new Intent();
                    // Every other tap starts the mapped screen with request 1000, whose RESULT_OK
                    // makes the list screen finish too; the statistics event is logged after the
                    // launch.
                    intent.setClass(activity.mContext, activity.activityClassMap.get(bean.getSettingType()));
                    activity.startActivityForResult(intent, 1000);
                    StatisticsHelper.trackEventIfValid(activity.mContext, activity.settingStatMap.get(bean.getSettingType()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
