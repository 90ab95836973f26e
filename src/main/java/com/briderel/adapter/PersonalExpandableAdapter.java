/*
 * Drives an expandable list in which each group is a header row keyed by a string from
 * groupTitles, and each group has exactly one child: a grid of menu cells backed by the
 * PersonalMenuGridAdapter at the same index. getGroupCount dereferences groupTitles, so
 * setGroupTitles must run before the list asks for counts. setupChildAdapters must run before
 * child grids can show items, and setChildData later swaps one grid's items. Header text and icons
 * come from the manager's titleMap and iconMap. The bind-phone flag, register memo and VIP state
 * change which badges appear on the next redraw, and the preference store is both read and written
 * while headers are bound.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.Html;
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
import com.nibbana.classroom.R;
import com.briderel.activity.PersonalActivity;
import com.briderel.contansts.PersonalCenterManager;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 个人中心ExpandableList 适配器
 */
@Singleton
public class PersonalExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Keys for the header rows. Their order fixes the group positions, and each key must exist in
     * the manager's titleMap and iconMap.
     */
    private String[] groupTitles;
    /**
     * One grid adapter per group position, filled by setupChildAdapters and indexed by group
     * position in getChildView and setChildData.
     */
    private PersonalMenuGridAdapter[] gridAdapters;
    /**
     * Created from the injected context on the first inflation and then reused for every row.
     */
    private LayoutInflater inflater;
    @Inject
    private Context context;
    /**
     * Supplied through setupChildAdapters and read when the invite header is bound; a null here is
     * swallowed by the try block in getGroupView.
     */
    private LotteryHelper commonHelper;
    private boolean isVip = false; //标示用户是否是VIP用户
    /**
     * Set in getGroupView: true when group 2 is drawn collapsed, false when it is drawn expanded.
     * Read through isGroup2Expanded; group3Expanded follows the same rule for group 3.
     */
    private boolean group2Expanded = false;
    private boolean group3Expanded = false;
    @Inject
    private PreferenceStore preferenceStore;
    @Inject
    private PersonalCenterManager personalCenterManger;
    /**
     * HTML shown under the coupon-account header for a logged-in user; an empty value hides the
     * label.
     */
    private String registerMemo = "";
    private String inviteText = "";
    private boolean showCouponRed = false;
    @Inject
    private UserUtils userUtils;
    /**
     * When true, only the header at position 0 shows the bind-phone label.
     */
    private boolean showBindPhone = false;

    public void setShowBindPhone(boolean showBindPhone) {
        this.showBindPhone = showBindPhone;
    }

    public void setShowCouponRed(boolean showCouponRed) {
        this.showCouponRed = showCouponRed;
    }

    public void setRegisterMemo(String registerMemo) {
        this.registerMemo = registerMemo;
    }

    public void setInviteText(String inviteText) {
        this.inviteText = inviteText;
    }

    /**
     * 根据userno来标注用户是否是VIP用户
     *
     * @param userno
     */
    public void updateVipState(String userno) {
        // VIP needs both a non-empty userno and the stored addInfo/isVip preference equal to "1".
        // Any other value, including the missing-key default, clears the flag. The notify makes
        // child grids rebind, and that is where the grid at position 4 receives the flag.
        if (!TextUtils.isEmpty(userno)) {
            if ("1".equals(preferenceStore.getString("addInfo", "isVip", ""))) {
                isVip = true;
            } else {
                isVip = false;
            }
        } else {
            isVip = false;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // groupTitles starts null, so this throws until setGroupTitles has been called.
        return groupTitles.length;
    }

    @Override
    public int getChildrenCount(int arg0) {
        // Every group has one child row, which is the whole grid for that group.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No data object backs the child; getChildView reads gridAdapters directly.
        return null;
    }

    @Override
    public long getGroupId(int arg0) {
        return arg0;
    }

    @Override
    public long getChildId(int arg0, int arg1) {
        return arg1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; taps are handled by the click listeners set on each grid
        // cell.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GroupViewHolder holder = null;
        // Holder pattern: subviews are looked up once at inflation and stored in the tag, so
        // recycled rows skip findViewById.
        if (convertView == null) {
            holder = new GroupViewHolder();
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            convertView = inflater.inflate(R.layout.personal_main_menu_list, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
            holder.title = (TextView) convertView.findViewById(R.id.text_1);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.image_arrow);
            holder.bottomLine = (TextView) convertView.findViewById(R.id.bottom_line);
            holder.phoneNumber = (TextView) convertView.findViewById(R.id.phone_number);
            //绑定手机
            holder.bindPhone = (TextView) convertView.findViewById(R.id.bind_phone);
            //优惠券数量
            holder.couponNum = (TextView) convertView.findViewById(R.id.coupon_num);
            //邀好友
            holder.invitationText = (TextView) convertView.findViewById(R.id.invitationFriendTextView);
            //账户优惠券红标
            holder.couponRedSign = (ImageView) convertView.findViewById(R.id.image_coupon_redsign);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Both maps are looked up by the group's key. The iconMap value is unboxed for
        // setImageResource, so a key with no icon entry throws here.
        holder.title.setText(personalCenterManger.titleMap.get(groupTitles[groupPosition]));
        holder.icon.setImageResource(personalCenterManger.iconMap.get(groupTitles[groupPosition]));
        //在第一组和第四组底部添加一根分割线，用作和下方栏目分组
        if (groupPosition == 0 || groupPosition == 3) {
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.GONE);
        }
        //绑定手机
        if (groupPosition == 0 && showBindPhone) {
            holder.bindPhone.setVisibility(View.VISIBLE);
        } else {
            holder.bindPhone.setVisibility(View.GONE);
        }
        //服务热线的展开电话号码。
        if ("serviceHotline".equals(groupTitles[groupPosition])) {
            holder.phoneNumber.setVisibility(View.VISIBLE);
        } else {
            holder.phoneNumber.setVisibility(View.GONE);
        }

        //账户优惠券数量
        if ("goldAccountDetails".equals(groupTitles[groupPosition])) {
            // A logged-in user turns the stored isShowRegisterMemo flag off and sees registerMemo.
            // A logged-out user sees the stored registerGiveMoney HTML only while that flag reads
            // true (its default when missing), so after one logged-in bind the logged-out text
            // stays hidden unless the flag is written back.
            if (userUtils.isLoggedIn()) {
                preferenceStore.putBoolean("addInfo", "isShowRegisterMemo", false);
                if (!TextUtils.isEmpty(registerMemo)) {
                    holder.couponNum.setVisibility(View.VISIBLE);
                    holder.couponNum.setText(Html.fromHtml(registerMemo));
                } else {
                    holder.couponNum.setVisibility(View.GONE);
                }
            } else {
                if (preferenceStore.getBoolean("addInfo", "isShowRegisterMemo", true)) {
                    holder.couponNum.setVisibility(View.VISIBLE);
                    String registerGiveMoney = preferenceStore.getString("addInfo", "registerGiveMoney", "");
                    holder.couponNum.setText(Html.fromHtml(registerGiveMoney));
                } else {
                    holder.couponNum.setVisibility(View.GONE);
                }
            }
        } else {
            holder.couponNum.setVisibility(View.GONE);
        }
        //邀好友
        if ("invitationFriend".equals(groupTitles[groupPosition])) {
            // The invite label text comes from the helper's common config. Any exception is
            // printed, and the label then keeps whatever visibility the recycled view had.
            String inviteMarketing = "";
            // If the marketing text is empty, the label is hidden.
            try {
                inviteMarketing = commonHelper.getCommonConfig().getInviteMarketing();
                if (!TextUtils.isEmpty(inviteMarketing)) {
                    holder.invitationText.setVisibility(View.VISIBLE);
                    holder.invitationText.setText(Html.fromHtml(inviteMarketing));
                } else {
                    holder.invitationText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.invitationText.setVisibility(View.GONE);
        }
        // Groups 2 and 3 record their inverse expansion state each time their headers are drawn;
        // other positions leave both flags untouched.
        if (groupPosition == 2 && !isExpanded) {
            group2Expanded = true;
        } else if (groupPosition == 2 && isExpanded) {
            group2Expanded = false;
        }
        if (groupPosition == 3 && !isExpanded) {
            group3Expanded = true;
        } else if (groupPosition == 3 && isExpanded) {
            group3Expanded = false;
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        GridViewHolder holder = null;
        if (convertView == null) {
            holder = new GridViewHolder();
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            convertView = inflater.inflate(R.layout.personal_main_menu_gridview, null);
            holder.menuGrid = (GridView) convertView.findViewById(R.id.personalMenuGridView);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // Before setupChildAdapters the array is null, and the grid keeps whatever adapter the
        // view had, or none.
        if (gridAdapters != null) {
            holder.menuGrid.setAdapter(gridAdapters[groupPosition]);
            //如果grid组件需要显示vip栏目，则传入一个vip标志
            if (groupPosition == 4 && isVip) {
                gridAdapters[4].setVipFlag(true);
            } else if (groupPosition == 4) {
                gridAdapters[4].setVipFlag(false);
            }
        }
        return convertView;
    }

    public boolean isGroup2Expanded() {
        return group2Expanded;
    }

    public boolean isGroup3Expanded() {
        return group3Expanded;
    }

    public void setupChildAdapters(Context context, ArrayList<List<Map<String, Object>>> menuDataSets,
                                   LotteryHelper commonHelper, UserUtils userUtils) {
        this.commonHelper = commonHelper;
        // The array is sized only on the first call. Later calls overwrite entries in place, so
        // they must pass at most as many datasets as the first; a shorter list leaves the older
        // adapters at the tail.
        if (gridAdapters == null) {
            gridAdapters = new PersonalMenuGridAdapter[menuDataSets.size()];
        }
        for (int i = 0; i < menuDataSets.size(); i++) {
            // Each grid gets a fresh adapter, so a VIP flag set on the old one is gone until
            // getChildView sets it again.
            gridAdapters[i] = new PersonalMenuGridAdapter(context, menuDataSets.get(i), commonHelper, userUtils);
        }
        this.notifyDataSetChanged();
    }

    public void setGroupTitles(String[] groupTitles) {
        this.groupTitles = groupTitles;
    }

    /**
     * Needs setupChildAdapters first and a position inside the array. Only that one grid is
     * refreshed; this adapter is not notified.
     */
    public void setChildData(List<Map<String, Object>> menuDataSet, int position) {
        gridAdapters[position].setMenuItems(menuDataSet);
        gridAdapters[position].notifyDataSetChanged();
    }

    class GridViewHolder {
        GridView menuGrid;
    }

    class GroupViewHolder {
        ImageView icon;
        TextView title = null;
        ImageView arrowIcon;
        TextView bottomLine;
        TextView phoneNumber;
        TextView bindPhone;
        TextView couponNum;
        TextView invitationText;
        ImageView couponRedSign;
    }

    /**
     * Routes a jump key through the hosting PersonalActivity with no link, and does nothing when
     * the injected context is not that activity.
     */
    public void openMenuItem(String jump) {
        if (context instanceof PersonalActivity) {
            ((PersonalActivity) context).handleMenuClick(jump, null);
        }
    }

}
