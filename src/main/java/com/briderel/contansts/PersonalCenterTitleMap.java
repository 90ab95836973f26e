/*
 * Maps each jump key to its display title, and the constructor fills it once. buildItem reads it
 * with the same keys as the icon map, and both maps hold the same seventeen keys.
 */
package com.briderel.contansts;

import java.util.HashMap;

/**
 * Labels of the personal center entries. Cash and gold records share labels, so the keys, not the
 * labels, tell them apart.
 */
class PersonalCenterTitleMap extends HashMap<String, String> {
    final PersonalCenterManager manager;

    PersonalCenterTitleMap(PersonalCenterManager manager) {
        this.manager = manager;
        this.put("personalInformation", "\u4e2a\u4eba\u8d44\u6599");
        this.put("personalRecord", "\u8d2d\u5f69\u6218\u7ee9");
        this.put("vipSystem", "\u4f1a\u5458\u4e2d\u5fc3");
        this.put("cashBuyRecording", "\u8d2d\u5f69\u8bb0\u5f55");
        this.put("zhuiHaoRecording", "\u8ffd\u53f7\u8bb0\u5f55");
        this.put("cashAccountDetails", "\u8d26\u6237\u660e\u7ec6");
        this.put("bonusIncrease", "\u5956\u91d1\u589e\u503c");
        // The same escaped title is stored for the cash and gold buy records, so on screen only
        // the icon and the jump key tell these entries apart.
        this.put("goldBuyRecording", "\u8d2d\u5f69\u8bb0\u5f55");
        this.put("goldZhuiHaoRecording", "\u8ffd\u53f7\u8bb0\u5f55");
        this.put("goldAccountDetails", "\u4f18\u60e0\u5238");
        this.put("goldExchange", "\u5151\u6362");
        // Only index 0 of the quanminFeatures keys has a title here; getFeatureItems takes the
        // titles for its items from the config instead.
        this.put("quanminFeatures0", "\u91d1\u8c46\u52a0\u5956\u76d8");
        this.put("serviceHotline", "\u5ba2\u670d\u70ed\u7ebf");
        this.put("onlineService", "\u5728\u7ebf\u5ba2\u670d");
        this.put("helpCenter", "\u5e2e\u52a9\u4e2d\u5fc3");
        this.put("golden_bean_mall", "\u91d1\u8c46\u5546\u57ce");
        this.put("invitationFriend", "\u9080\u8bf7\u597d\u53cb");
    }
}
