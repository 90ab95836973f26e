/*
 * Drives the expandable menu on the personal screen, with one group for each entry of menuTitles
 * (five by default). Each group has exactly one child, a GridView. Group rows show badges set
 * through the setters: a bind-phone hint on group 0, and the hotline and coupon count on group 4.
 * Child rows show gridAdapters[groupPosition], so initGridAdapters must run before children show
 * content or setGroupData and updatePersonalGrid are called. As a Guice singleton with an injected
 * context, preference store and user utils, one instance and its state are shared by all who
 * inject it.
 */
package com.briderel.activity.pass.local;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.R;
import com.briderel.adapter.PersonalMenuGridAdapter;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import storage.PreferenceStore;

@Singleton
public class PersonalMenuAdapter extends BaseExpandableListAdapter {
    @Inject
    private Context context;

    @Inject
    private PreferenceStore shellRW;

    @Inject
    private UserUtils userUtils;

    private LayoutInflater inflater;
    /**
     * Read only when group 4's child is bound, to set that grid adapter's vip flag.
     */
    private boolean isVip = false;
    /**
     * One grid adapter for each group index; null until initGridAdapters runs.
     */
    private PersonalMenuGridAdapter[] gridAdapters;
    /**
     * Set from group 2's isExpanded each time its row is bound: true when it was drawn collapsed
     * and false when expanded. aboutExpanded tracks group 3 the same way.
     */
    private boolean checkUpdateExpanded = false;
    private boolean aboutExpanded = false;
    /**
     * Shown on group 4 with 张 appended, but only when it is non-empty, not "0", and the user is
     * logged in.
     */
    private String couponNum = "";
    private boolean couponRedSign = false;
    private boolean bindPhoneVisible = false;
    private String hotLinePhone = "";

    public void setHotLinePhone(String hotLinePhone) {
        this.hotLinePhone = hotLinePhone;
    }

    public void setBindPhoneVisible(boolean bindPhoneVisible) {
        this.bindPhoneVisible = bindPhoneVisible;
    }

    public void setCouponRedSign(boolean couponRedSign) {
        this.couponRedSign = couponRedSign;
    }


    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    /**
     * The argument only gates the check, so a null or empty value gives false. Otherwise isVip is
     * true only when shellRW.getString2("addInfo", "isVip", "") returns "1". The redraw lets group
     * 4's child pick up the new flag.
     */
    public void refreshVipState(String addinfo) {
        if (!TextUtils.isEmpty(addinfo)) {
            if ("1".equals(shellRW.getString2("addInfo", "isVip", ""))) {
                isVip = true;
            } else {
                isVip = false;
            }
        } else {
            isVip = false;
        }

        notifyDataSetChanged();
    }

    /**
     * Titles and icons are matched by index. setMenuTitles replaces only the titles, so a new
     * title array must not be longer than menuIcons.
     */
    private String[] menuTitles = new String[]{"个人信息", "网络诊断", "检查更新", "关于球经", "客服热线"};

    private int[] menuIcons = new int[]{R.drawable.personal_info_icon, R.drawable.setting_icon_check_network, R
            .drawable.setting_icon_check_update, R.drawable.setting_icon_about_qmc, R.drawable.personal_service_icon};

    @Override
    public int getGroupCount() {
        return menuTitles.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the grid of that group's items.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return menuTitles[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children carry no item object; their content comes from gridAdapters.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PersonalGroupHolder groupHolder = null;
        if (convertView == null) {
            groupHolder = new PersonalGroupHolder();
            // Created lazily because context is an injected field and is not available when the
            // constructor runs.
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }

            convertView = inflater.inflate(com.nibbana.classroom.R.layout.personal_main_menu_list, null);
            groupHolder.iconView = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id.image_icon);
            groupHolder.titleText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.text_1);
            groupHolder.arrowView = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id.image_arrow);
            groupHolder.bottomLine = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.bottom_line);
            groupHolder.phoneNumberText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id
                    .phone_number);
            groupHolder.bindPhoneText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id
                    .bind_phone);
            groupHolder.couponNumText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id
                    .coupon_num);
            groupHolder.couponRedSignView = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id
                    .image_coupon_redsign);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (PersonalGroupHolder) convertView.getTag();
        }

        groupHolder.titleText.setText(menuTitles[groupPosition]);
        groupHolder.iconView.setImageResource(menuIcons[groupPosition]);

        // Every badge below sets its visibility both ways because a recycled row may come from
        // another group. The divider is shown only under groups 0, 4 and 5.
        if (groupPosition == 0 || groupPosition == 4 || groupPosition == 5) {
            groupHolder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            groupHolder.bottomLine.setVisibility(View.GONE);
        }

        if (groupPosition == 0 && bindPhoneVisible) {
            groupHolder.bindPhoneText.setVisibility(View.VISIBLE);
        } else {
            groupHolder.bindPhoneText.setVisibility(View.GONE);
        }

        if (groupPosition == 4) {
            groupHolder.phoneNumberText.setText(hotLinePhone);
            groupHolder.phoneNumberText.setVisibility(View.VISIBLE);
        } else {
            groupHolder.phoneNumberText.setVisibility(View.GONE);
        }

        // Example: couponNum "3" for a logged-in user shows "3张", plus the red sign if
        // couponRedSign is set. "0", an empty string or a logged-out user hides both views.
        if (groupPosition == 4 && !TextUtils.isEmpty(couponNum) && userUtils
                .isLogin() && !"0".equals
                (couponNum)) {
            groupHolder.couponNumText.setVisibility(View.VISIBLE);
            if (couponRedSign) {
                groupHolder.couponRedSignView.setVisibility(View.VISIBLE);
            } else {
                groupHolder.couponRedSignView.setVisibility(View.GONE);
            }
            groupHolder.couponNumText.setText(couponNum + "张");
        } else {
            groupHolder.couponNumText.setVisibility(View.GONE);
            groupHolder.couponRedSignView.setVisibility(View.GONE);
        }

        // 记录组的展开状态
        if (groupPosition == 2 && !isExpanded) {
            checkUpdateExpanded = true;
        } else if (groupPosition == 2 && isExpanded) {
            checkUpdateExpanded = false;
        }

        if (groupPosition == 3 && !isExpanded) {
            aboutExpanded = true;
        } else if (groupPosition == 3 && isExpanded) {
            aboutExpanded = false;
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup
            parent) {
        PersonalGridHolder gridHolder = null;
        if (convertView == null) {
            gridHolder = new PersonalGridHolder();
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }

            convertView = inflater.inflate(com.nibbana.classroom.R.layout.personal_main_menu_gridview, null);
            gridHolder.gridView = (GridView) convertView.findViewById(com.nibbana.classroom.R.id
                    .personalMenuGridView);

            convertView.setTag(gridHolder);
        } else {
            gridHolder = (PersonalGridHolder) convertView.getTag();
        }
        // 重新设置好数据
        if (gridAdapters != null) {
            // Each bind points the reused GridView at this group's adapter, since a recycled child
            // view may have shown another group. Before initGridAdapters the grid keeps whatever
            // adapter it had.
            gridHolder.gridView.setAdapter(gridAdapters[groupPosition]);

            // 设置是否含有vip logo图片
            if (groupPosition == 4 && isVip) {
                // Only binding group 4's child updates the vip flag on adapter 4.
                gridAdapters[4].setVipFlag(true);
            } else if (groupPosition == 4) {
                // Clearing the flag here removes a vip logo set by an earlier bind once isVip has
                // turned false.
                gridAdapters[4].setVipFlag(false);
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public boolean isCheckUpdateExpanded() {
        return checkUpdateExpanded;
    }

    public boolean isAboutExpanded() {
        return aboutExpanded;
    }

    public void initGridAdapters(Context context, ArrayList<List<Map<String, Object>>>
            ArrayListMap, LotteryHelper helper, UserUtils utils) {
        // The array is sized from the list count of the first call only; later calls overwrite
        // entries in place without resizing.
        if (gridAdapters == null) {
            gridAdapters = new PersonalMenuGridAdapter[ArrayListMap.size()];
        }

        // Each call replaces every grid adapter with a new one built from list i, then redraws the
        // menu.
        for (int i = 0; i < ArrayListMap.size(); i++) {
            gridAdapters[i] = new PersonalMenuGridAdapter(context, ArrayListMap.get(i), helper, utils);
        }

        notifyDataSetChanged();
    }

    /**
     * 重新设置组装数据
     */
    public void setGroupData(List<Map<String, Object>> groupData) {
        // Needs initGridAdapters to have run with at least four lists. Only group 3's grid
        // receives the new items and is redrawn.
        gridAdapters[3].setMenuItems(groupData);
        gridAdapters[3].notifyDataSetChanged();
    }

    public void setMenuTitles(String[] menuTitles) {
        this.menuTitles = menuTitles;
    }

    public void updatePersonalGrid(String giveCash) {
        // Needs initGridAdapters first. Passes giveCash, with null as the second argument, to
        // group 0's grid adapter.
        gridAdapters[0].handleMenuClick(giveCash, null);
    }

    class PersonalGridHolder {
        GridView gridView;
    }

    /**
     * Tag holder for a group row; its views are found once when the row is inflated and reused on
     * every later bind.
     */
    class PersonalGroupHolder {
        TextView titleText = null;
        ImageView iconView = null;
        ImageView arrowView = null;
        TextView bottomLine = null;
        TextView phoneNumberText = null;
        TextView bindPhoneText = null;
        TextView couponNumText = null;
        ImageView couponRedSignView = null;
    }
}
