/*
 * Maps each personal center jump key to a drawable resource id, and the constructor fills it once.
 * PersonalCenterManager.buildItem looks icons up here, so a key missing from this map, such as the
 * empty key, gives an entry with a null icon.
 */
package com.briderel.contansts;

import com.briderel.R;

import java.util.HashMap;

/**
 * Icons of the personal center entries. Keys must match the label map. Two keys here map to the
 * same drawable, person_helpcenter.
 */
class PersonalCenterIconMap extends HashMap<String, Integer> {
    final PersonalCenterManager manager;

    PersonalCenterIconMap(PersonalCenterManager manager) {
        this.manager = manager;
        // The order of the puts has no effect on the screen; the manager's key arrays decide the
        // order in which entries appear.
        this.put("personalInformation", R.drawable.personal_info_icon);
        this.put("personalRecord", R.drawable.person_gain_ranking);
        this.put("vipSystem", R.drawable.person_vip_system);
        this.put("cashBuyRecording", R.drawable.personal_bet_icon);
        this.put("zhuiHaoRecording", R.drawable.personal_track_icon);
        this.put("cashAccountDetails", R.drawable.personal_account_icon);
        this.put("bonusIncrease", R.drawable.person_bonus_increase);
        this.put("goldBuyRecording", R.drawable.person_gold_lottery_history);
        this.put("goldZhuiHaoRecording", R.drawable.person_gold_zhuihao_history);
        this.put("goldAccountDetails", R.drawable.personal_coupon);
        this.put("goldExchange", R.drawable.person_gold_money_change);
        this.put("quanminFeatures0", R.drawable.person_gold_happy);
        this.put("serviceHotline", R.drawable.personal_service_icon);
        this.put("onlineService", R.drawable.personal_online_service);
        this.put("helpCenter", R.drawable.person_helpcenter);
        this.put("invitationFriend", R.drawable.setting_icon_share_others);
        // None of the manager's built-in key arrays holds golden_bean_mall, so this icon is
        // reached only through keys passed to setMenuItems.
        this.put("golden_bean_mall", R.drawable.person_helpcenter);
    }
}
