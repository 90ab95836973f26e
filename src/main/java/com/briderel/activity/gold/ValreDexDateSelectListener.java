/*
 * Date-filter popup callback for ValreDex. A logged-in user goes straight to openRecordPage with
 * the chosen offset. Otherwise the phone-code login screen is started for a result.
 */
package com.briderel.activity.gold;

import android.content.Intent;

import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.component.DateFilterPopup;

/**
 * 处理登录后的跳转逻辑，已登录时直接打开对应页面，
 * 未登录时跳转到登录页面
 */
class ValreDexDateSelectListener implements DateFilterPopup.OnDateSelectedListener {

    final ValreDex lottery;

    ValreDexDateSelectListener(ValreDex lottery) {
        this.lottery = lottery;
    }

    @Override
    public void onDateSelected(int dateOffset) {
        if (lottery.userUtils.isLogin()) {
            lottery.openRecordPage(dateOffset);
        } else {
            Intent intentNew = new Intent(lottery, NewUserLoginByPhoneCodeActivity.class);
            // The request code carries the offset: offset 0 gives 1002 and offset 2 gives 1004, so
            // the offset is the request code minus 1002.
            lottery.startActivityForResult(intentNew, dateOffset + 1002);
        }
    }
}
