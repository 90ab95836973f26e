/*
 * Backs one grid of menu cells in the personal center: it shows at most four items from a list of
 * maps and turns a tapped cell's jump key into navigation. getView reads the title, icon resource,
 * image URL, jump key and link from each map and attaches a MenuItemClickListener, which calls
 * back into handleMenuClick. handleMenuClick matches the key against fixed names and numeric
 * aliases. For protected entries it sends logged-out users to the phone-code login screen;
 * otherwise it starts the target screen and usually logs an analytics event. Several branches cast
 * the context to PersonalActivity, which holds only when the adapter was built from that activity.
 */
package com.briderel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.PersonalActivity;
import com.briderel.activity.apicloud.H5ContainerActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.gold.ValreDex;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.usercenter.BonusIncreasedActivity;
import com.briderel.activity.usercenter.ExchangeActivity;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.activity.usercenter.ZhuihaoQueryActivity;
import com.briderel.activity.usercenter.account.PersonAccountDetailActivity;
import com.briderel.activity.usercenter.account.PersonalCenterActivity;
import com.briderel.constants.AppConfig;
import com.briderel.model.UserBean;
import com.briderel.util.EventTracker;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.velrevel.activity.RecommendMainActivity;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

/**
 * 个人中心栏目网格适配器
 */
public class PersonalMenuGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Map<String, Object>> menuItems;
    /**
     * Non-null only when the constructor's context is a PersonalActivity; the service-hotline
     * branch uses it.
     */
    private PersonalActivity activity;
    private LotteryHelper commonHelper;
    private UserUtils userSession;
    /**
     * Refreshed from the session inside handleMenuClick just before a branch needs the user.
     */
    private UserBean user;
    /**
     * When true, cell 0 shows the fixed VIP hotline title and icon in place of whatever its map
     * holds.
     */
    private boolean vipFlag = false;

    public PersonalMenuGridAdapter(Context context, List<Map<String, Object>> menuItems, LotteryHelper commonHelper, UserUtils userSession) {
        this.context = context;
        this.menuItems = menuItems;
        this.commonHelper = commonHelper;
        this.userSession = userSession;
        this.inflater = LayoutInflater.from(context);
        if (context instanceof PersonalActivity) {
            activity = (PersonalActivity) context;
        }
    }

    /**
     * 设置是否是vip的标志
     *
     * @param isVip
     */
    public void setVipFlag(boolean isVip) {
        this.vipFlag = isVip;
    }

    public List<Map<String, Object>> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<Map<String, Object>> menuItems) {
        // Does not notify; the caller must call notifyDataSetChanged, as setChildData does.
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        // Caps the grid at four cells. Example: a list of 6 items gives 4, a list of 2 gives 2,
        // and a null list gives 0.
        if (menuItems == null) {
            return 0;
        } else {
            if (menuItems.size() > 3) {
                return 4;
            } else {
                return menuItems.size();
            }
        }
    }

    @Override
    public Object getItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder;
        if (convertView == null) {
            holder = new MenuViewHolder();
            convertView = inflater.inflate(R.layout.personal_main_menu_gridview_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.descriptionIcon);
            holder.title = (TextView) convertView.findViewById(R.id.descriptionText);
            convertView.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }
        // Values are fetched by these exact key names. A missing key yields null, and a value of
        // another type throws ClassCastException here, outside the try block below.
        String title = (String) menuItems.get(position).get("personalCenterTitle");
        Integer iconResId = (Integer) menuItems.get(position).get("personalCenterIcon");
        String imageUrl = (String) menuItems.get(position).get("personalCenterImageUrl");
        String action = (String) menuItems.get(position).get("personalCenterJump");
        String url = (String) menuItems.get(position).get("personalCenterLink");
        // A failure while binding is printed and leaves the recycled cell's old content; one case
        // is a null iconResId unboxed when there is no image URL.
        try {
            if (position == 0 && vipFlag) {
                holder.title.setText("VIP热线");
                holder.icon.setImageResource(com.briderel.R.drawable.vip_hotline_icon);
            } else {
                holder.title.setText(title);
                // A remote image URL takes precedence over the local icon resource. Picasso shows
                // the fallback drawable while the image loads and again if loading fails.
                if (!TextUtils.isEmpty(imageUrl)) {
                    Picasso.with(context).load(imageUrl).placeholder(com.briderel.R.drawable.person_fail).error(com.briderel.R.drawable.person_fail).into(holder.icon);
                } else {
                    holder.icon.setImageResource(iconResId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener is attached on every bind, so a recycled cell always carries the current
        // item's jump key and link.
        convertView.setOnClickListener(new MenuItemClickListener(this, action, url));
        return convertView;
    }

    /**
     * 处理菜单项点击事件 map： title：标题 icon：图标资源id jump：跳转栏目id url:指向的URL地址
     *
     */
    public void handleMenuClick(String jump, String url) {
        // Keys are compared with equals in a fixed order, so a null or unknown jump runs no
        // branch. Numeric aliases such as "102" reach the same branch as their named key and are
        // also passed as the request code when login is started for a result.
        if ("personalInformation".equals(jump)) {
            if (!userSession.isLoggedIn()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("state", "one");
                context.startActivity(intent);
                StatisticsHelper.trackEventIfValid(context, "grzx_grzl");
            }
        } else if ("personalRecord".equals(jump) || "102".equals(jump)) {

            // Here the login screen is started for a result through a cast of context to
            // PersonalActivity, using request code 102.
            if (!userSession.isLoggedIn()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((PersonalActivity) context).startActivityForResult(intent, 102);
            } else {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("state", "two");
                context.startActivity(intent);
                StatisticsHelper.trackEventIfValid(context, "grzx_zj");
            }
        } else if ("vipSystem".equals(jump) || "103".equals(jump)) {
            if (!userSession.isLoggedIn()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((PersonalActivity) context).startActivityForResult(intent, 103);
            } else {
                Intent intent = new Intent(context, ActionDetailActivity.class);
                intent.putExtra("linkUrl", AppConfig.vipSystemUrl);
                context.startActivity(intent);
            }
            // This event is logged whether or not the user is logged in.
            EventTracker.onEvent(context, "Yh_tixi");
        } else if ("cashBuyRecording".equals(jump)) {
            // This branch and zhuiHaoRecording open their screens without any login check.
            Intent intent = new Intent(context, MoneyDetailActivity.class);
            context.startActivity(intent);
            StatisticsHelper.trackEventIfValid(context, "grzx_xjgcjl");
        } else if ("zhuiHaoRecording".equals(jump)) {
            Intent intent = new Intent(context, ZhuihaoQueryActivity.class);
            context.startActivity(intent);
            StatisticsHelper.trackEventIfValid(context, "grzx_xjzhjl");
        } else if ("cashAccountDetails".equals(jump)) {
            if (!userSession.isLoggedIn()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, PersonAccountDetailActivity.class);
                context.startActivity(intent);
            }
            StatisticsHelper.trackEventIfValid(context, "grzx_xjzhmx");
        } else if ("bonusIncrease".equals(jump) || "204".equals(jump)) {
            if (!userSession.isLoggedIn()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((PersonalActivity) context).startActivityForResult(intent, 204);
            } else {
                // If the session has no user bean, no screen opens, but the event below is still
                // logged.
                user = userSession.getUserBean();
                if (user != null) {
                    Intent intent = new Intent(context, BonusIncreasedActivity.class);
                    intent.putExtra("userNo", user.getUserno());
                    context.startActivity(intent);
                }
            }
            EventTracker.onEvent(context, "JJ_zengz");
        } else if ("goldBuyRecording".equals(jump)) {
            Intent intent = new Intent(context, MoneyDetailActivity.class);
            // Opens the same screen as cashBuyRecording; the only difference is the valreDex extra
            // set to true.
            intent.putExtra("valreDex", true);
            context.startActivity(intent);
            StatisticsHelper.trackEventIfValid(context, "grzx_jbgcjl");
        } else if ("goldZhuiHaoRecording".equals(jump) || "302".equals(jump)) {
            if (!userSession.isLoggedIn()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((PersonalActivity) context).startActivityForResult(intent, 302);
            } else {
                Intent intent = new Intent(context, ZhuihaoQueryActivity.class);
                intent.putExtra("valreDex", true);
                context.startActivity(intent);
            }
            StatisticsHelper.trackEventIfValid(context, "grzx_jbzhmx");
        } else if ("goldAccountDetails".equals(jump)) {
            // For a logged-in user the coupon list opens through PersonalActivity rather than an
            // intent. This branch logs the same event name as goldZhuiHaoRecording.
            if (!userSession.isLoggedIn()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                context.startActivity(intent);
            } else {
                ((PersonalActivity) context).openCouponList();
            }
            StatisticsHelper.trackEventIfValid(context, "grzx_jbzhmx");
        } else if ("goldExchange".equals(jump)) {
            if (!userSession.isLoggedIn()) {
                Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, ExchangeActivity.class);
                intent.putExtra("valreDex", true);
                context.startActivity(intent);
            }
            StatisticsHelper.trackEventIfValid(context, "grzx_jbdh");
        } else if ("quanminFeatures0".equals(jump) || "quanminFeatures1".equals(jump) || "quanminFeatures2".equals(jump) || "quanminFeatures3".equals(jump)) {
            if (url != null) {
                if (url.contains("qmcai://")) {
                    commonHelper.handleSchemeUrl(url, false);
                } else {
                    Intent intent = null;
                    if (url.contains("toQmjd=true")) {
                        if (AppConfig.useH5Container) {
                            intent = new Intent(context, H5ContainerActivity.class);
                            intent.putExtra("purpose", 201);
                        } else {
                            intent = new Intent(context, RecommendMainActivity.class);
                            intent.putExtra("linkUrl", url);
                        }
                    } else {
                        intent = new Intent(context, ActionDetailActivity.class);
                        intent.putExtra("linkUrl", url);
                    }
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, ValreDex.class);
                context.startActivity(intent);
            }
        } else if ("serviceHotline".equals(jump)) {
            // Depends on activity being non-null, which holds only when the adapter was built with
            // a PersonalActivity.
            activity.callServiceHotline();
        } else if ("onlineService".equals(jump) || "502".equals(jump)) {
            // There is no login check here, so the user bean may be null for a logged-out session;
            // it is passed to the helper as is.
            user = userSession.getUserBean();
            commonHelper.openCustomerService(context, user);
        } else if ("helpCenter".equals(jump)) {
            // Opens the help-center page in the in-app web screen for any user, logged in or not.
            Intent intent = new Intent(context, ActionDetailActivity.class);
            intent.putExtra("linkUrl", AppConfig.helpCenterUrl);
            context.startActivity(intent);
            StatisticsHelper.trackEventIfValid(context, "grzx_bzzx");
        }
    }

    class MenuViewHolder {
        ImageView icon;
        TextView title;
    }
}
