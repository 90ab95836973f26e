/*
 * Builds the list data for the personal center. Each entry is a map of title, icon resource and
 * jump key, looked up by key in titleMap and iconMap. getGroupedItems, getMenuItems and
 * getPersonalItems run fixed key arrays through buildItem, while getFeatureItems builds its
 * entries from a JSON array of configs. The grouped, menu and feature methods catch any exception
 * and return what they had built so far. saveUserInfo writes the config JSON through the injected
 * PreferenceStore.
 */
package com.briderel.contansts;

import android.content.Context;

import com.google.inject.Inject;
import com.briderel.R;
import com.briderel.model.UserCenterConfigBean;
import com.briderel.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import storage.PreferenceStore;

public class PersonalCenterManager {
    public final String personalInfoJump = "personalInformation";
    public final String personalRecordJump = "personalRecord";
    public final String vipSystemJump = "vipSystem";
    public final String cashBuyRecordingJump = "cashBuyRecording";
    public final String emptyJump = "";
    public final String cashAccountJump = "cashAccountDetails";
    public final String bonusIncreaseJump = "bonusIncrease";
    public final String goldBuyRecordingJump = "goldBuyRecording";
    public final String goldZhuiHaoJump = "goldZhuiHaoRecording";
    public final String goldAccountJump = "goldAccountDetails";
    public final String goldExchangeJump = "goldExchange";
    public final String quanminFeatures0Jump = "quanminFeatures0";
    public final String goldenBeanMallJump = "golden_bean_mall";
    public final String serviceHotlineJump = "serviceHotline";
    public final String onlineServiceJump = "onlineService";
    public final String helpCenterJump = "helpCenter";
    public final String invitationFriendJump = "invitationFriend";

    @Inject
    private PreferenceStore shellRW;

    @Inject
    private Context context;

    /**
     * This array holds the empty key, so the third menu entry gets a null title and a null icon;
     * setMenuItems can replace the whole array.
     */
    private String[] menuItems = new String[]{personalInfoJump, cashBuyRecordingJump, emptyJump, cashAccountJump, goldAccountJump, invitationFriendJump, onlineServiceJump, serviceHotlineJump};
    private String[] personalGroup = new String[]{personalInfoJump, personalRecordJump, vipSystemJump};
    private String[] cashGroup = new String[]{cashBuyRecordingJump, emptyJump, cashAccountJump, bonusIncreaseJump};
    private String[] goldGroup = new String[]{goldBuyRecordingJump, goldZhuiHaoJump, goldAccountJump, goldExchangeJump};
    private String[] featureGroup = new String[]{quanminFeatures0Jump};
    private String[] serviceGroup = new String[]{serviceHotlineJump, onlineServiceJump, helpCenterJump};
    /**
     * The order of the groups here is the order of the lists that getGroupedItems returns.
     */
    private String[][] allGroups = new String[][]{personalGroup, cashGroup, goldGroup, featureGroup, serviceGroup};
    public HashMap<String, String> titleMap = new PersonalCenterTitleMap(this);
    public HashMap<String, Integer> iconMap = new PersonalCenterIconMap(this);

    /**
     * A key that is absent from both maps, like the empty one, still yields an entry, with a null
     * title, a null icon and the key itself as the jump.
     */
    private Map<String, Object> buildItem(String type) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("personalCenterTitle", this.titleMap.get(type));
        entry.put("personalCenterIcon", this.iconMap.get(type));
        entry.put("personalCenterJump", type);
        return entry;
    }

    public ArrayList<List<Map<String, Object>>> getGroupedItems() {
        ArrayList<List<Map<String, Object>>> result = new ArrayList<>();
        try {
            // An exception stops both loops, and the caller receives only the groups completed
            // before it was thrown.
            for (int g = 0; g < allGroups.length; g++) {
                String[] group = allGroups[g];
                List<Map<String, Object>> children = new ArrayList<>();
                for (int c = 0; c < group.length; c++) {
                    Map<String, Object> child = new HashMap<>();
                    child = buildItem(group[c]);
                    children.add(child);
                }
                result.add(children);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public List<Map<String, Object>> getMenuItems() {
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            // If setMenuItems was given null, menuItems.length throws here, the catch prints the
            // exception, and an empty list comes back.
            for (int i = 0; i < menuItems.length; i++) {
                Map<String, Object> item = new HashMap<>();
                item = buildItem(menuItems[i]);
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void saveUserInfo(String json) {
        try {
            // Any failure while writing is printed and swallowed, so the caller gets no sign that
            // the JSON was not stored.
            shellRW.putString("addInfo", "personalCenterConfig", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Map<String, Object>> getFeatureItems(String json) {
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            List<UserCenterConfigBean> configs = JsonUtils.parseArray(json, UserCenterConfigBean.class);
            for (int i = 0; i < configs.size(); i++) {
                UserCenterConfigBean cfg = configs.get(i);
                Map<String, Object> item = new HashMap<>();
                // Jump keys are numbered by position, so the third config gets quanminFeatures2;
                // only quanminFeatures0 exists in the title and icon maps.
                item.put("personalCenterJump", "quanminFeatures" + i);
                item.put("personalCenterTitle", cfg.getName());
                item.put("personalCenterImageUrl", cfg.getImage());
                item.put("personalCenterLink", cfg.getLoginLink());
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<Map<String, Object>> getPersonalItems(boolean isLoggedIn, boolean isVip) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < personalGroup.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item = buildItem(personalGroup[i]);
            list.add(item);
        }
        // When logged in, this appends a fourth entry after the three group entries, with an empty
        // title and the vipSystem jump that the group already holds once.
        if (isLoggedIn) {
            Map<String, Object> vipItem = new HashMap<>();
            vipItem.put("personalCenterTitle", "");
            vipItem.put("personalCenterIcon", R.drawable.person_vip_system);
            vipItem.put("personalCenterJump", vipSystemJump);
            list.add(vipItem);
        }
        return list;
    }

    public void setMenuItems(String[] keys) {
        // Stores the caller's array itself, so later changes to that array show up in
        // getMenuItems.
        menuItems = keys;
    }

    public String[] getLoggedInJumps() {
        return new String[]{personalInfoJump, cashBuyRecordingJump, cashAccountJump, goldAccountJump, onlineServiceJump, serviceHotlineJump};
    }

    public String[] getLoggedOutJumps() {
        // Same as the logged-in keys, with invitationFriend inserted before onlineService; neither
        // list holds the empty key, and each call returns a new array.
        return new String[]{personalInfoJump, cashBuyRecordingJump, cashAccountJump, goldAccountJump, invitationFriendJump, onlineServiceJump, serviceHotlineJump};
    }
}
