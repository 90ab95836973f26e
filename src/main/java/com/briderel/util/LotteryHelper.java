/*
 * Gathers shared helpers for a lottery client: screen and unit conversion, parsing and formatting
 * of draw numbers, countdowns and money, bet-count combinatorics, poker hand naming, filling the
 * football and basketball analysis panels, and routing page types, deep links and web-page
 * messages to activities. Instance methods depend on the injected context, preference store,
 * lottery manager and network interface, while the static helpers need only their arguments. Two
 * lookup maps are filled lazily on first use. Pop-up and prize state lives in the popInfoState
 * preferences: saveAlertMsgs writes it and the show methods read it.
 */
package com.briderel.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.briderel.R;
import com.briderel.activity.EntertainmentActivity;
import com.briderel.activity.InformationActivity;
import com.briderel.activity.JoinInfoActivity;
import com.briderel.activity.PersonalActivity;
import com.briderel.activity.apicloud.H5ContainerActivity;
import com.briderel.activity.buy.high.HighOrderDetail;
import com.briderel.activity.common.login.RegisterActivity;
import com.briderel.activity.common.login.RegisterActivityPhoneNumber;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.common.newlogin.ThirdLoginUtilsActivity;
import com.briderel.activity.gold.ValreDex;
import com.briderel.activity.gold.gunqiu.InstantQuessActivity;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.home.StartActivity;
import com.briderel.activity.information.ActionActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.information.PlaySkillLotteryActivity;
import com.briderel.activity.lottery.Pl3.PaiLie3;
import com.briderel.activity.lottery.Pl5.PaiLie5;
import com.briderel.activity.lottery.dlt.Dlt;
import com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive;
import com.briderel.activity.lottery.eurocup.EuroCupActivity;
import com.briderel.activity.lottery.fc3d.FuCai3D;
import com.briderel.activity.lottery.feelhappyk3.FeelHappyK3;
import com.briderel.activity.lottery.fortunek3.FortuneK3;
import com.briderel.activity.lottery.guangdong11xuan5.GuangDong11xuan5;
import com.briderel.activity.lottery.happyk3.HappyK3;
import com.briderel.activity.lottery.happyssc.HappySsc;
import com.briderel.activity.lottery.hongyun11xuan5.Hongyun11Xuan5;
import com.briderel.activity.lottery.huanle10f.HuanLeTenMin;
import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.activity.lottery.jiangxi11xuan5.JiangXi11xuan5;
import com.briderel.activity.lottery.jingcai10f.JingCaiTenMin;
import com.briderel.activity.lottery.jingcai11xuan5.JingCai11Xuan5;
import com.briderel.activity.lottery.jingcaik3.JingCaiK3;
import com.briderel.activity.lottery.jixiang11xuan5.JiXiang11Xuan5;
import com.briderel.activity.lottery.join.JoinDetailActivity;
import com.briderel.activity.lottery.k3.OldK3;
import com.briderel.activity.lottery.kl10f.HappyTenMin;
import com.briderel.activity.lottery.klpk.HappyPoker;
import com.briderel.activity.lottery.basketball.BasketBallActivity;
import com.briderel.activity.lottery.luckk3.LuckK3;
import com.briderel.activity.lottery.lucky11xuan5.Lucky11Xuan5;
import com.briderel.activity.lottery.newk3.NewK3;
import com.briderel.activity.lottery.newkl10f.NewHappyTenMin;
import com.briderel.activity.lottery.newlive.NewMatchScoresActivity;
import com.briderel.activity.lottery.newssc.NewSsc;
import com.briderel.activity.lottery.qlc.SevenFun;
import com.briderel.activity.lottery.qxc.SevenStar;
import com.briderel.activity.lottery.single.FootBallSingleActivity;
import com.briderel.activity.lottery.ssc.Ssc;
import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.activity.lottery.worldcup.buy.WorldCupActivity;
import com.briderel.activity.lottery.xinjiang11xuan5.XinJiang11xuan5;
import com.briderel.activity.lottery.zc.FootBallMainActivity;
import com.briderel.activity.lottery.zc.FootBallR9Activity;
import com.briderel.activity.notice.DigitalNoticeChartActivity;
import com.briderel.activity.notice.HighLotteryHistoryQuery;
import com.briderel.activity.notice.NoticeHistoryActivity;
import com.briderel.activity.notice.NoticeInfoActivity;
import com.briderel.activity.notice.NoticeMainActivity;
import com.briderel.activity.notice.NoticeZqMainActivity;
import com.briderel.activity.setting.PlayDescriptionActivity;
import com.briderel.activity.setting.SettingActivity;
import com.briderel.activity.setting.ViewNewsActivity;
import com.briderel.activity.setting.ViewNewsContentActivity;
import com.briderel.activity.usercenter.BonusIncreasedActivity;
import com.briderel.activity.usercenter.MoneyDetailCommonActivity;
import com.briderel.activity.usercenter.MySsqActivity;
import com.briderel.activity.usercenter.OrderQueryActivity;
import com.briderel.activity.usercenter.account.AccountQueryActivity;
import com.briderel.activity.usercenter.account.PersonalCenterActivity;
import com.briderel.application.BetSlipState;
import com.briderel.application.ActivityTracker;
import com.briderel.component.BrowserPopupWindow;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.ImagePopup;
import com.briderel.component.ImageTextPopup;
import com.briderel.component.PrizePopupView;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.constants.Constants;
import com.briderel.constants.LotteryManager;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.AlertPrizeMsgBean;
import com.briderel.model.BaseBean;
import com.briderel.model.ExternalBrowserBroadcastBean;
import com.briderel.model.FreeAmtBean;
import com.briderel.model.H5DirectionPayBean;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.JCAnalysisBaseDataBean;
import com.briderel.model.JCAnalysisBean;
import com.briderel.model.JCAnalysisDataBean;
import com.briderel.model.LqJCAnalysisBean;
import com.briderel.model.LqTeamsInfo;
import com.briderel.model.MsgBean;
import com.briderel.model.MsgInfoBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.model.analysis.AgainstDataBean;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.model.single.FootBallSingleInfoBean;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.update.UpdateAgent;
import com.briderel.update.UpdateResponse;
import com.velrevel.activity.RecommendMainActivity;

import http.LotteryApi;
import app.image.PopWindowImageCache;
import storage.PreferenceStore;
import app.toast.ToastUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.Character.UnicodeBlock;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 分享，推送彩种界面工具类
 * 
 */
@Singleton
public class LotteryHelper {
    /**
     * App-op code passed to isOpPermitted by handleAlertClick and shouldSkipAlert when checking
     * whether notifications may be posted.
     */
    public static final int OP_POST_NOTIFICATION = 11;

    /**
     * Preference store read and written by section and key; this class uses the addInfo,
     * popInfoState, chart_settings and freeSecret sections.
     */
    @Inject
    PreferenceStore shellRW;

    /**
     * Used by the instance helpers to read resources and start activities. Most launches from it
     * add FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from a non-Activity
     * context.
     */
    @Inject
    private Context context;

    @Inject
    private LotteryManager lotteryManager;

    @Inject
    private LotteryApi httpCommonInterface;

    @Inject
    private UserUtils userUtils;

    @Inject
    PopWindowImageCache popWindowImgManager;

    @Inject
    private RechargeTypeManager rechargeTypeManger;
    /**
     * startDirectPay hands the order it builds to this object through setBetAndGift before opening
     * the recharge screen.
     */
    @Inject
    private BetSlipState numberBasket;

    /**
     * Its activity list supplies the recharge screens that closeRechargeActivities finishes and
     * the topmost activity used for update prompts.
     */
    @Inject
    private ActivityTracker qmcActivityManager;

    private ProgressDialog progressDialog;

    /**
     * Keys tested by calcSelectionState: a bean counts toward group A if its selectedStateMap
     * holds 0, 1 or 2, and toward group B if it holds 3, 4 or 5.
     */
    private static int[] GROUP_A_KEYS = new int[] {0, 1, 2};
    private static int[] GROUP_B_KEYS = new int[] {3, 4, 5};
    private static String CLASS_NAME_KEY = "cllotteryManagerassName", METHOD_NAME_KEY = "methodName";
    /**
     * Row backgrounds indexed by addIconRow's iconType: 0 to 3 here for the crown-four, sun, moon
     * and star rows, and 0 to 2 in crownIcons for the crown seven to five rows.
     */
    public int[] crownSunMoonIcons = new int[] {R.drawable.ico_crown_four, R.drawable.ico_sun_three,
            R.drawable.ico_moon_two, R.drawable.ico_stor_one};
    public int[] crownIcons = new int[] {R.drawable.ico_crown_seven, R.drawable.ico_crown_six, R.drawable.ico_crown_five};
    /**
     * digitIcons[n - 1] is the overlay drawn for a count of n, from 1 to 9.
     */
    public int[] digitIcons = new int[] {R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four,
            R.drawable.five, R.drawable.six, R.drawable.seven, R.drawable.eight, R.drawable.nine};
    /**
     * Static and shared by every instance; getTabIndexOrOpen fills it on the first call that finds
     * it empty.
     */
    private static HashMap<String, Class> LOTTERY_ACTIVITY_MAP = new HashMap<>();
    /**
     * Per-instance map from full link to activity, filled by initDeepLinkMap the first time
     * handleSchemeUrl finds it empty. A lookup only succeeds when the link matches a key exactly.
     */
    private HashMap<String, Class> DEEP_LINK_MAP = new HashMap<>();

    /**
     * Converts dp with the injected context's display density and truncates toward zero: at
     * density 1.5, 7 dp gives 10.5, which becomes 10.
     */
    public int dpToPx(float f) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources()
                .getDisplayMetrics());
    }
    /**
     * Same result as dpToPx.
     */
    public int dipToPx(float f) { return dpToPx(f); }

    /**
     * True when this process's pid appears in the running-process list. A null list or any other
     * exception is caught and gives false.
     */
    public static boolean isAppRunning(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : procInfos) {
                if (runningAppProcessInfo.pid == android.os.Process.myPid())
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Reads the density from the Activity's default display. When the injected context is not an
     * Activity, the result stays 1.
     */
    public float getDensity() {
        float density = 1;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            density = dm.density;

        }
        return density;
    }

    // 获取屏幕高度
    public int getScreenHeight() {
        // Reads the application resources' display metrics, so the value is in pixels for the
        // current configuration.
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    // 获取屏幕宽度
    public int getScreenWidth() {
        // Same source as getScreenHeight, returning widthPixels.
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
    public int getDisplayWidth() { return getScreenWidth(); }

    // 获取硬件信息
    public void collectDeviceInfo() {
        // Each step writes straight into static Constants fields. The first failure, such as a
        // SecurityException for a missing permission, is caught and skips every later step. The
        // MAC, IMEI and BSSID are also saved under addInfo.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);

            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            Constants.macAddress = wifiInfo.getMacAddress();
            Constants.bssid = wifiInfo.getBSSID();

            Constants.imei = telephonyManager.getDeviceId();
            shellRW.putString("addInfo", "mac", Constants.macAddress);
            shellRW.putString("addInfo", "imei", Constants.imei);
            shellRW.putString("addInfo", "bssid", Constants.bssid);

            Constants.imsi = telephonyManager.getSubscriberId();// 获取SIM卡ID
            Constants.phoneModel = android.os.Build.MODEL; // 手机型号
            String mobile = telephonyManager.getLine1Number(); // 获取手机号码
            // The line number is kept only when it is neither null nor the literal text "null";
            // otherwise Constants.phoneNumber keeps its earlier value.
            if (mobile != null && !mobile.equals("null")) {
                Constants.phoneNumber = mobile;
            }
            LogUtils.debug("moblie", "" + mobile);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isEmulator() {
        boolean isEmulator = false;
        BufferedReader br;
        Runtime runtime = Runtime.getRuntime();
        Process proc;
        try {
            // waitFor lets cat finish before its output is read. A failure to start the process,
            // or an interrupt, returns false.
            proc = runtime.exec("/system/bin/cat /proc/cpuinfo");
            proc.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
            return isEmulator;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return isEmulator;
        }
        InputStream is = proc.getInputStream();
        br = new BufferedReader(new InputStreamReader(is));
        String line;
        try {
            while ((line = br.readLine()) != null) {
                // Each line is trimmed and lower-cased, so a line like "Hardware : Goldfish"
                // starts with hardware and ends with goldfish and marks an emulator. The scan
                // stops at the first match.
                line = line.trim().toLowerCase();
                String needle = "hardware";
                if (line.startsWith(needle) && line.endsWith("goldfish")) {
                    isEmulator = true;
                    break;
                }
            }
        } catch (IOException ex) {
        } finally {
            try {
                br.close();
            } catch (IOException ex) {
            }
        }
        return isEmulator;
    }

    public static void log(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }

    // 按各图标的个数依次添加图标行
    public void showBallIcons(LinearLayout linearLayout, String gyj1, String lhhx1, String gyj2, String crown1,
            String gyj3, String lhhx2, String lhhx3, Context context, int i) {
        // Old rows are cleared first, so a repeat call replaces the icons instead of adding to
        // them.
        linearLayout.removeAllViews();

        // Parameters map to rows as follows: lhhx1 to crown seven, crown1 to crown six, lhhx2 to
        // crown five, gyj1 to crown four, gyj2 to sun, gyj3 to moon and lhhx3 to star. Empty or
        // unparsable counts become 0.
        int crownSevenCount = parseIntOrZero(lhhx1);
        int crownSixCount = parseIntOrZero(crown1);
        int crownFiveCount = parseIntOrZero(lhhx2);
        int crownFourCount = parseIntOrZero(gyj1);
        int sunThreeCount = parseIntOrZero(gyj2);
        int moonTwoCount = parseIntOrZero(gyj3);
        int storOneCount = parseIntOrZero(lhhx3);

        // Rows go in from highest rank to lowest, and a zero or negative count adds no row.
        if (crownSevenCount > 0) {
            addCrownSevenRow(linearLayout, context, crownSevenCount);
        }
        if (crownSixCount > 0) {
            addCrownSixRow(linearLayout, context, crownSixCount);
        }
        if (crownFiveCount > 0) {
            addCrownFiveRow(linearLayout, context, crownFiveCount);
        }
        if (crownFourCount > 0) {
            addCrownFourRow(linearLayout, context, crownFourCount);
        }
        if (sunThreeCount > 0) {
            addSunThreeRow(linearLayout, context, sunThreeCount);
        }
        if (moonTwoCount > 0) {
            addMoonTwoRow(linearLayout, context, moonTwoCount);
        }
        if (storOneCount > 0) {
            addStorOneRow(linearLayout, context, storOneCount);
        }
    }

    // 增加星1的个数那一行
    private void addStorOneRow(LinearLayout linearLayout, Context context, int nopeCount) {
        // Each add helper differs only in the array and index it passes to addIconRow.
        addIconRow(linearLayout, context, nopeCount, 3, crownSunMoonIcons);
    }

    // 增加月亮2的个数那一行
    private void addMoonTwoRow(LinearLayout linearLayout, Context context, int bottomMoonCount) {
        addIconRow(linearLayout, context, bottomMoonCount, 2, crownSunMoonIcons);
    }

    // 增加皇冠5的个数那一行
    private void addCrownFiveRow(LinearLayout linearLayout, Context context, int bottomCrownCount) {
        addIconRow(linearLayout, context, bottomCrownCount, 2, crownIcons);
    }

    // 增加太阳3的个数那一行
    private void addSunThreeRow(LinearLayout linearLayout, Context context, int topSunCount) {
        addIconRow(linearLayout, context, topSunCount, 1, crownSunMoonIcons);
    }

    // 增加皇冠6的个数那一行
    private void addCrownSixRow(LinearLayout linearLayout, Context context, int bottomSunCount) {
        addIconRow(linearLayout, context, bottomSunCount, 1, crownIcons);
    }

    // 增加皇冠4的个数那一行
    private void addCrownFourRow(LinearLayout linearLayout, Context context, int topMoonCount) {
        addIconRow(linearLayout, context, topMoonCount, 0, crownSunMoonIcons);
    }

    // 增加皇冠7的个数那一行
    private void addCrownSevenRow(LinearLayout linearLayout, Context context, int topCrownCount) {
        addIconRow(linearLayout, context, topCrownCount, 0, crownIcons);
    }

    // 增加各图标的行布局
    private void addIconRow(LinearLayout linearLayout, Context context, int topCrownCount, int iconType,
            int[] iconsTemp) {
        // RelativeLayout基本布局
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // 图标背景
        ImageView icon = new ImageView(context);
        // 图标个数数字上盖
        ImageView count = new ImageView(context);

        // iconType must be a valid index into iconsTemp.
        icon.setBackgroundResource(iconsTemp[iconType]);
        // Only counts 1 to 9 get a digit overlay; a count of 10 or more leaves the overlay view
        // without a background.
        switch (topCrownCount) {
        case 1:
            count.setBackgroundResource(digitIcons[0]);
            break;
        case 2:
            count.setBackgroundResource(digitIcons[1]);
            break;
        case 3:
            count.setBackgroundResource(digitIcons[2]);
            break;
        case 4:
            count.setBackgroundResource(digitIcons[3]);
            break;
        case 5:
            count.setBackgroundResource(digitIcons[4]);
            break;
        case 6:
            count.setBackgroundResource(digitIcons[5]);
            break;
        case 7:
            count.setBackgroundResource(digitIcons[6]);
            break;
        case 8:
            count.setBackgroundResource(digitIcons[7]);
            break;
        case 9:
            count.setBackgroundResource(digitIcons[8]);
            break;
        default:
            break;
        }

        // 为中心显示添加布局参数
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The digit sits 12 dp from the left and 11 dp from the top of the icon and is sized 6 by
        // 8 dp, all converted through dpToPx.
        rl.setMargins(dpToPx(12), dpToPx(11), 0, 0);
        rl.width = dpToPx(6);
        rl.height = dpToPx(8);
        relativeLayout.addView(icon);
        relativeLayout.addView(count, rl);

        // 重叠布局添加一行显示
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This 5 is a raw pixel margin, not dp.
        linearLayoutParams.setMargins(5, 0, 0, 0);
        linearLayout.addView(relativeLayout, linearLayoutParams);
    }

    // 整型转换
    public static int parseIntOrZero(String str) {
        // Null or empty gives 0, and so does any text Integer.parseInt rejects, such as " 5" or
        // "1.0"; in that case the exception is printed first.
        int i = 0;
        try {
            if (str != null && !str.equals("")) {
                i = Integer.parseInt(str);
            } else {
                i = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    // 获取分辨率
    public void updateScreenMetrics() {
        // Stores the raw display size in Constants and picks ballSize. Exact widths 240, 320 and
        // 480 get 18, 25 and 35 pixels, and any other width gets 30 dp. A height of 854 then
        // overrides this with 30 dp, so a 480x854 screen ends at 30 dp, not 35.
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            Constants.screenWidth = display.getWidth(); // 屏幕分辨率宽
            Constants.screenHeight = display.getHeight(); // 屏幕分辨率高
            if (Constants.screenWidth == 240) {
                Constants.ballSize = 18;
            } else if (Constants.screenWidth == 320) {
                Constants.ballSize = 25;
            } else if (Constants.screenWidth == 480) {
                Constants.ballSize = 35;
            } else {
                Constants.ballSize = dpToPx(30);
            }
            if (Constants.screenHeight == 854) {
                Constants.ballSize = dpToPx(30);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty lotNo gives an empty string. An unknown number returns whatever textResMap.get
     * returns, which may be null.
     */
    public String getNameByLotNo(String lotNo) {
        String lotName = "";
        if (lotNo == null || "".equals(lotNo)) {
            return lotName;
        }
        return lotteryManager.textResMap.get(lotNo);
    }

    /**
     * Same guard as getNameByLotNo, reading lotNoTitleMap.
     */
    public String getTitleByLotNo(String lotNo) {
        String lotName = "";
        if (lotNo == null || "".equals(lotNo)) {
            return lotName;
        }
        return lotteryManager.lotNoTitleMap.get(lotNo);
    }

    /**
     * Same guard, reading lotNoDescMap.
     */
    public String getDescByLotNo(String lotNo) {
        String lotName = "";
        if (lotNo == null || "".equals(lotNo)) {
            return lotName;
        }
        return lotteryManager.lotNoDescMap.get(lotNo);
    }

    /**
     * Counts the ways to choose m items from n. The first loop multiplies m falling factors from n
     * down, the second forms m!, so (2, 5) gives 20 / 2 = 10. m = 0 gives 1, and m > n gives 0
     * because a zero factor enters the product. The product is held in a long, so large inputs
     * overflow before the division.
     */
    public long permutationCount(int m, int n) {
        long mtot = 1;
        long ntot = 1;

        int i = 0;
        for (i = 0; i < m; i++) {
            mtot *= n;
            n--;
        }
        for (i = 1; i <= m; i++) {
            ntot *= i;
        }
        return mtot / ntot;
    }
    /**
     * Same value as permutationCount, with the same (m, n) order.
     */
    public long combination(int m, int n) { return permutationCount(m, n); }

    /**
     * Returns 1 for m of 0 or less; the long result overflows beyond 20!.
     */
    public long factorial(int m) {
        long ntot = 1;
        for (long i = 1; i <= m; i++) {
            ntot *= i;
        }
        return ntot;
    }

    /**
     * Caches the width in Constants.screenWidth on first use. While the cache is still 0, the
     * context must be an Activity, because it is cast to one.
     */
    public static int getCachedScreenWidth(Context context) {
        if (Constants.screenWidth == 0) {
            Constants.screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay()
                    .getWidth();
        }
        return Constants.screenWidth;
    }

    /**
     * Same caching rule for the height in Constants.screenHeight.
     */
    public static int getCachedScreenHeight(Context context) {
        if (Constants.screenHeight == 0) {
            Constants.screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay()
                    .getHeight();
        }
        return Constants.screenHeight;
    }
    /**
     * Unlike the instance getScreenHeight, this static variant returns the cached Activity display
     * height.
     */
    public static int getScreenHeight(Context context) { return getCachedScreenHeight(context); }

    /**
     * Parses comma-separated integers and sorts them ascending with a simple exchange sort:
     * "3,1,2" gives [1, 2, 3]. Null input or a non-numeric entry throws, since nothing is caught.
     */
    public static int[] parseSortedInts(String strs) {
        String[] array = strs.split(",");
        int[] intArray = new int[array.length];
        for (int i = 0; i < array.length; i++) {
            intArray[i] = Integer.valueOf(array[i]);
        }
        for (int i = 0; i < intArray.length - 1; i++) {
            for (int j = i + 1; j < intArray.length; j++) {
                if (intArray[i] > intArray[j]) {
                    int temp = intArray[i];
                    intArray[i] = intArray[j];
                    intArray[j] = temp;
                }
            }
        }
        return intArray;
    }

    /**
     * Sorts the caller's array in place, then joins the values with two spaces: [3, 1] gives "1
     * 3" and also leaves the caller's array as [1, 3].
     */
    public static String joinSortedInts(int[] intArr) {
        int temp = 0;
        for (int k = 0; k < intArr.length - 1; k++) {
            for (int m = k + 1; m < intArr.length; m++)
                if (intArr[k] > intArr[m]) {
                    temp = intArr[k];
                    intArr[k] = intArr[m];
                    intArr[m] = temp;
                }
        }
        String str = "";
        for (int i = 0; i < intArr.length; i++) {
            str = str + intArr[i];
            if (i != intArr.length - 1)
                str = str + "  ";
        }
        return str;
    }
    /**
     * Same output as joinSortedInts, including the in-place sort.
     */
    public static String formatCodeSummary(int[] intArr) { return joinSortedInts(intArr); }

    /**
     * Pads only values below 10: 7 gives "07" and 12 gives "12".
     */
    public static String padTwoDigits(int x) {
        return x < 10 ? ("0" + x) : ("" + x);
    }

    /**
     * Both branches return the plain decimal text.
     */
    public static String plainInt(int x) {
        return x < 10 ? ("" + x) : ("" + x);
    }

    /**
     * A comma takes precedence over a space as separator, and a lone number becomes a one-element
     * array: "01,05" gives [1, 5]. Any parse failure, null input included, returns null. "1, 2"
     * fails because " 2" is not a valid integer.
     */
    public static int[] parseNumberList(String redStr) {
        int[] redArray = null;
        try {
            if (redStr.contains(",")) {
                String[] strings = redStr.split(",");
                redArray = new int[strings.length];
                for (int i = 0; i < strings.length; i++) {
                    redArray[i] = Integer.valueOf(strings[i]);
                }
            } else if (redStr.contains(" ")) {
                String[] strings = redStr.split(" ");
                redArray = new int[strings.length];
                for (int i = 0; i < strings.length; i++) {
                    redArray[i] = Integer.valueOf(strings[i]);
                }
            } else {
                redArray = new int[] {Integer.valueOf(redStr)};
            }
        } catch (Exception e) {
            e.printStackTrace();
            redArray = null;
        }
        return redArray;
    }
    /**
     * Both aliases return parseNumberList unchanged.
     */
    public static int[] parseCodes(String redStr) { return parseNumberList(redStr); }
    public static int[] parseDigitCodes(String redStr) { return parseNumberList(redStr); }

    /**
     * Null input throws inside the try, so the caller gets the initial array of three nulls;
     * otherwise the split result is returned at whatever length it has.
     */
    public static String[] splitCommaSafe(String str) {
        String[] strings = new String[3];
        try {
            strings = str.split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strings;
    }

    /**
     * Always returns three ints. Missing entries stay 0, and when parsing stops early, because of
     * a bad entry or a fourth entry past the array, the values already read are kept.
     */
    public static int[] parseThreeInts(String str) {
        int[] intArray = new int[3];
        try {
            String[] strings = str.split(",");
            for (int i = 0; i < strings.length; i++) {
                intArray[i] = Integer.valueOf(strings[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return intArray;
    }

    /**
     * Maps 1, 11, 12 and 13 to A, J, Q and K; any other value becomes its decimal text.
     */
    public static String cardValueLabel(int number) {
        if (number == 1) {
            return "A";
        } else if (number == 11) {
            return "J";
        } else if (number == 12) {
            return "Q";
        } else if (number == 13) {
            return "K";
        } else {
            return "" + number;
        }
    }

    /**
     * Drops the first character of each entry before parsing, so "105,213" gives [5, 13]. An entry
     * that fails to parse stays 0.
     */
    public static int[] parseSubstringInts(String str) {
        String[] strings = str.split(",");
        int[] intArray = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            try {
                intArray[i] = Integer.valueOf(strings[i].substring(1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intArray;
    }
    public static int[] parsePokerCodes(String str) { return parseSubstringInts(str); }

    /**
     * Splits card codes by hundreds: up to 113 is the first suit with black text, up to 213 the
     * second with the theme color, up to 313 the third with black, and anything larger the fourth.
     * For example "205" returns the second icon. A non-numeric str throws.
     */
    public static int setSuitColorAndGetIcon(Context context, String str, TextView txtMu) {
        int[] icoIds = {R.drawable.happy_poker_icon_hei_tao, R.drawable.happy_poker_icon_hong_tao,
                R.drawable.happy_poker_icon_mei_hua, R.drawable.happy_poker_icon_fang};
        int icoId = 0;
        int num = Integer.valueOf(str);
        if (num <= 113) { // 黑桃
            txtMu.setTextColor(Color.BLACK);
            icoId = icoIds[0];
        } else if (num <= 213) { // 红桃
            txtMu.setTextColor(context.getResources().getColor(R.color.happy_poker_num_color));
            icoId = icoIds[1];
        } else if (num <= 313) { // 梅花
            txtMu.setTextColor(Color.BLACK);
            icoId = icoIds[2];
        } else { // 方片
            txtMu.setTextColor(context.getResources().getColor(R.color.happy_poker_num_color));
            icoId = icoIds[3];
        }
        return icoId;
    }

    public void showPokerSmallCards(String betBalls, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        // nums holds ranks with the suit digit removed, while numsIco holds full codes but always
        // has length 3, so this method expects at most three cards.
        int[] nums = parseSubstringInts(betBalls);
        int[] numsIco = parseThreeInts(betBalls);
        for (int i = 0; i < nums.length; i++) {
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(dpToPx(30), dpToPx(40));
            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.setPadding(0, 0, 0, 0);
            relativeLayout.setBackgroundResource(R.drawable.happy_poker_small);

            // The first card has only a right margin, the last only a left one, and middle cards
            // get both; a single card takes the first branch.
            if (i == 0) {
                llp.setMargins(0, 0, 5, 0);
            } else if (i == nums.length - 1) {
                llp.setMargins(5, 0, 0, 0);
            } else {
                llp.setMargins(5, 0, 5, 0);
            }

            TextView txtmu = new TextView(context);
            txtmu.setText(cardValueLabel(nums[i]));
            txtmu.setPadding(10, 0, 0, 0);

            relativeLayout.addView(txtmu);

            RelativeLayout.LayoutParams llp2 = new RelativeLayout.LayoutParams(dpToPx(12), dpToPx(12));
            llp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            llp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            // The suit icon is 12 dp square in the bottom-right corner, inset by 8 raw pixels.
            llp2.rightMargin = 8;
            llp2.bottomMargin = 8;

            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(setSuitColorAndGetIcon(context, "" + numsIco[i], txtmu));

            relativeLayout.addView(imageView, llp2);
            linearLayout.addView(relativeLayout, llp);
        }
    }

    /**
     * Builds one poker ball, a suit icon followed by the rank text. The notice and money-detail
     * screens get the notice background and sizes chosen by cached screen width: 1440 and above,
     * 1080 and above, or smaller. Every other screen gets a white background and a 12 dp icon.
     */
    private static LinearLayout buildPokerBall(Context context, int margin, int width, String[] numsIco, int i) {
        int rulesSize = 0;
        // 获取一个球的线性布局
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams llp2 = null;
        // 添加球的数字
        TextView textView2 = buildPokerText(context, numsIco, i);

        ImageView imageView = buildPokerIcon(context, numsIco, textView2, i);

        if (context instanceof MoneyDetailCommonActivity || context instanceof NoticeMainActivity
                || context instanceof NoticeHistoryActivity || context instanceof NoticeInfoActivity) {
            if (getCachedScreenWidth(context) >= 1440) {
                rulesSize = UiUtils.dpToPx(16, context);
                textView2.setTextSize(UiUtils.dpToPx(4.0f, context));
            } else if (getCachedScreenWidth(context) >= 1080) {
                rulesSize = UiUtils.dpToPx(16, context);
                textView2.setTextSize(UiUtils.dpToPx(6.0f, context));
            } else {
                rulesSize = UiUtils.dpToPx(14, context);
                textView2.setTextSize(UiUtils.dpToPx(8.0f, context));
            }
            linearLayout.setBackgroundResource(R.drawable.notice_klpk_ball_bg);
        } else {
            rulesSize = UiUtils.dpToPx(12, context);
            if (getCachedScreenWidth(context) <= 480) {
                textView2.setTextSize(UiUtils.dpToPx(8.0f, context));
            }
            linearLayout.setBackgroundColor(Color.WHITE);
        }
        llp2 = new LinearLayout.LayoutParams(rulesSize, rulesSize);
        llp2.gravity = Gravity.CENTER;

        linearLayout.addView(imageView, llp2);
        linearLayout.addView(textView2);

        return linearLayout;
    }

    /**
     * Text padding is 10 pixels on screens at least 1080 wide, otherwise 5.
     */
    private static TextView buildPokerText(Context context, String[] numsIco, int i) {
        TextView textView2 = new TextView(context);
        textView2.setText(getCardLabel(numsIco[i]));
        textView2.setGravity(Gravity.CENTER);
        if (getCachedScreenWidth(context) >= 1080) {
            textView2.setPadding(10, 0, 0, 0);
        } else {
            textView2.setPadding(5, 0, 0, 0);
        }
        textView2.setTextColor(Color.BLACK);
        return textView2;
    }

    private static ImageView buildPokerIcon(Context context, String[] numsIco, TextView textView2, int i) {
        ImageView imageView = new ImageView(context);
        // setSuitColorAndGetIcon also sets the text color here, replacing the black set in
        // buildPokerText.
        imageView.setBackgroundResource(setSuitColorAndGetIcon(context, numsIco[i], textView2));
        return imageView;
    }

    /**
     * Drops the suit digit and maps the rank: "101" gives A, "111" gives J, and "105" gives 5 once
     * parseInt removes the leading zero. A one-character input leaves an empty rank and returns
     * empty, while an empty input throws.
     */
    public static String getCardLabel(String str) {
        str = str.substring(1);
        if ("01".equals(str)) {
            return "A";
        } else if ("11".equals(str)) {
            return "J";
        } else if ("12".equals(str)) {
            return "Q";
        } else if ("13".equals(str)) {
            return "K";
        } else if ("10".equals(str)) {
            return "10";
        } else if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            return "" + Integer.parseInt(str);
        }
    }

    /**
     * These six numbers use a three-character period suffix in buildCountdownText; every other
     * number uses two.
     */
    private boolean isSpecialLottery(String lotNo) {
        if ("1007".equals(lotNo) || "2002".equals(lotNo) || "2003".equals(lotNo) || "1002".equals(lotNo) || "1013".equals(lotNo) || "1014".equals(lotNo)) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Keeps the last three characters of currentPeriod for the special lotteries, or the last two
     * otherwise, as the period label. Status 1 gives a failure text and status 2 a zeroed
     * countdown; in any other case the format depends on lotNo. A non-empty period shorter than
     * the suffix length makes substring throw.
     */
    public String buildCountdownText(int status, String currentPeriod, int difTime, String lotNo) {
        String buildTodayTxt = "";
        int length = currentPeriod == null ? 0 : currentPeriod.length();
        if (isSpecialLottery(lotNo)) {
            length = (length - 3);
        } else {
            length = (length - 2);
        }

        if (status == 1) {
            // 服务器异常
            buildTodayTxt = "获取期号失败";
        } else if (status == 2) {
            buildTodayTxt = "距"
                    + (currentPeriod == null || "".equals(currentPeriod) ? "" : currentPeriod.substring(length))
                    + "期截止:00分00秒";
        } else if ("1002".equals(lotNo) || "2002".equals(lotNo) || "2003".equals(lotNo)) {
            // For 1002, 2002 and 2003, more than 24 whole hours shows days and hours: 90000 s is
            // 25 hours, giving 01天01时. Otherwise it shows hours, minutes and seconds, so 3725 s
            // gives 01时02分05秒. Exactly 86400 s takes this second branch and shows 24时00分00秒.
            if (difTime / 3600 > 24) {
                buildTodayTxt = "距"
                        + (currentPeriod == null || "".equals(currentPeriod) ? "" : currentPeriod.substring(length)) + "期截止:" + padTwoDigits(difTime / (3600 * 24)) + "天"
                        + padTwoDigits(difTime % (3600 * 24) / 3600) + "时";
            } else {
                buildTodayTxt = "距"
                        + (currentPeriod == null || "".equals(currentPeriod) ? "" : currentPeriod.substring(length)) + "期截止:" + padTwoDigits(difTime / 3600) + "时"
                        + padTwoDigits(difTime % 3600 / 60) + "分" + padTwoDigits(difTime % 60) + "秒";
            }
        } else if ("2004".equals(lotNo)) {
            // 2004 uses the same day split but leaves out the seconds in the shorter form.
            if (difTime / 3600 > 24) {
                buildTodayTxt = "距"
                        + (currentPeriod == null || "".equals(currentPeriod) ? "" : currentPeriod.substring(length)) + "期截止:" + padTwoDigits(difTime / (3600 * 24)) + "天"
                        + padTwoDigits(difTime % (3600 * 24) / 3600) + "时";
            } else {
                buildTodayTxt = "距"
                        + (currentPeriod == null || "".equals(currentPeriod) ? "" : currentPeriod.substring(length)) + "期截止:" + padTwoDigits(difTime / 3600) + "时"
                        + padTwoDigits(difTime % 3600 / 60) + "分";
            }
        } else {
            // Every other lottery shows total minutes with no hour field: 3725 s gives 62分05秒.
            buildTodayTxt = "距"
                    + (currentPeriod == null || "".equals(currentPeriod) ? "" : currentPeriod.substring(length)) + "期截止:" + padTwoDigits(difTime / 60) + "分"
                    + padTwoDigits(difTime % 60) + "秒";
        }
        return buildTodayTxt;
    }
    /**
     * The six methods from here down all return buildCountdownText unchanged.
     */
    public String buildDeadlineText(int status, String currentPeriod, int difTime, String lotNo) { return buildCountdownText(status, currentPeriod, difTime, lotNo); }
    public String getBatchCodeText(int status, String currentPeriod, int difTime, String lotNo) { return buildCountdownText(status, currentPeriod, difTime, lotNo); }
    public String getLotteryTimeStatus(int status, String currentPeriod, int difTime, String lotNo) { return buildCountdownText(status, currentPeriod, difTime, lotNo); }
    public String getLotteryTime(int status, String currentPeriod, int difTime, String lotNo) { return buildCountdownText(status, currentPeriod, difTime, lotNo); }
    public String formatLotteryTime(int status, String currentPeriod, int difTime, String lotNo) { return buildCountdownText(status, currentPeriod, difTime, lotNo); }
    public String getLotteryTimeText(int status, String currentPeriod, int difTime, String lotNo) { return buildCountdownText(status, currentPeriod, difTime, lotNo); }

    /**
     * Always keeps the last three period characters. Status 2 shows zero days and hours, and any
     * other status uses formatDuration. A non-empty period shorter than three characters throws.
     */
    public String buildDeadlineTextSimple(int status, String currentPeriod, int difTime) {
        String buildTodayTxt = "";

        if (status == 1) {
            // 服务器异常
            buildTodayTxt = "获取期号失败";
        } else if (status == 2) {
            buildTodayTxt = "距"
                    + (currentPeriod == null || "".equals(currentPeriod) ? "" : currentPeriod.substring(currentPeriod.length() - 3))
                    + "期截止:00天00时";
        } else {
            buildTodayTxt = "距"
                    + (currentPeriod == null || "".equals(currentPeriod) ? "" : currentPeriod.substring(currentPeriod.length() - 3)) + "期截止:"
                    + formatDuration(difTime);
        }
        return buildTodayTxt;
    }
    /**
     * Both aliases return buildDeadlineTextSimple unchanged.
     */
    public String formatCountDown(int status, String currentPeriod, int difTime) { return buildDeadlineTextSimple(status, currentPeriod, difTime); }
    public String getDigitalLotteryTimeStatus(int status, String currentPeriod, int difTime) { return buildDeadlineTextSimple(status, currentPeriod, difTime); }

    /**
     * Shows only the two largest units, unpadded: 90061 s gives 1天1时, 3725 s gives 1时2分 and 125 s
     * gives 2分5秒.
     */
    public String formatDuration(int difTime) {
        StringBuffer sb = new StringBuffer();
        int hour = 0, day = 0, miniter = 0, second = 0;
        day = (difTime / 86400);// 天
        hour = ((difTime % 86400) / 3600);// 小时
        if (day > 0) {
            sb.append(day);
            sb.append("天");
            sb.append(hour);
            sb.append("时");
        } else if (hour > 0) {
            miniter = (difTime % 3600) / 60;
            sb.append(hour);
            sb.append("时");
            sb.append(miniter);
            sb.append("分");
        } else {
            miniter = (difTime) / 60;
            second = difTime % 60;
            sb.append(miniter);
            sb.append("分");
            sb.append(second);
            sb.append("秒");
        }

        return sb.toString();
    }

    /**
     * Like formatDuration, but it shows every smaller unit zero-padded: 90061 s gives 1天01时01分01秒
     * and 125 s gives 02分05秒. Below one minute the seconds are unpadded, so 5 s gives 5秒.
     */
    public String formatCountdown(int difTime) {
        StringBuffer sb = new StringBuffer();
        int hour = 0, day = 0, miniter = 0, second = 0;
        day = (difTime / 86400);// 天
        hour = ((difTime % 86400) / 3600);// 小时
        miniter = ((difTime % 86400) % 3600 / 60);
        second = ((difTime % 86400) % 3600 % 60 % 60);
        if (day > 0) {
            sb.append(day);
            sb.append("天");
            sb.append(padTwoDigits(hour));
            sb.append("时");
            sb.append(padTwoDigits(miniter));
            sb.append("分");
            sb.append(padTwoDigits(second));
            sb.append("秒");
        } else if (hour > 0) {
            sb.append(padTwoDigits(hour));
            sb.append("时");
            sb.append(padTwoDigits(miniter));
            sb.append("分");
            sb.append(padTwoDigits(second));
            sb.append("秒");
        } else if (miniter > 0) {
            sb.append(padTwoDigits(miniter));
            sb.append("分");
            sb.append(padTwoDigits(second));
            sb.append("秒");
        } else {
            sb.append(second);
            sb.append("秒");
        }

        return sb.toString();
    }

    /**
     * Takes the text before the first space and joins its second and third dash-separated fields
     * with a slash, so Y-M-D hh:mm gives M/D. Missing fields or null input give an empty string.
     */
    public static String extractMonthDay(String dateStr) {
        String mfStr = "";
        try {
            String str = dateStr.split(" ")[0];
            String[] strs = str.split("-");
            mfStr = strs[1] + "/" + strs[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mfStr;
    }

    /**
     * Returns the first two colon-separated fields of the second space-separated token, so Y-M-D
     * hh:mm:ss gives hh:mm. Nothing is caught: input without a space or without a colon throws.
     */
    public static String extractHourMinute(String timeStr) {
        String mfStr = "";

        String str = timeStr.split(" ")[1];
        String[] strs = str.split(":");
        mfStr = strs[0] + ":" + strs[1];

        return mfStr;
    }

    // 设置字体颜色
    public void setSpanColor(TextView pTextView, String pString, int pStart, int pEnd, int pColor) {
        // pStart and pEnd must lie within pString. The text is set as EDITABLE and the span
        // carries the SPAN_COMPOSING flag.
        SpannableStringBuilder sBuilder = new SpannableStringBuilder();
        sBuilder.append(pString);
        ForegroundColorSpan fColorSpan = new ForegroundColorSpan(pColor);
        sBuilder.setSpan(fColorSpan, pStart, pEnd, Spanned.SPAN_COMPOSING);
        pTextView.setText(sBuilder, TextView.BufferType.EDITABLE);
    }
    public void setColorSpan(TextView pTextView, String pString, int pStart, int pEnd, int pColor) { setSpanColor(pTextView, pString, pStart, pEnd, pColor); }

    /**
     * Same as setSpanColor, with two separately colored ranges.
     */
    public void setTwoColorSpan(TextView pTextView, String pString, int pStart1, int pEnd1, int pStart2, int pEnd2,
            int pColor1, int pColor2) {
        SpannableStringBuilder sBuilder = new SpannableStringBuilder();
        sBuilder.append(pString);
        ForegroundColorSpan fColorSpan1 = new ForegroundColorSpan(pColor1);
        sBuilder.setSpan(fColorSpan1, pStart1, pEnd1, Spanned.SPAN_COMPOSING);
        ForegroundColorSpan fColorSpan2 = new ForegroundColorSpan(pColor2);
        sBuilder.setSpan(fColorSpan2, pStart2, pEnd2, Spanned.SPAN_COMPOSING);
        pTextView.setText(sBuilder, TextView.BufferType.EDITABLE);
    }

    /**
     * Null or empty gives "1"; anything else, whitespace included, is returned as is.
     */
    public static String defaultIfEmpty(String src) {
        if (src == null || src.equals("")) { // null时候为1
            return "1";
        } else {
            return src;
        }
    }

    /**
     * Counts the beans holding at least one group A key and those holding at least one group B
     * key. It returns 0 when both groups occur, 1 for only A, 2 for only B and -1 for neither. A
     * single bean holding keys 1 and 4 gives 0.
     */
    public static int calcSelectionState(List<JCAgainstDataBean> freshBetBean) {
        int zhuTypea = 0, zhuTypeb = 0;
        for (JCAgainstDataBean bet : freshBetBean) {
            for (int i = 0; i < GROUP_A_KEYS.length; i++) {
                if (bet.selectedStateMap.containsKey(GROUP_A_KEYS[i])) {
                    zhuTypea++;
                    break;
                }
            }

            for (int i = 0; i < GROUP_B_KEYS.length; i++) {
                if (bet.selectedStateMap.containsKey(GROUP_B_KEYS[i])) {
                    zhuTypeb++;
                    break;
                }
            }
        }
        int type = -1;
        if (zhuTypea > 0 && zhuTypeb > 0) {
            type = 0;
        } else if (zhuTypea > 0) {
            type = 1;
        } else if (zhuTypeb > 0) {
            type = 2;
        }
        return type;
    }

    // 竞彩下单时的数据分析整合
    public static void fillFootballAnalysis(Context context, LinearLayout analysisInfoLayout,
            JCAnalysisBaseDataBean analysisResult, String analysisType, String homeTeam, String lotNo, String amCount) {
        // A null analysisResult leaves the layout untouched. Any exception, such as a view id
        // missing from the layout, stops filling partway and is only printed.
        if (analysisResult != null) {
            try {
                // The layout is inflated only into an empty container, so later calls refill the
                // same views.
                if (analysisInfoLayout.getChildCount() == 0) {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View analysisLayoutView = inflater.inflate(com.nibbana.classroom.R.layout.buy_jc_analysis_layout, null);
                    analysisInfoLayout.addView(analysisLayoutView);
                }
                analysisInfoLayout.setVisibility(View.VISIBLE);
                LinearLayout focusView = (LinearLayout) analysisInfoLayout
                        .findViewById(com.nibbana.classroom.R.id.jc_focus_info_layout);
                TextView focusInfo = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.jc_focus_info);
                View zeroLine = analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.zeroLine);

                TextView eventHistory = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.jc_event_history);
                TextView recentRecord = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.jc_recent_record_text);
                TextView averagePrice1 = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.jc_average_price_1);
                TextView averagePrice2 = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.jc_average_price_2);
                TextView averagePrice3 = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.jc_average_price_3);
                TextView amWinCount = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.betScaleWin);
                TextView amLeveCount = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.betScaleLeve);
                TextView amLoseCount = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.betScaleLose);

                TextView rqAmWinCount = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.betScaleRqWin);
                TextView rqAmLeveCount = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.betScaleRqLeve);
                TextView rqAmLoseCount = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.betScaleRqLose);
                TextView amPersonCount = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.betScaleRqCount);

                RelativeLayout betScaleLayout = (RelativeLayout) analysisInfoLayout
                        .findViewById(com.nibbana.classroom.R.id.betScaleLayout);
                // 平均价
                LinearLayout spLayout = (LinearLayout) analysisInfoLayout
                        .findViewById(com.nibbana.classroom.R.id.zq_fenxi_average_price);

                LinearLayout amResultLayout2x1 = (LinearLayout) analysisInfoLayout
                        .findViewById(com.nibbana.classroom.R.id.betScale2x1Layout);
                // Non-football numbers hide the bet-scale blocks and leave spLayout as it was.
                // 3014 hides the price row as well. Other football numbers show the price and bet
                // scale but never the 2x1 block.
                if (!LotteryTypeUtil.isJczq(lotNo)) {
                    betScaleLayout.setVisibility(View.GONE);
                    amResultLayout2x1.setVisibility(View.GONE);
                } else {
                    if ("3014".equals(lotNo)) {
                        amResultLayout2x1.setVisibility(View.GONE);
                        spLayout.setVisibility(View.GONE);
                        betScaleLayout.setVisibility(View.GONE);

                    } else {
                        amResultLayout2x1.setVisibility(View.GONE);
                        spLayout.setVisibility(View.VISIBLE);
                        betScaleLayout.setVisibility(View.VISIBLE);
                    }
                    // Each count and percentage field shows "--" when its value is null or empty.
                    if (!TextUtils.isEmpty(amCount)) {
                        amPersonCount.setText(amCount);
                    } else {
                        amPersonCount.setText("--");
                    }

                    if (!TextUtils.isEmpty(analysisResult.getWinPer())) {
                        amWinCount.setText(analysisResult.getWinPer());
                    } else {
                        amWinCount.setText("--");
                    }

                    if (!TextUtils.isEmpty(analysisResult.getDrawPer())) {
                        amLeveCount.setText(analysisResult.getDrawPer());
                    } else {
                        amLeveCount.setText("--");
                    }

                    if (!TextUtils.isEmpty(analysisResult.getLosePer())) {
                        amLoseCount.setText(analysisResult.getLosePer());
                    } else {
                        amLoseCount.setText("--");
                    }

                    if (!TextUtils.isEmpty(analysisResult.getWinPerRq())) {
                        rqAmWinCount.setText(analysisResult.getWinPerRq());
                    } else {
                        rqAmWinCount.setText("--");
                    }

                    if (!TextUtils.isEmpty(analysisResult.getDrawPerRq())) {
                        rqAmLeveCount.setText(analysisResult.getDrawPerRq());
                    } else {
                        rqAmLeveCount.setText("--");
                    }

                    if (!TextUtils.isEmpty(analysisResult.getLosePerRq())) {
                        rqAmLoseCount.setText(analysisResult.getLosePerRq());
                    } else {
                        rqAmLoseCount.setText("--");
                    }
                }

                // Without focus text, the focus block and its divider are hidden together.
                if (TextUtils.isEmpty(analysisResult.getFocus())) {
                    focusView.setVisibility(View.GONE);
                    zeroLine.setVisibility(View.GONE);
                } else {
                    focusView.setVisibility(View.VISIBLE);
                    zeroLine.setVisibility(View.VISIBLE);
                    focusInfo.setText(analysisResult.getFocus());
                }
                // Builds HTML such as "近5次交锋，" followed by the team name and wins, draws and
                // losses, each colored by colorize, and renders it with Html.fromHtml.
                String eventText = "近" + analysisResult.getClashMatchCount() + "次交锋，" + (homeTeam + " ")
                        + colorize(analysisResult.getClashWinCount() + "胜 ", "red")
                        + colorize(analysisResult.getClashLevelCount() + "平 ", "blue")
                        + colorize(analysisResult.getClashLoseCount() + "负", "green");
                eventHistory.setText(Html.fromHtml(eventText));

                String recentRecordText = "主队 " + colorize(analysisResult.getHomeWinCount() + "胜 ", "red")
                        + colorize(analysisResult.getHomeLevelCount() + "平 ", "blue")
                        + colorize(analysisResult.getHomeLoseCount() + "负", "green") + "，" + " 客队 "
                        + colorize(analysisResult.getGuestWinCount() + "胜 ", "red")
                        + colorize(analysisResult.getGuestLevelCount() + "平 ", "blue")
                        + colorize(analysisResult.getGuestLoseCount() + "负", "green");
                recentRecord.setText(Html.fromHtml(recentRecordText));
                // Each average odds field shows "--" when its value is empty or the literal text
                // "null".
                if (!TextUtils.isEmpty(analysisResult.getWinOdds()) && !"null".equals(analysisResult.getWinOdds())) {
                    averagePrice1.setText(analysisResult.getWinOdds());
                } else {
                    averagePrice1.setText("--");
                }
                if (!TextUtils.isEmpty(analysisResult.getLevelOdds())
                        && !"null".equals(analysisResult.getLevelOdds())) {
                    averagePrice2.setText(analysisResult.getLevelOdds());
                } else {
                    averagePrice2.setText("--");
                }
                if (!TextUtils.isEmpty(analysisResult.getLoseOdds()) && !"null".equals(analysisResult.getLoseOdds())) {
                    averagePrice3.setText(analysisResult.getLoseOdds());
                } else {
                    averagePrice3.setText("--");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 竞彩下单时的数据分析整合（篮球）
    public static void fillBasketballAnalysis(Context context, LinearLayout analysisInfoLayout,
            LqJCAnalysisBean analysisResult, String amCount, String homeTeam, String analysisType, String spText) {
        // Same inflate-once and fill-or-hide pattern as fillFootballAnalysis, using the basketball
        // layout; any failure is printed and leaves the rest unfilled.
        if (analysisResult != null) {
            try {
                if (analysisInfoLayout.getChildCount() == 0) {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View analysisLayoutView = inflater.inflate(com.nibbana.classroom.R.layout.buy_lq_analysis_layout, null);
                    analysisInfoLayout.addView(analysisLayoutView);
                }
                analysisInfoLayout.setVisibility(View.VISIBLE);
                LinearLayout focusView = (LinearLayout) analysisInfoLayout
                        .findViewById(com.nibbana.classroom.R.id.jc_focus_info_layout);
                LinearLayout hosityLayout = (LinearLayout) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.hosityLayout);
                TextView focusInfo = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.jc_focus_info);
                View zeroLine = analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.zeroLine);

                TextView eventHistory = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.jc_event_history);
                TextView recentRecord = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.jc_recent_record_text);
                TextView averagePrice1 = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.jc_average_price_1);
                TextView averagePrice2 = (TextView) analysisInfoLayout.findViewById(com.nibbana.classroom.R.id.jc_average_price_2);

                if (TextUtils.isEmpty(analysisResult.getResult().getFocus())) {
                    focusView.setVisibility(View.GONE);
                    zeroLine.setVisibility(View.GONE);
                } else {
                    focusView.setVisibility(View.VISIBLE);
                    zeroLine.setVisibility(View.VISIBLE);
                    focusInfo.setText(analysisResult.getResult().getFocus());
                }
                // The head-to-head block is hidden only when the home-wins value is exactly an
                // empty string.
                if ("".equals(analysisResult.getResult().getIdeaRecommend().getBattleHomewins())) {
                    hosityLayout.setVisibility(View.GONE);
                } else {
                    hosityLayout.setVisibility(View.VISIBLE);
                    String eventText = "近"
                            + (analysisResult.getResult().getIdeaRecommend().getBattleHomewins() + analysisResult
                                    .getResult().getIdeaRecommend().getBattleAwaywins()) + "次交锋，"
                            + (homeTeam + " ")
                            + colorize(analysisResult.getResult().getIdeaRecommend().getBattleHomewins() + "胜 ", "red")
                            + colorize(analysisResult.getResult().getIdeaRecommend().getBattleAwaywins() + "负",
                                    "green");
                    eventHistory.setText(Html.fromHtml(eventText));
                }

                String recentRecordText = "客队 "
                        + colorize(analysisResult.getResult().getIdeaRecommend().getStandAwaywins() + "胜 ", "red")
                        + colorize(analysisResult.getResult().getIdeaRecommend().getStandAwayLossess() + "负", "green")
                        + "，" + " 主队 "
                        + colorize(analysisResult.getResult().getIdeaRecommend().getStandHomewins() + "胜 ", "red")
                        + colorize(analysisResult.getResult().getIdeaRecommend().getStandHomeLossess() + "负", "green");
                recentRecord.setText(Html.fromHtml(recentRecordText));

                // Both odds fields fall back to "--" for empty values or the literal text "null".
                if (!TextUtils.isEmpty(analysisResult.getResult().getPlAnalyse().getOddsNowAo())
                        && !"null".equals(analysisResult.getResult().getPlAnalyse().getOddsNowAo())) {
                    averagePrice1.setText(analysisResult.getResult().getPlAnalyse().getOddsNowAo());
                } else {
                    averagePrice1.setText("--");
                }

                if (!TextUtils.isEmpty(analysisResult.getResult().getPlAnalyse().getOddsNowHo())
                        && !"null".equals(analysisResult.getResult().getPlAnalyse().getOddsNowHo())) {
                    averagePrice2.setText(analysisResult.getResult().getPlAnalyse().getOddsNowHo());
                } else {
                    averagePrice2.setText("--");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps red, blue and green to fixed hex colors through colorText. Any other name returns an
     * empty string, which drops the text itself.
     */
    private static String colorize(String text, String color) {
        String html = "";
        if ("red".equals(color)) {
            html = colorText(text, "#ee314b");
        } else if ("blue".equals(color)) {
            html = colorText(text, "#4599e6");
        } else if ("green".equals(color)) {
            html = colorText(text, "#65b745");
        }

        return html;
    }

    // 截取冒号前两位到后两位的时间
    public static String trimTimeString(String originedDateStr) {
        // Returns the five characters that start two before the first colon, so "12:34:56" gives
        // "12:34". With no colon, or a colon too near either end, substring throws and the input
        // comes back unchanged.
        try {
            if (!TextUtils.isEmpty(originedDateStr)) {

                int firstPosition = originedDateStr.indexOf(":");
                originedDateStr = originedDateStr.substring(firstPosition - 2, firstPosition + 3);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return originedDateStr;
    }

    /**
     * Sorts the caller's array in place, then drops everything before the first non-zero value:
     * [0, 3, 0, 1] gives [1, 3]. When every value is 0, or the smallest value is negative, the
     * whole sorted array is returned.
     */
    public static double[] removeLeadingZeros(double[] temp) {
        Arrays.sort(temp);
        int counter = 0;

        for (int i = 0; i < temp.length; i++) {
            if (temp[i] != 0) {
                counter = i;
                break;
            }
        }

        double[] sields = new double[temp.length - counter];

        for (int i = 0; i < temp.length - counter; i++) {
            sields[i] = temp[i + counter];
        }

        return sields;
    }

    /**
     * True when one of the five league names appears with no CJK character before it or after its
     * two characters. The name alone, or with Latin text around it, passes; a longer Chinese title
     * does not. Only the first occurrence of each name is tested.
     */
    public static boolean containsEuropeanLeague(String home) {
        boolean result = false;
        String[] array = new String[] {"意甲", "英超", "西甲", "德甲", "法甲"};
        for (int i = 0; i < array.length; i++) {
            if (home.contains(array[i])) {
                int j = home.indexOf(array[i]);
                String prefix = home.substring(0, j);
                if (!containsCjkChars(prefix)) {
                    String postfix = home.substring(j + 2, home.length());
                    if (!containsCjkChars(postfix)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    // 判断NBA联赛
    public static boolean containsNbaLeague(String home) {
        boolean result = false;
        String[] array = new String[] {"NBA"};
        for (int i = 0; i < array.length; i++) {
            if (home.contains(array[i])) {
                int j = home.indexOf(array[i]);
                String prefix = home.substring(0, j);
                if (!containsCjkChars(prefix)) {
                    String postfix = home.substring(j + 2, home.length());
                    if (!containsCjkChars(postfix)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    // 判断是否包含CJK字符或标点
    public static boolean containsCjkChars(String safa) {
        // True at the first character in any of six blocks: CJK ideographs, compatibility
        // ideographs, extension A, general punctuation, CJK symbols and punctuation, or halfwidth
        // and fullwidth forms. Fullwidth digits and Latin letters therefore count too.
        boolean result = false;
        char[] ch = safa.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            UnicodeBlock ub = UnicodeBlock.of(ch[i]);
            if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                    || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || ub == UnicodeBlock.GENERAL_PUNCTUATION
                    || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * The positive button gets an AlertInfoClickListener built from the same context; AlertDialog
     * needs an Activity context to be shown.
     */
    public static void showSimpleDialog(Context mContext, String msg, String title) {
        new AlertDialog.Builder(mContext).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", new AlertInfoClickListener(mContext)).show();
    }

    /**
     * Builds a font tag string for Html.fromHtml; str is inserted as is, without escaping.
     */
    public static String colorText(String str, String color) {
        return "<font color=" + color + ">" + str + "<//font>";
    }
    /**
     * Same output as colorText.
     */
    public static String wrapFontColor(String str, String color) { return colorText(str, color); }
    
    /**
     * Same tag form with a size attribute placed before the color.
     */
    public static String colorSizeText(String str, String color, String size) {
        return "<font size=" + size + " color=" + color + ">" + str + "<//font>";
    }
    /**
     * This overload and wrapFontColorSize both return colorSizeText.
     */
    public static String colorText(String str, String color, String size) { return colorSizeText(str, color, size); }
    public static String wrapFontColorSize(String str, String color, String size) { return colorSizeText(str, color, size); }

    /**
     * For each index-sized set of games, keeps the set only if redBallCount is 0 or exactly
     * redBallCount of its games are flagged in betBalls. It then adds calcProductTotal of that set
     * with no further filtering. With gameTypes [2, 3, 1], index 2, gameNum 2 and no filter, the
     * sets are {1,2}, {0,2} and {0,1}, and the total is 3 + 2 + 6 = 11.
     */
    public static int calcCombinationTotal(int index, List<String> gameTypes, int gameNum, List<Boolean> betBalls,
            int redBallCount) {
        int[] spans = new int[gameTypes.size()];
        for (int i = 0; i < spans.length; i++) {
            spans[i] = i;
        }
        int[] temp = new int[index];

        List<int[]> quanList = new ArrayList<int[]>();

        generateCombos(spans, spans.length, index, temp, index, quanList);

        int count = 0;

        for (int[] ints : quanList) {
            int rightCount = 0;
            List<String> gameTypeTemps = new ArrayList<>();
            for (int i : ints) {
                gameTypeTemps.add(gameTypes.get(i));
                if (redBallCount > 0) {
                    if (betBalls.get(i)) {
                        rightCount++;
                    }
                }
            }
            if (redBallCount == 0 || rightCount == redBallCount) {
                count = count + calcProductTotal(gameTypeTemps, gameNum, betBalls, 0);
            }
        }
        return count;
    }

    /**
     * Sums, over every gameNum-sized set of positions, the product of their numeric gameTypes
     * values. When redBallCount is positive, only sets with exactly that many flagged positions
     * count. [2, 3, 1] with gameNum 2 gives 3 + 2 + 6 = 11. A gameNum larger than the list gives
     * 0, and gameNum must be at least 1, since 0 makes generateCombos write result[-1].
     */
    public static int calcProductTotal(List<String> gameTypes, int gameNum, List<Boolean> betBalls,
            int redBallCount) {
        int[] spans = new int[gameTypes.size()];
        for (int i = 0; i < spans.length; i++) {
            spans[i] = i;
        }
        int[] temp = new int[gameNum];

        List<int[]> quanList = new ArrayList<int[]>();

        generateCombos(spans, spans.length, gameNum, temp, gameNum, quanList);

        int count = 0;

        for (int[] ints : quanList) {
            int accu = 1;
            int rightCount = 0;
            for (int i : ints) {
                accu = accu * Integer.parseInt(gameTypes.get(i));
                if (redBallCount > 0) {
                    if (betBalls.get(i)) {
                        rightCount++;
                    }
                }
            }

            if (redBallCount == 0 || rightCount == redBallCount) {
                count = count + accu;
            }
        }

        return count;
    }

    /**
     * 
     * 找出组合中的所有组合信息返回
     * 
     */
    public static List<int[]> combinations(int spanTotal, int index) {
        // spans is the identity, so the returned arrays are position indexes from 0 to spanTotal -
        // 1.
        int[] spans = new int[spanTotal];
        for (int i = 0; i < spans.length; i++) {
            spans[i] = i;
        }

        int[] temp = new int[index];
        List<int[]> quanList = new ArrayList<int[]>();
        generateCombos(spans, spans.length, index, temp, index, quanList);
        return quanList;
    }

    /**
     * Like combinations, but each set is checked against freshBetBean, which must have at least
     * spanTotal entries.
     */
    public static List<int[]> danCombinationIndexes(int spanTotal, int index, int minDanCode,
            List<JCAgainstDataBean> freshBetBean) {
        int[] spans = new int[spanTotal];
        for (int i = 0; i < spans.length; i++) {
            spans[i] = i;
        }

        int[] temp = new int[index];
        List<int[]> quanList = new ArrayList<int[]>();
        buildDanCombinations(spans, spans.length, index, temp, index, quanList, minDanCode, freshBetBean);
        return quanList;
    }

    /**
     * 递归生成从 spans 中取 k 个的组合，minDanCode 大于0时只保留胆数等于 minDanCode 的组合。
     */
    public static void buildDanCombinations(int spans[], int startIndex, int k, int[] result, int count,
            List<int[]> quanList, int minDanCode, List<JCAgainstDataBean> freshBetBean) {
        // Same enumeration as generateCombos. For each finished set it counts the beans marked
        // isDan and, when minDanCode is positive, keeps the set only if that count equals
        // minDanCode exactly.
        for (int i = startIndex; i >= k; i--) {
            result[k - 1] = i - 1;
            if (k > 1) {
                buildDanCombinations(spans, i - 1, k - 1, result, count, quanList, minDanCode, freshBetBean);
            } else {
                int[] ints = new int[count];
                int danCount = 0;
                for (int j = ints.length - 1; j >= 0; j--) {
                    ints[j] = spans[result[j]];
                    if (freshBetBean.get(ints[j]).isDan()) {
                        danCount++;
                    }
                }
                if (minDanCode > 0) {
                    if (danCount == minDanCode) {
                        quanList.add(ints);
                    }
                } else {
                    quanList.add(ints);
                }
            }
        }
    }

    /**
     * Applies Integer.valueOf to each entry; a null or non-numeric entry throws, and the sum can
     * overflow int.
     */
    public static int sumStrings(List<String> ints) {
        int total = 0;
        for (int i = 0; i < ints.size(); i++) {
            total += Integer.valueOf(ints.get(i));
        }
        return total;
    }

    /**
     * 递归生成从 spans 中取 k 个的所有组合，结果放入 quanList。
     */
    public static void generateCombos(int spans[], int startIndex, int k, int[] result, int count,
            List<int[]> quanList) {
        // Fills result from its last slot down: slot k - 1 takes i - 1 and the recursion picks the
        // rest from below it. Each set is therefore ascending, and the sets come out in descending
        // order, so n = 3, k = 2 gives [1,2], [0,2], [0,1]. When k exceeds startIndex, the loop
        // never runs and nothing is added.
        for (int i = startIndex; i >= k; i--) {
            result[k - 1] = i - 1;
            if (k > 1) {
                generateCombos(spans, i - 1, k - 1, result, count, quanList);
            } else {
                // A fresh array is copied for each set because every recursion level reuses
                // result.
                int[] ints = new int[count];
                for (int j = ints.length - 1; j >= 0; j--) {
                    ints[j] = spans[result[j]];
                }
                quanList.add(ints);
            }
        }
    }

    // 保留两位小数
    public static String formatMoney2Decimal(double decimal) {
        // Always shows at least one integer digit and exactly two decimals, with no grouping.
        // DecimalFormat rounds half-even, so 0.125 gives 0.12 and 1234.5 gives 1234.50.
        DecimalFormat df = new DecimalFormat("###0.00");
        return df.format(decimal);
    }

    public static void writeSdcardFile(String fileName, String message) {
        try {
            // Overwrites the named file at the external storage root, encoding with the platform
            // default charset.
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            FileOutputStream fos = new FileOutputStream(file);

            fos.write(message.getBytes());
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void appendLogFile(String fileName, String message) {
        BufferedWriter bw = null;
        try {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            // The true flag appends, and each entry is one "timestamp===message" line ending in
            // CRLF.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            bw.write(sdf.format(date) + "===" + message + "\r\n");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bw != null) bw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拆分投注内容，"|" 之后的部分先放入列表
     * 
     * @return
     */
    public static List<String[]> parseWinCode(String betDetails) {
        // Returns two arrays. Index 0 holds the comma parts after the first "|", or an empty array
        // when there is no "|"; index 1 holds the comma parts before it. "a,b|c,d" gives [c, d]
        // then [a, b]. Null or empty input returns an empty list. Only the segment between the
        // first and second "|" is read, and an empty part after "|" leaves the split without index
        // 1, which throws.
        List<String[]> betDetailList = new ArrayList<String[]>();

        if (!TextUtils.isEmpty(betDetails)) {
            if (betDetails.contains("|")) {
                String[] betStringArray = betDetails.split("\\|");
                String[] singleInts = betStringArray[1].split(",");
                betDetailList.add(singleInts);
                betDetails = betStringArray[0];
            } else {
                betDetailList.add(new String[] {});
            }
            String[] betString = betDetails.split(",");

            betDetailList.add(betString);

        }

        return betDetailList;
    }
    /**
     * Same result as parseWinCode.
     */
    public static List<String[]> splitPipeLists(String betDetails) { return parseWinCode(betDetails); }

    /**
     * 
     * 过滤竞彩下单界面没有选择赛事的所有数据
     * 
     */
    public static List<JCAgainstDataBean> removeEmptySelections(List<JCAgainstDataBean> freshBetBeans) {
        // Removes unselected beans from the given list in place and returns that same list; null
        // becomes a new empty list. A list that rejects removal throws inside the try and comes
        // back filtered only up to that point.
        try {
            if (freshBetBeans == null) {
                freshBetBeans = new ArrayList<JCAgainstDataBean>();
            } else {
                Iterator<JCAgainstDataBean> iterator = freshBetBeans.iterator();
                while (iterator.hasNext()) {
                    JCAgainstDataBean dataBean = iterator.next();
                    if (dataBean.selectedStateMap.size() == 0) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return freshBetBeans;
    }

    /**
     * 
     * 保持竞彩下单界面选择的赛事
     * 
     */
    public static List<JCAgainstDataBean> keepSelectedOnly(List<JCAgainstDataBean> freshBetBeans) {
        // Builds a new list and leaves the caller's list untouched, unlike removeEmptySelections.
        List<JCAgainstDataBean> betBeans = new ArrayList<>();
        if (freshBetBeans != null) {
            for (JCAgainstDataBean bean : freshBetBeans) {
                if (bean.selectedStateMap.size() != 0) {
                    betBeans.add(bean);
                }
            }
        }
        return betBeans;
    }

    /**
     * Removes in place like removeEmptySelections, but without a try, so any exception reaches the
     * caller.
     */
    public static List<FootBallSingleInfoBean> removeEmptySingles(List<FootBallSingleInfoBean> freshBetBeans) {
        if (freshBetBeans == null) {
            freshBetBeans = new ArrayList<FootBallSingleInfoBean>();
        } else {
            Iterator<FootBallSingleInfoBean> iterator = freshBetBeans.iterator();
            while (iterator.hasNext()) {
                FootBallSingleInfoBean dataBean = iterator.next();
                if (dataBean.selectedStateMap.size() == 0) {
                    iterator.remove();
                }
            }
        }
        return freshBetBeans;
    }

    /**
     * Same in-place filtering as removeEmptySingles, for basketball team entries.
     */
    public static List<LqTeamsInfo> removeEmptyTeams(List<LqTeamsInfo> freshBetLqs) {

        if (freshBetLqs == null) {
            freshBetLqs = new ArrayList<LqTeamsInfo>();
        } else {
            Iterator<LqTeamsInfo> iterator = freshBetLqs.iterator();
            while (iterator.hasNext()) {
                LqTeamsInfo dataBean = iterator.next();
                if (dataBean.selectedStateMap.size() == 0) {
                    iterator.remove();
                }
            }
        }
        return freshBetLqs;
    }

    /**
     * 根据类型打开不同的界面
     * 
     * @param type
     *            类型
     * @return 对应tab页时返回tab序号(0-4)，跳转到StartActivity对应类型时返回0，其它情况返回-1
     */
    public static int getTabIndexOrOpen(Context context, String type, String url) {
        // Null or empty type gives -1 and opens nothing.
        if (type == null || "".equals(type)) {
            return -1;
        }

        // Fills the shared static map on the first call.
        if (LOTTERY_ACTIVITY_MAP.size() == 0) {
            initActivityMapping();
        }

        int index = -1;
        // Tab names are checked before the map, so usercenter returns 4 and opens nothing even
        // though it is also a map key; freebuy shares tab 1.
        if (type.equals("firstTab")) {
            index = 0;
        } else if (type.equals("secondTab") || type.equals("freebuy")) {
            index = 1;
        } else if (type.equals("thirdTab")) {
            index = 2;
        } else if (type.equals("fourthTab")) {
            index = 3;
        } else if (type.equals("fifthTab") || type.equals("usercenter")) {
            index = 4;
        } else if (LOTTERY_ACTIVITY_MAP.containsKey(type)) {
            Intent intent = new Intent();
            // A type mapped to StartActivity returns 0 without launching anything. Any other
            // mapped class is started with extras from putExtrasForType, and the method then
            // returns -1.
            if (LOTTERY_ACTIVITY_MAP.get(type).getName().equals(StartActivity.class.getName())) {
                return 0;
            } else {
                intent = new Intent(context, LOTTERY_ACTIVITY_MAP.get(type));
                putExtrasForType(intent, type);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else if (type.equals("pageurl")) { //打开url
            // pageurl opens the url through openUrl and still returns -1.
            openUrl(context, url);
        }

        return index;
    }

    /**
     * Adds per-type extras to an intent that already targets the mapped class. index 0 or 1 picks
     * the opening tab, and valreDex marks the gold variant. messageDetail and coupon read
     * Constants values at call time. A type with no matching branch gets no extras.
     */
    public static void putExtrasForType(Intent intent, String type) {
        if ("personaldata".equals(type)) {
            intent.putExtra("actionTurn", true);
        } else if ("myssq".equals(type) || "goldintegralDetails".equals(type)) {
            intent.putExtra("valreDex", true);
        } else if ("jzdg".equals(type)) {
            intent.putExtra("isDanGuan", true);
        } else if ("5006".equals(type)) {
            intent.putExtra("isSFGGPlay", true);
        } else if ("isSsqGoldBuy".equals(type)) {
            intent.putExtra("valreDex", true);
            intent.putExtra("isGoldBuy", true);
        } else if("footballscoresactivity".equals(type)) {
            intent.putExtra("index", 0);
        } else if("basketballscoresactivity".equals(type)) {
            intent.putExtra("index", 1);
        } else if ("systemMessage".equals(type)) {
            intent.putExtra("index", 0);
        } else if ("userMessage".equals(type)) {
            intent.putExtra("index", 1);
        } else  if("messageDetail".equals(type)) { //消息中心消息内容
            intent.putExtra("msgId", Constants.msgId);
        } else if ("coupon".equals(type)) {
            intent.putExtra("linkUrl", Constants.couponUrl);
            intent.putExtra("actionTitle", "我的优惠券");
            intent.putExtra("showSign", true);
            intent.putExtra("loginJudge", true);
        } else if ("bettingQuery".equals(type)) {
            intent.putExtra("index", 0);
        } else if ("goldbettingQuery".equals(type)) {
            intent.putExtra("valreDex", true);
            intent.putExtra("index", 0);
        } else if ("zhuihao".equals(type)) {
            intent.putExtra("index", 1);
        } else if ("integralDetails".equals(type)) {
            intent.putExtra("index", 0);
        } else if ("goldintegralDetails".equals(type)) {
            intent.putExtra("valreDex", true);
            intent.putExtra("index", 1);
        }
    }
    public static Boolean matchesUrl(String url){
        // find() accepts a URL anywhere in the text with the scheme http, https, ftp or file; its
        // last character must be a letter, a digit or one of the listed symbols.
        Pattern pattern=Pattern.compile("\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");
        Matcher matcher=pattern.matcher(url);
        return matcher.find();
    }
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent();
        // Links containing toQmjd=true go to the H5 container with purpose 201 and no url when
        // Constants.useH5Container is set, and otherwise to RecommendMainActivity with the url.
        // Every other url opens in ActionDetailActivity.
        if(url.contains("toQmjd=true")){
            if(Constants.useH5Container){//使用jsbridge加载h5页面时
                intent.setClass(context,H5ContainerActivity.class);
                intent.putExtra("purpose", 201);
            }else{
                intent.setClass(context,RecommendMainActivity.class);
                intent.putExtra(Constants.linkUrlKey,url);
            }
        }else{
            intent.setClass(context,ActionDetailActivity.class);
            intent.putExtra(Constants.linkUrlKey,url);
        }
        // NEW_TASK lets a non-Activity context start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Keys are lottery numbers or page names. Several keys share one class, and putExtrasForType
     * tells them apart. Calling this again only puts the same pairs back.
     */
    public static void initActivityMapping() {
        //双色球
        LOTTERY_ACTIVITY_MAP.put("1001", Ssq.class);
        //大乐透
        LOTTERY_ACTIVITY_MAP.put("2001", Dlt.class);
        //十一选五
        LOTTERY_ACTIVITY_MAP.put("2007", ElevenSelectFive.class);
        // 安徽快三
        LOTTERY_ACTIVITY_MAP.put("1008", OldK3.class);
        // 江苏快三
        LOTTERY_ACTIVITY_MAP.put("1009", NewK3.class);
        // 幸运快三
        LOTTERY_ACTIVITY_MAP.put("1010", LuckK3.class);
        // 欢乐快三
        LOTTERY_ACTIVITY_MAP.put("1011", HappyK3.class);
        // 吉祥快三
        LOTTERY_ACTIVITY_MAP.put("1012", FortuneK3.class);
        // 精彩快三
        LOTTERY_ACTIVITY_MAP.put("1015", JingCaiK3.class);
        // 开心快三
        LOTTERY_ACTIVITY_MAP.put("1016", FeelHappyK3.class);
        //快乐扑克
        LOTTERY_ACTIVITY_MAP.put("2009", HappyPoker.class);
        //竞彩足球
        LOTTERY_ACTIVITY_MAP.put("jczq", ZqMainActivity.class);
        LOTTERY_ACTIVITY_MAP.put("jzdg", ZqMainActivity.class);
        //江西11xuan5
        LOTTERY_ACTIVITY_MAP.put("2006", JiangXi11xuan5.class);
        // 快乐十分
        LOTTERY_ACTIVITY_MAP.put("1804", HappyTenMin.class);
        LOTTERY_ACTIVITY_MAP.put("1805", NewHappyTenMin.class);
        // 欢乐十分彩
        LOTTERY_ACTIVITY_MAP.put("1806", HuanLeTenMin.class);
        // 竞彩十分钟
        LOTTERY_ACTIVITY_MAP.put("1807", JingCaiTenMin.class);
        // 足彩十四
        LOTTERY_ACTIVITY_MAP.put("4001", FootBallMainActivity.class);
        // 足彩任选9
        LOTTERY_ACTIVITY_MAP.put("4002", FootBallR9Activity.class);
        // 竞彩篮球
        LOTTERY_ACTIVITY_MAP.put("jclq", BasketBallActivity.class);
        //新疆11xuan5
        LOTTERY_ACTIVITY_MAP.put("2801",XinJiang11xuan5.class);
        //广东11xuan5
        LOTTERY_ACTIVITY_MAP.put("2802", GuangDong11xuan5.class);
        //排列三
        LOTTERY_ACTIVITY_MAP.put("2002", PaiLie3.class);
        //排列5
        LOTTERY_ACTIVITY_MAP.put("2003", PaiLie5.class);
        //七星彩
        LOTTERY_ACTIVITY_MAP.put("2004",SevenStar.class);
        //7乐彩
        LOTTERY_ACTIVITY_MAP.put("1003", SevenFun.class);
        //合买大厅
        LOTTERY_ACTIVITY_MAP.put("joinbuyhall", JoinInfoActivity.class);
        // 合买详情
        LOTTERY_ACTIVITY_MAP.put("hemaildetail", JoinDetailActivity.class);
        //充值中心
        LOTTERY_ACTIVITY_MAP.put("rechargeCenter", RechargeActivity.class);
        LOTTERY_ACTIVITY_MAP.put("usercenter", PersonalActivity.class);
        //投注记录
        LOTTERY_ACTIVITY_MAP.put("bettingQuery", OrderQueryActivity.class);
        //彩票资讯
        LOTTERY_ACTIVITY_MAP.put("lotteryinfo", InformationActivity.class);
        //活动
        LOTTERY_ACTIVITY_MAP.put("activityList", ActionActivity.class);
        //购彩大厅
        LOTTERY_ACTIVITY_MAP.put("buyhall", MainActivity.class);
        //时时彩
        LOTTERY_ACTIVITY_MAP.put("1007", Ssc.class);
        LOTTERY_ACTIVITY_MAP.put("1013", NewSsc.class);
        LOTTERY_ACTIVITY_MAP.put("1014", HappySsc.class);
        //金象福利
        LOTTERY_ACTIVITY_MAP.put("goldlotter", ValreDex.class);
        //我的双色球
        LOTTERY_ACTIVITY_MAP.put("myssq", Ssq.class);
        //娱乐首页
        LOTTERY_ACTIVITY_MAP.put("entertainment", EntertainmentActivity.class);
        //个人资料
        LOTTERY_ACTIVITY_MAP.put("personaldata", PersonalCenterActivity.class);
        //金象福利投注记录
        LOTTERY_ACTIVITY_MAP.put("goldbettingQuery", OrderQueryActivity.class);
        //追号记录
        LOTTERY_ACTIVITY_MAP.put("zhuihao", OrderQueryActivity.class);
        // 积分明细
        LOTTERY_ACTIVITY_MAP.put("integralDetails", AccountQueryActivity.class);
        // 金象福利积分明细
        LOTTERY_ACTIVITY_MAP.put("goldintegralDetails", AccountQueryActivity.class);
        //新比分页
        LOTTERY_ACTIVITY_MAP.put("footballscoresactivity", NewMatchScoresActivity.class);
        // 篮球比分
        LOTTERY_ACTIVITY_MAP.put("basketballscoresactivity", NewMatchScoresActivity.class);
        //福彩3d
        LOTTERY_ACTIVITY_MAP.put("1002", FuCai3D.class);
        // 金象双色球投注
        LOTTERY_ACTIVITY_MAP.put("isSsqGoldBuy",Ssq.class);
        // 北京单场
        LOTTERY_ACTIVITY_MAP.put("bjdc", FootBallSingleActivity.class);
        // 胜负过关
        LOTTERY_ACTIVITY_MAP.put("5006", FootBallSingleActivity.class);
        //消息中心 对应单消息的页面
        LOTTERY_ACTIVITY_MAP.put("userMessage", ViewNewsActivity.class);
        LOTTERY_ACTIVITY_MAP.put("systemMessage", ViewNewsActivity.class);
        //消息内容详细页面
        LOTTERY_ACTIVITY_MAP.put("messageDetail", ViewNewsContentActivity.class);

        //lucky11x5
        LOTTERY_ACTIVITY_MAP.put("2803", Lucky11Xuan5.class);
        //jingcai11x5
        LOTTERY_ACTIVITY_MAP.put("2804", JingCai11Xuan5.class);
        //jixiang11x5
        LOTTERY_ACTIVITY_MAP.put("2806", JiXiang11Xuan5.class);
        //hongyun11x5
        LOTTERY_ACTIVITY_MAP.put("2805", Hongyun11Xuan5.class);
        LOTTERY_ACTIVITY_MAP.put("coupon", ActionDetailActivity.class);
        LOTTERY_ACTIVITY_MAP.put("gyj", WorldCupActivity.class);
        //即时竞猜
        LOTTERY_ACTIVITY_MAP.put("gq", InstantQuessActivity.class);
        //注册
        LOTTERY_ACTIVITY_MAP.put("registeractivityphonenumber", RegisterActivityPhoneNumber.class);
    }

    /**
     * Null or empty gives 0. Any other text goes to Double.parseDouble without a guard, so "1,5"
     * throws NumberFormatException.
     */
    public static double parseDoubleSafe(String strNum) {
        double result = 0;
        if (!"".equals(strNum) && strNum != null) {
            result = Double.parseDouble(strNum);
        }
        return result;
    }

    /**
     * 初始化链接地址映射Map信息
     */
    private void initDeepLinkMap() {
        //充值中心
        DEEP_LINK_MAP.put("qmcai://recharge", RechargeActivity.class);
        //我的双色球
        DEEP_LINK_MAP.put("qmcai://mySsq", Ssq.class);
        //个人中心
        DEEP_LINK_MAP.put("qmcai://usercenter", PersonalActivity.class);
        //金象福利
        DEEP_LINK_MAP.put("qmcai://valreDex", ValreDex.class);
        //登录
        DEEP_LINK_MAP.put("qmcai://login", NewUserLoginByPhoneCodeActivity.class);
        //第三方登录
        DEEP_LINK_MAP.put("qmcai://thirdLogin", ThirdLoginUtilsActivity.class);
        //主页
        DEEP_LINK_MAP.put("qmcai://mainActivity", MainActivity.class);
        //投注记录
        DEEP_LINK_MAP.put("qmcai://betRecord", OrderQueryActivity.class);
        //设置页
        DEEP_LINK_MAP.put("qmcai://settingActivity", SettingActivity.class);
        //双色球
        DEEP_LINK_MAP.put("qmcai://ssq", Ssq.class);
        //大乐透
        DEEP_LINK_MAP.put("qmcai://dlt", Dlt.class);
        //江西11选5
        DEEP_LINK_MAP.put("qmcai://jiangxi11x5", JiangXi11xuan5.class);
        //安徽快三
        DEEP_LINK_MAP.put("qmcai://anhuik3", OldK3.class);
        //快三
        DEEP_LINK_MAP.put("qmcai://jsk3", NewK3.class);
        //快乐扑克
        DEEP_LINK_MAP.put("qmcai://happypoker", HappyPoker.class);
        //竞彩足球
        DEEP_LINK_MAP.put("qmcai://jcz", ZqMainActivity.class);
        //山东11x5
        DEEP_LINK_MAP.put("qmcai://shangdong11x5", ElevenSelectFive.class);
        //时时彩
        DEEP_LINK_MAP.put("qmcai://ssc", Ssc.class);
        DEEP_LINK_MAP.put("qmcai://newssc", NewSsc.class);
        DEEP_LINK_MAP.put("qmcai://happyssc", HappySsc.class);
        //合买大厅
        DEEP_LINK_MAP.put("qmcai://joinbuyhall", JoinInfoActivity.class);
        //娱乐首页
        DEEP_LINK_MAP.put("qmcai://entertainment", EntertainmentActivity.class);
        //个人资料
        DEEP_LINK_MAP.put("qmcai://personalCenter", PersonalCenterActivity.class);
        //注册
        DEEP_LINK_MAP.put("qmcai://register", RegisterActivity.class);
        //金象默认快乐扑克投注
        DEEP_LINK_MAP.put("qmcai://goldLotteryhappypoker", HappyPoker.class);
        //金象默认山东11选5投注
        DEEP_LINK_MAP.put("qmcai://goldLotteryshangdong11x5",ElevenSelectFive.class);
        //金象默认快三投注
        DEEP_LINK_MAP.put("qmcai://goldLotteryanhuik3",NewK3.class);
        //金象默认大乐透投注
        DEEP_LINK_MAP.put("qmcai://goldLotterydlt",Dlt.class);
        //金象默认快乐十分投注
        DEEP_LINK_MAP.put("qmcai://goldLotteryhappytenmin",HappyTenMin.class);
        //金象福利竞彩足球投注
        DEEP_LINK_MAP.put("qmcai://goldLotteryzqmainactivity",ZqMainActivity.class);
        //金象福利竞彩篮球投注
        DEEP_LINK_MAP.put("qmcai://goldLotterybasketballactivity",BasketBallActivity.class);
        //金象福利投注记录
        DEEP_LINK_MAP.put("qmcai://goldLotterybetRecord", OrderQueryActivity.class);
        //快乐十分
        DEEP_LINK_MAP.put("qmcai://happytenmin",HappyTenMin.class);
        DEEP_LINK_MAP.put("qmcai://newhappytenmin",NewHappyTenMin.class);
        //欢乐十分彩
        DEEP_LINK_MAP.put("qmcai://huanletenmin",HuanLeTenMin.class);
        //竞彩十分钟
        DEEP_LINK_MAP.put("qmcai://jingcaitenmin",JingCaiTenMin.class);
        //足彩十四
        DEEP_LINK_MAP.put("qmcai://footballmainactivity",FootBallMainActivity.class);
        //足彩任选9
        DEEP_LINK_MAP.put("qmcai://footballr9activity",FootBallR9Activity.class);
        //订单详情
        DEEP_LINK_MAP.put("qmcai://highorderdetail",HighOrderDetail.class);
        //篮球
        DEEP_LINK_MAP.put("qmcai://BasketBallActivity",BasketBallActivity.class);
        //新疆11选5
        DEEP_LINK_MAP.put("qmcai://XinJiang11xuan5",XinJiang11xuan5.class);
        //新比分页
        DEEP_LINK_MAP.put("qmcai://footballscoresactivity", NewMatchScoresActivity.class);
        //篮球比分
        DEEP_LINK_MAP.put("qmcai://basketballscoresactivity", NewMatchScoresActivity.class);
        //福彩3d
        DEEP_LINK_MAP.put("qmcai://fucai3d", FuCai3D.class);
        //排列3
        DEEP_LINK_MAP.put("qmcai://pailie3", PaiLie3.class);
        //排列5
        DEEP_LINK_MAP.put("qmcai://pailie5", PaiLie5.class);
        //七星彩
        DEEP_LINK_MAP.put("qmcai://qixing", SevenStar.class);
        //七乐彩
        DEEP_LINK_MAP.put("qmcai://qile", SevenFun.class);
        //开奖公告主页
        DEEP_LINK_MAP.put("qmcai://noticemain", NoticeMainActivity.class);
        //赠奖活动
        DEEP_LINK_MAP.put("qmcai://givemoney", ActionDetailActivity.class);
        // 广东11选5
        DEEP_LINK_MAP.put("qmcai://guangdong11xuan5", GuangDong11xuan5.class);
        // 北京单场
        DEEP_LINK_MAP.put("qmcai://bjdc", FootBallSingleActivity.class);
        //福利加奖
        DEEP_LINK_MAP.put("qmcai://bonusIncreasedActivity", BonusIncreasedActivity.class);
        //活动
        DEEP_LINK_MAP.put("qmcai://actionActivity",ActionActivity.class);
        //优惠券
        DEEP_LINK_MAP.put("qmcai://htmlTurn?coupon",ActionDetailActivity.class);
        //签到
        DEEP_LINK_MAP.put("qmcai://htmlTurn?sign", ActionDetailActivity.class);
        //Lucky11x5
        DEEP_LINK_MAP.put("qmcai://lucky11x5", Lucky11Xuan5.class);
        //Jingcai11x5
        DEEP_LINK_MAP.put("qmcai://jingcai11x5", JingCai11Xuan5.class);
        //Jixiang11x5
        DEEP_LINK_MAP.put("qmcai://jixiang11x5", JiXiang11Xuan5.class);
        //Hongyun11x5
        DEEP_LINK_MAP.put("qmcai://hongyun11x5", Hongyun11Xuan5.class);
        //LuckK3
        DEEP_LINK_MAP.put("qmcai://luckk3", LuckK3.class);
        //HappyK3
        DEEP_LINK_MAP.put("qmcai://happyk3", HappyK3.class);
        //FortuneK3
        DEEP_LINK_MAP.put("qmcai://fortunek3", FortuneK3.class);
        //我的双色球
        DEEP_LINK_MAP.put("qmcai://mySsqActivity",MySsqActivity.class);
        //欧洲杯
        DEEP_LINK_MAP.put("qmcai://eurocupActivity",EuroCupActivity.class);
        //胜负过关
        DEEP_LINK_MAP.put("qmcai://winLossPassActivity", FootBallSingleActivity.class);
        //追号投注记录
        DEEP_LINK_MAP.put("qmcai://zhuihaoQueryActivity", OrderQueryActivity.class);
        //即时竞猜
        DEEP_LINK_MAP.put("qmcai://instantQuessActivity", InstantQuessActivity.class);
        //手机号注册
        DEEP_LINK_MAP.put("qmcai://registerActivityPhoneNumber", RegisterActivityPhoneNumber.class);
        //精彩快三
        DEEP_LINK_MAP.put("qmcai://wonderfulk3", JingCaiK3.class);
        //开心快三
        DEEP_LINK_MAP.put("qmcai://funnyk3", FeelHappyK3.class);
        //世界杯
        DEEP_LINK_MAP.put("qmcai://worldcupActivity", WorldCupActivity.class);
    }

    /**
     * 处理深度链接地址转向
     */
    public boolean handleSchemeUrl(String deepLink, boolean isTurnInApp) {
        try {
            // Filled lazily on this instance's first call.
            if (DEEP_LINK_MAP.size() == 0) {
                initDeepLinkMap();
            }

            // Tab links are tested first, so mainActivity and usercenter open MainActivity on
            // their tab even though both are map keys; that path returns false.
            int index = tabIndexFor(deepLink);

            if (index != -1) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isTurnByHtml", true);
                intent.putExtra("mainTabIndex", index);
                context.startActivity(intent);
                return false;
            } else if (DEEP_LINK_MAP.containsKey(deepLink)) {
                // An exact map match gets NEW_TASK, valreDex set to true only for links containing
                // valreDex or equal to the mySsq link, and the isTurnInApp and actionTurn extras.
                // Per-link extras follow, and the method returns true.
                Intent intent = new Intent(context, DEEP_LINK_MAP.get(deepLink));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (deepLink.contains("valreDex")||"qmcai://mySsq".equals(deepLink)) {
                    intent.putExtra("valreDex", true);
                } else {
                    intent.putExtra("valreDex", false);
                }
                intent.putExtra("isTurnInApp", isTurnInApp);
                intent.putExtra("actionTurn", true);
                // givemoney builds a page address from Constants.h5BaseUrl with the stored channel
                // and Constants.versionName as query parameters.
                if(deepLink.contains("givemoney")){//赠奖活动
                    String shareUrl = Constants.h5BaseUrl
                            + "freebuy/index.html?clientLogin=true"
                            + "&h5ControlTitle=true"
                            + "&channel=" + shellRW.getString("addInfo", "channel", "")
                            + "&version=" + Constants.versionName;
                    intent.putExtra(Constants.linkUrlKey, shareUrl);
                } else if ("qmcai://footballscoresactivity".equals(deepLink) || "qmcai://betRecord".equals(deepLink) || "qmcai://goldLotterybetRecord".equals(deepLink)) {
                    intent.putExtra("index", 0);
                    intent.putExtra("isFromMain",false);
                } else if("qmcai://basketballscoresactivity".equals(deepLink) || "qmcai://zhuihaoQueryActivity".equals(deepLink)) {
                    intent.putExtra("index", 1);
                } else if ("qmcai://winLossPassActivity".equals(deepLink)) {
                    intent.putExtra("isSFGGPlay",true);
                } else if (deepLink.contains("htmlTurn")) {
                    // htmlTurn links take their address from couponOrSignImage, which also adds
                    // the title extras to this intent.
                    intent.putExtra("linkUrl", couponOrSignImage(deepLink, intent));//优惠券/签到 链接地址
                    intent.putExtra("loginJudge", true);
                } else if(deepLink.contains("qmcai://recharge")) {
                    intent.putExtra("isH5TurnRecharge", true);
                }
                context.startActivity(intent);
                return true;

            } else if (deepLink.contains("qmcai://playDesc")) {
                // 打开玩法声明
                String lotNo = deepLink.split("&")[1];
                // The lottery number is the second "&"-separated part, as in playDesc&1001. A link
                // with no "&" throws, is caught below and returns false.
                openPlayDescription(lotNo);
                return true;
            } else if (deepLink.contains("qmcai://playSkill")) {
                // 打开玩法技巧
                String lotNo = deepLink.split("&")[1];
                openPlaySkill(lotNo);
                return true;
            } else if (deepLink.contains("qmcai://lotteryNotice")) {
                // 打开开奖公告
                String lotNo = deepLink.split("&")[1];
                openLotteryNotice(lotNo);
                return true;
            } else if (deepLink.contains("highorderdetail")) {
                // Links without an exact match fall through substring tests in this order, so a
                // link containing both highorderdetail and jcz opens the order detail. These
                // branches all return false.
                Intent intent = new Intent(context, HighOrderDetail.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", deepLink);
                context.startActivity(intent);
            } else if (deepLink.contains("jcz")){
                Intent intent = new Intent(context, ZqMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", deepLink);
                // Any "dg" in the link marks single-match play.
                if (deepLink.contains("dg")) {
                    intent.putExtra("isDanGuan",true);
                }
                context.startActivity(intent);
            }else if (deepLink.contains("couponId") || deepLink.contains("isLotteryMoneyBuy")) {
                // Links with couponId or isLotteryMoneyBuy open the class for the text before "?"
                // and pass the whole link as url.
                openDeepLinkByPrefix(deepLink);
            } else if (deepLink.contains("updateVersion")) {
                checkUpdate();

            } else if ( deepLink.contains("isSsqGoldBuy")){
                openGoldSsq();
            } else if ( deepLink.contains("recharge")) {
                // Other links containing recharge open the recharge page with the link's amount
                // parameter, which is empty when absent.
                openRechargeWithAmount(getUrlParam(deepLink, "amount"));
            }else if(deepLink.contains("qmcai://customerService")) {
                try {
                    // Failures fetching the user are caught here, so the method still returns
                    // false normally.
                    UserBean mUserBean=userUtils.getUserBean();
                    openCustomerService(context, mUserBean);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }else if (deepLink.contains("qmcai://circleIndex")) {
                Intent intent = new Intent(context, H5ContainerActivity.class);
                intent.putExtra("purpose", 301);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (deepLink.contains("qmcai://zqAnalysisActivity")) {
                Intent intent = new Intent(context,ZqAnalysisActivity.class);
                // Passes four query parameters on unchanged; any that are absent become empty
                // strings.
                intent.putExtra("mfKey", getUrlParam(deepLink, "mfKey"));
                intent.putExtra("event", getUrlParam(deepLink, "event"));
                intent.putExtra("radarId", getUrlParam(deepLink, "radarId"));
                intent.putExtra("lottId", getUrlParam(deepLink, "lottId"));
                intent.putExtra("isFromLottery", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } else if(deepLink.contains("toQmjd=true") ){
                Intent intent = new Intent();
                if(Constants.useH5Container){
                    //使用jsbridge加载h5页面时
                    intent.setClass(context,H5ContainerActivity.class);
                    intent.putExtra("purpose", 201);
                }else{
                    intent.setClass(context,RecommendMainActivity.class);
                    intent.putExtra(Constants.linkUrlKey,deepLink);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Same result as handleSchemeUrl.
     */
    public boolean openSchemeLink(String deepLink, boolean isTurnInApp) { return handleSchemeUrl(deepLink, isTurnInApp); }

    /**
     * 應答turnPage跳轉
     */
    public void handleTurnPage(Context currentActivity, JSONObject params) {
        try {
            if (params != null) {
                // getString throws JSONException when turnPage is missing; that is caught and ends
                // handling.
                String turnPage = params.getString("turnPage");
                if (!TextUtils.isEmpty(turnPage)) {
                    if (turnPage.contains("qmcai://recharge")) {
                        Intent intent = new Intent(currentActivity, RechargeActivity.class);
                        // Optional coupon fields become empty strings when absent, and chargeAmt
                        // is forwarded as h5ChargeAmt. currentActivity must be an Activity for
                        // request code 1003.
                        intent.putExtra("couponId", optJsonString(params,"couponId"));
                        intent.putExtra("couponAmount", optJsonString(params,"couponAmount"));
                        intent.putExtra("couponDes", optJsonString(params,"couponDes"));
                        intent.putExtra("upLimit", optJsonString(params,"upLimit"));
                        intent.putExtra("couponType", optJsonString(params,"couponType"));
                        intent.putExtra("couponRate", optJsonString(params,"couponRate"));
                        intent.putExtra("partType", optJsonString(params,"partType"));
                        intent.putExtra("h5ChargeAmt", optJsonString(params,"chargeAmt"));
                        intent.putExtra("rechargeRule", optJsonString(params,"rechargeRule"));
                        intent.putExtra("isH5TurnRecharge", true);
                        ((Activity) currentActivity).startActivityForResult(intent, 1003);
                    } else if (turnPage.equals("qmcai://kjxx")) {
                        String lotNo = params.getString("lottno");
                        Intent intent = new Intent(currentActivity, NoticeHistoryActivity.class);//根据lottno查询到的彩种
                        // Football, basketball and single-match numbers use the football notice
                        // screen; every other number uses the history list.
                        if ("jczq".equals(lotNo) || "jclq".equals(lotNo) || "bjdc".equals(lotNo)) {
                            intent = new Intent(currentActivity, NoticeZqMainActivity.class);
                        }
                        intent.putExtra("lotNo", lotNo);//编号
                        intent.putExtra("title", lotteryManager.getLotteryName(lotNo) + "历史开奖");//彩种名称加上历史开奖作为标题
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//开启新的activity
                        currentActivity.startActivity(intent);
                    } else if (turnPage.equals("qmcai://wfsm")) {//玩法说明请求的lotNo
                        String lotNo = params.getString("lottno");
                        // subLotNo is optional, while lottno is required and throws when missing.
                        String subLotNo = params.has("subLotNo") ? params.getString("subLotNo") : "";
                        openGameWebView(lotNo, subLotNo, false, false);
                    } else if (turnPage.equals("qmcai://zst")) {//走势图传过来的值
                        String lotNo = params.getString("lottno");
                        // The trend chart opens openNoticeActivity on index 1 with no batch code.
                        openNoticeActivity(1, lotNo, "", false, false);
                    } else if (turnPage.equals("qmcai://noticemain")||turnPage.equals("qmcai://footballscoresactivity")) {
                        handleSchemeUrl(turnPage, false);
                    } else if (turnPage.equals("qmcai://jcz")) {
                        // fendaRia, isSingle and channel are all required; if one is missing,
                        // getString throws and nothing opens.
                        String fendaRia = params.getString("fendaRia");
                        String singleValue = params.getString("isSingle");
                        String channel = params.getString("channel");
                        openJczqShuJuJd(fendaRia, singleValue, channel);
                    } else if (turnPage.equals("qmcai://highorderdetail")) { // 重新发起
                        finishWithCoupon(currentActivity, params);
                    } else if (turnPage.equals("qmcai://thirdLogin")) { //第三方登录
                        openThirdLogin(currentActivity, params);
                    } else if (turnPage.equals("qmcai://shareToCircle")) {//晒玩法圈子
                        String data = optJsonString(params,"data");
                        Intent intent = new Intent(currentActivity, H5ContainerActivity.class);
                        intent.putExtra("data", data);
                        intent.putExtra("purpose", 302);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        currentActivity.startActivity(intent);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openThirdLogin(Context currentActivity, JSONObject params) {
        try {
            Intent intent = new Intent();
            intent.setClass(currentActivity, ThirdLoginUtilsActivity.class);
            // Both fields are required. A context that is not an ActionDetailActivity throws
            // ClassCastException, which is caught, so nothing opens.
            intent.putExtra("replaceUrl", params.getString("replaceUrl"));
            intent.putExtra("otherLogin", params.getString("otherLogin"));
            ((ActionDetailActivity) currentActivity).startActivityForResult(intent, 1004);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void finishWithCoupon(Context currentActivity, JSONObject params) {
        try{
            // Only an ActionDetailActivity is finished, with RESULT_OK and four coupon extras; any
            // other context is left as is.
            if(currentActivity instanceof ActionDetailActivity) {
                Intent intent = new Intent();
                intent.putExtra("cidCoupon", optJsonString(params,"cidCoupon"));
                intent.putExtra("textCoupon", optJsonString(params,"textCoupon"));
                intent.putExtra("awards", optJsonString(params,"awards"));
                intent.putExtra("chaseText", optJsonString(params,"chaseText"));

                ((ActionDetailActivity) currentActivity).setResult(Activity.RESULT_OK, intent);
                ((ActionDetailActivity) currentActivity).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openJczqShuJuJd(String fendaRia, String singleValue, String channel) {
        Intent intent = new Intent();
        intent.setClass(context, ZqMainActivity.class);
        // The extras carry the bet content, play method and channel to ZqMainActivity.
        intent.putExtra("isFromShuJuJd", true);
        intent.putExtra("ShuJuJdFendaRia", fendaRia);
        intent.putExtra("playMethod", singleValue);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    private String optJsonString(JSONObject params, String se) {
        String result = "";
        try{
            // A missing key gives an empty string instead of an exception.
            if(params.has(se)) {
                result = params.getString(se);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void openRechargeWithAmount(String amount) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("h5Amount", amount);
        intent.putExtra("isH5TurnRecharge", true);
        context.startActivity(intent);
    }

    private String couponOrSignImage(String deepLink, Intent intent) {
        String linkurl = "";
        // coupon is tested before sign, so a link containing both gets the coupon page. Neither
        // match leaves the address empty and adds no title.
        if(deepLink.contains("coupon")){
            linkurl = Constants.couponUrl;
            intent.putExtra("showSign", true);
            intent.putExtra("actionTitle", "我的优惠券");
        }else if(deepLink.contains("sign")){
            linkurl = Constants.signUrl;
            intent.putExtra("actionTitle", "每日签到");
        }
        return linkurl;
    }

    private void openGoldSsq() {
        // Opens Ssq with valreDex set to true.
        Intent intent = new Intent(context, Ssq.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("valreDex", true);
        intent.putExtra("",true);
        context.startActivity(intent);
    }

    /**
     * Starts UpdateCheckTask. The account query runs on a background thread, and the parsed result
     * reaches handleUpdateResponse on the main thread.
     */
    public void checkUpdate() {
        UpdateCheckTask mUpdateCheck;
        mUpdateCheck=new UpdateCheckTask();
        mUpdateCheck.execute("");
    }

    private class UpdateCheckTask extends AsyncTask<String, Void, String> {

        protected String doInBackground(String... str) {
            String json = "";
            try {
                // Uses the stored userno, or empty when there is none. A failure returns an empty
                // string, which onPostExecute ignores.
                json = httpCommonInterface.queryAccountInfo(shellRW.getString("addInfo", "userno", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return json;
        }

        protected void onPostExecute(String result) {
            try {
                if (!TextUtils.isEmpty(result)) {
                    ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
                    handleUpdateResponse(returnBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openDeepLinkByPrefix(String deepLink) {
        // Only the text before the first "?" has to be a map key. The full link is passed as url
        // so that parseCouponFromUrl and the lottery-money checks can read it.
        String[] items = deepLink.split("\\?");
        String prefix = items[0];

        if (DEEP_LINK_MAP.containsKey(prefix)) {
            Intent intent = new Intent(context, DEEP_LINK_MAP.get(prefix));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", deepLink);
            context.startActivity(intent);
        }
    }

    public void parseCouponFromUrl(BetAndGiftPojo orderPojo, Intent intent) {
        try {
            String deepLink = intent.getStringExtra("url");
            // With no url extra, every coupon field is reset to empty or zero.
            if (TextUtils.isEmpty(deepLink)) {
                orderPojo.setCouponId("");
                orderPojo.setCouponMessage("");
                orderPojo.setArgument(0);
                orderPojo.setMaxLimited(0);
                orderPojo.setCouponType("");
            } else {
                String couponId = getUrlParam(deepLink, "couponId");
                String couponMessage = URLDecoder.decode(getUrlParam(deepLink, "couponMessage"), "UTF-8");
                String argument = getUrlParam(deepLink, "argument");
                String maxLimited = getUrlParam(deepLink, "maxLimited");
                String couponType = getUrlParam(deepLink, "ctype");
                // Coupon fields are set only when couponId is present. argument is in hundredths,
                // so "500" becomes 5.0, while maxLimited uses integer division, so "1050" becomes
                // 10. If a parse fails here, the id, type and message are already set.
                if(!TextUtils.isEmpty(couponId)) {
                    orderPojo.setCouponId(couponId);
                    orderPojo.setCouponType(couponType);
                    orderPojo.setCouponMessage(couponMessage);
                    orderPojo.setArgument(Double.valueOf(argument) / 100.0);
                    orderPojo.setMaxLimited(Integer.valueOf(maxLimited) / 100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same result as parseCouponFromUrl.
     */
    public void initBetPojo(BetAndGiftPojo orderPojo, Intent intent) { parseCouponFromUrl(orderPojo, intent); }

    public String getCouponIdFromActivity(Context context) {
        String couponId = "";
        try {
            // A non-Activity context throws on the cast, which is caught, so the result is an
            // empty string.
            Intent intent = ((Activity) context).getIntent();
            String deepLink = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(deepLink)) {
                couponId = getUrlParam(deepLink, "couponId");
                if(TextUtils.isEmpty(couponId)) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return couponId;
    }

    public String getCouponMessage(Intent intent) {
        String couponMsg = "";
        try {
            String deepLink = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(deepLink)) {
                // The message is URL-decoded as UTF-8.
                couponMsg = URLDecoder.decode(getUrlParam(deepLink, "couponMessage"), "UTF-8");
                if(TextUtils.isEmpty(couponMsg)) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return couponMsg;
    }

    public void setLotteryMoneyBuyFlag(BetAndGiftPojo orderPojo, Intent intent) {
        try {
            String deepLink = intent.getStringExtra("url");
            if (TextUtils.isEmpty(deepLink)) {
                orderPojo.setLotteryMoneyBuy(false);
            } else {
                // Sets the flag when the url extra contains isLotteryMoneyBuy anywhere, and clears
                // it otherwise.
                if(deepLink.contains("isLotteryMoneyBuy")) {
                    orderPojo.setLotteryMoneyBuy(true);
                } else {
                    orderPojo.setLotteryMoneyBuy(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasLotteryMoneyBuy(Intent intent) {
        boolean result = false;
        try {
            String deepLink = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(deepLink)) {
                if(deepLink.contains("isLotteryMoneyBuy")) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private int tabIndexFor(String deepLink) {
        // Exact equality only. firstTab and mainActivity give 0, secondTab and freebuy 1, thirdTab
        // 2, fourthTab 3, fifthTab and usercenter 4, and anything else -1.
        if (deepLink.equals("qmcai://firstTab")
                || deepLink.equals("qmcai://mainActivity")) {
            return 0;
        } else if (deepLink.equals("qmcai://secondTab")
                || deepLink.equals("qmcai://freebuy")) {
            return 1;
        } else if (deepLink.equals("qmcai://thirdTab")) {
            return 2;
        } else if (deepLink.equals("qmcai://fourthTab")) {
            return 3;
        } else if (deepLink.equals("qmcai://fifthTab") || deepLink.equals("qmcai://usercenter")) {
            return 4;
        }
        return -1;
    }

    public void showScrollMessages(BaseBean baseBean,ScrollTextViewLayout scrollTextViewLayout){
        if(baseBean != null){
            // The cast to ReturnBean is outside any try, so another BaseBean subtype throws. A
            // non-empty trimmed result is parsed into the layout, and this helper is handed to it
            // through setPublicMethod; otherwise the layout is hidden.
            ReturnBean returnBean = (ReturnBean)baseBean;
            String msgInfo = returnBean.getResult().trim().toString();
            if(!TextUtils.isEmpty(msgInfo)){
                List<MsgBean> msgInfoModelList = JsonUtils.parseList(msgInfo, MsgBean.class);
                scrollTextViewLayout.setMsgBeanList(msgInfoModelList);
                scrollTextViewLayout.setPublicMethod(this);
            }else{
                scrollTextViewLayout.setVisibility(View.GONE);
            }
        }else{
            scrollTextViewLayout.setVisibility(View.GONE);
        }
    }
    public void showMarketMessage(BaseBean baseBean,ScrollTextViewLayout scrollTextViewLayout) { showScrollMessages(baseBean, scrollTextViewLayout); }
    public void bindMarketMessage(BaseBean baseBean,ScrollTextViewLayout scrollTextViewLayout) { showScrollMessages(baseBean, scrollTextViewLayout); }

    public List<MsgBean> parseMsgList(BaseBean baseBean){
        List<MsgBean> msgInfoModelList= null;
        if(baseBean != null){
            try{
                ReturnBean returnBean = (ReturnBean)baseBean;
                // Unlike showScrollMessages, the result is not trimmed. Null input, an empty
                // result or any failure gives null.
                String msgInfo = returnBean.getResult().toString();
                if(!TextUtils.isEmpty(msgInfo)){
                    msgInfoModelList = JsonUtils.parseList(msgInfo, MsgBean.class);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return msgInfoModelList;
    }
    public List<MsgBean> parseMarketMessages(BaseBean baseBean) { return parseMsgList(baseBean); }
    public List<MsgBean> parseMsgBeans(BaseBean baseBean) { return parseMsgList(baseBean); }
    public List<MsgBean> parseMessages(BaseBean baseBean) { return parseMsgList(baseBean); }
    public List<MsgBean> getMarketMessages(BaseBean baseBean) { return parseMsgList(baseBean); }
    /**
     * 解析url中参数
     * @param url
     * @param key
     * @return
     */
    public static String getUrlParam(String url , String key){
        // Reads only the text between the first and second "?", splits it into pairs on "&" and
        // each pair on "=", and returns the value of the last matching key without URL decoding.
        // "p?a=1&b=2" with key b gives "2", and a pair "a=b=c" gives "b" for key a. No "?" or no
        // match gives empty; a null url throws.
        String value = "";
        String []urlParts = url.split("\\?");
        if(urlParts.length > 1){
            if(urlParts[1].contains("&")){
                String []pairs = urlParts[1].split("&");
                for(int i = 0 ; i < pairs.length ; i++ ){
                    String string = pairs[i];
                    if(key.equals(string.split("=")[0])){
                        value = string.split("=").length > 1 ? string.split("=")[1] : "";

                    }
                }

            }else{
                if(key.equals(urlParts[1].split("=")[0])){
                    value = urlParts[1].split("=").length > 1 ? urlParts[1].split("=")[1] : "";

                }
            }
        }
        return value;
    }

    /**
     * Same sum of products as calcProductTotal, without the flag filter: [2, 3, 1] with gameNum 2
     * gives 11.
     */
    public int countMultiGroup(List<String> gameTypes, int gameNum) {
        int[] spans = new int[gameTypes.size()];
        for (int i = 0; i < spans.length; i++) {
            spans[i] = i;
        }
        int[] temp = new int[gameNum];

        List<int[]> quanList = new ArrayList<int[]>();

        generateCombos(spans, spans.length, gameNum, temp, gameNum, quanList);

        int count = 0;

        for (int[] ints : quanList) {
            int accu = 1;
            for (int i : ints) {
                accu = accu * Integer.parseInt(gameTypes.get(i));
            }
            count = count + accu;
        }

        return count;
    }

    /**
     * Colors every text view holding the largest value, ties included: ["3", "7", "7"] highlights
     * the second and third. maxValues must be non-null, parse as integers and hold at least as
     * many entries as texts, because the loop reads it by the same index.
     */
    public static void colorizeTextViews(List<TextView> texts, List<String> maxValues, int maxValueColor, int normalColor) {
        int maxArray[] = null;
        if (maxValues != null) {
            maxArray = sortDescInts(maxValues);
        }
        for (int i = 0; i < texts.size(); i++) {
            String jc_average_price_1_Value = maxValues.get(i);
            TextView hostWinTxt = texts.get(i);
            if (hostWinTxt != null) {
                hostWinTxt.setText(jc_average_price_1_Value);
                if (maxArray[0] == Integer.parseInt(jc_average_price_1_Value)) {
                    //设置要变颜色的
                    hostWinTxt.setTextColor(maxValueColor);
                } else {
                    hostWinTxt.setTextColor(normalColor);
                }
            }

        }
    }

    /**
     * Sets every non-null view to "--" in normalColor; a null list is ignored.
     */
    public static void resetTextViews(List<TextView> texts, int normalColor) {
        if (texts != null) {
            try {
                for (int i = 0; i < texts.size(); i++) {
                    TextView hostWinTxt = texts.get(i);
                    if (hostWinTxt != null) {
                        hostWinTxt.setText("--");
                        hostWinTxt.setTextColor(normalColor);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Parses every entry and bubble-sorts descending: ["2", "9", "5"] gives [9, 5, 2]. A
     * non-numeric entry throws.
     */
    public static int[] sortDescInts(List<String> maxValues) {
        int intMaxArray[] = new int[maxValues.size()];
        for (int i = 0; i < maxValues.size(); i++) {
            intMaxArray[i] = Integer.parseInt(maxValues.get(i));
        }

        for (int i = 1; i < intMaxArray.length; i++) {
            for (int j = 0; j < intMaxArray.length - 1; j++) {
                if (intMaxArray[j] < intMaxArray[j + 1]) {
                    int t = intMaxArray[j];
                    intMaxArray[j] = intMaxArray[j + 1];
                    intMaxArray[j + 1] = t;
                }
            }
        }
        return intMaxArray;
    }

    /**
     * Null gives an empty list.
     */
    public static List<String> arrayToList(String[] maxStrings) {
        List<String> maxValues = new ArrayList<String>();
        if (maxStrings != null) {
            for (int i = 0; i < maxStrings.length; i++) {
                maxValues.add(maxStrings[i]);
            }
        }
        return maxValues;
    }

    /**
     * Removes every "[" and "]", then splits on commas without trimming: "[1,2,3]" gives 1, 2 and
     * 3, "[1, 2]" gives "1" and " 2", and "[]" gives one empty string.
     */
    public static List<String> splitListString(String input) {
        String maxRq = input;
        maxRq = maxRq.replace("[", "");
        maxRq = maxRq.replace("]", "");
        String maxStrings[] = maxRq.split(",");
        return arrayToList(maxStrings);
    }
    public static List<String> toCodeList(String input) { return splitListString(input); }

    /**
     * Returns at most one element: the entry at index, or an empty list when index is past the
     * end.
     */
    public static List<String> getListItemAt(String input, int index) {

        List<String> maxValues = new ArrayList<String>();
        List<String> temp = splitListString(input);

        if (temp != null) {
            if (temp.size() > index) {
                String value_win = temp.get(index);
                maxValues.add(value_win);
            }
        }
        return maxValues;
    }

    /**
     * Takes the column-wise maximum across the arrays, starting from 0: [[1, 4], [3, 2]] gives [3,
     * 4]. Negative values never raise a column, and an array longer than gameNum throws.
     */
    public static int[] maxPerColumn(List<int[]> combinationIndexList, int gameNum) {
        int[] score = new int[gameNum];

        for (int i = 0; i < combinationIndexList.size(); i++) {
            for (int j = 0; j < combinationIndexList.get(i).length; j++) {
                if (combinationIndexList.get(i)[j] > score[j]) {
                    score[j] = combinationIndexList.get(i)[j];
                }
            }
        }
        return score;
    }
    /**
     * Same result as maxPerColumn.
     */
    public static int[] calcMissValues(List<int[]> combinationIndexList, int gameNum) { return maxPerColumn(combinationIndexList, gameNum); }

    /**
     * For each position computes (scoreValue - multis[i]) / multis[i] with integer division,
     * dividing by 1 when multis[i] is 0, then caps the result at minMultis[i]. multis [2],
     * minMultis [10] and scoreValue 9 give 3; scoreValue 30 gives 14, capped to 10. minMultis must
     * be at least as long as multis.
     */
    public static int[] calcMaxTimes(int[] multis, int[] minMultis, int scoreValue) {
        int[] last = new int[multis.length];
        for (int i = 0; i < last.length; i++) {
            int divider;
            if (multis[i] == 0) { //分母不能等于0
                divider = 1;
            } else {
                divider = multis[i];
            }
            last[i] = (scoreValue - multis[i]) / divider;
            if (last[i] > minMultis[i]) {
                last[i] = minMultis[i];
            }
        }

        return last;
    }
    /**
     * Same result as calcMaxTimes.
     */
    public static int[] calcAverageMiss(int[] multis, int[] minMultis, int scoreValue) { return calcMaxTimes(multis, minMultis, scoreValue); }

    /**
     * Tests straight flush, then flush, then straight, then pairs, so the higher hand is named
     * first. Codes look like "105,106,107". Any parse failure gives an empty string.
     */
    public static String getHandType(String hand) {
        String handType = "";
        try {
            int[] handsInt = parseThreeInts(hand);
            if (allInRangeSameSuit(hand, handsInt)) {
                handType = "同花顺";
            } else if (isSameSuit(handsInt)) {
                handType = "同花";
            } else if (isStraight(hand)) {
                handType = "顺子";
            } else {
                handType = pairType(hand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handType;
    }

    /**
     * Ranks are the two characters after the suit digit. Counting equal pairs gives 0 for none, 1
     * for a pair and 3 for three of a kind, which the last branch covers. A code shorter than
     * three characters, or more than three cards, throws.
     */
    private static String pairType(String hand) {
        int[] handsInt = new int[3];
        String[] hands = hand.split(",");
        for (int i = 0; i < hands.length; i++) {
            String numText = hands[i].subSequence(1, 3).toString();
            handsInt[i] = Integer.valueOf(numText);
        }
        int count = 0;
        for (int i = 0; i < handsInt.length; i++) {
            for (int j = i + 1; j < handsInt.length; j++) {
                if (handsInt[i] == handsInt[j]) {
                    count = count + 1;
                }
            }
        }
        if (count == 0) {
            return "";
        } else if (count == 1) {
            return "对子";
        } else {
            return "豹子";
        }
    }

    /**
     * Sorts the ranks descending and accepts three consecutive values, or the set 13, 12, 1:
     * "112,213,301" sorts to [13, 12, 1] and counts as a straight.
     */
    private static boolean isStraight(String hand) {
        boolean result = false;
        int[] handsInt = new int[3];
        String[] hands = hand.split(",");
        for (int i = 0; i < hands.length; i++) {
            String numText = hands[i].subSequence(1, 3).toString();
            handsInt[i] = Integer.valueOf(numText);
        }

        for (int i = 0; i < handsInt.length - 1; i++) {
            for (int j = i + 1; j < handsInt.length; j++) {
                if (handsInt[i] < handsInt[j]) {
                    int temp = handsInt[i];
                    handsInt[i] = handsInt[j];
                    handsInt[j] = temp;
                }
            }
        }

        if (handsInt[0] == handsInt[1] + 1 && handsInt[1] == handsInt[2] + 1) {
            result = true;
        } else if (handsInt[2] == 1 && handsInt[1] == 12 && handsInt[0] == 13) {
            result = true;
        }
        return result;
    }

    /**
     * 同花顺
     *
     * @param hand
     * @param hands
     * @return
     */
    private static boolean allInRangeSameSuit(String hand, int[] hands) {
        boolean sameSuit = isSameSuit(hands);
        if (sameSuit && isStraight(hand)) {
            return true;
        }
        return false;
    }


    /**
     * 同花
     *
     * @param hand
     * @return
     */
    private static boolean isSameSuit(int[] hand) {
        // All three codes in one hundred block, 101 to 113, 201 to 213, 301 to 313 or 401 to 413,
        // share a suit.
        if (allInRange(hand, 101, 113)) {
            return true;
        } else if (allInRange(hand, 201, 213)) {
            return true;
        } else if (allInRange(hand, 301, 313)) {
            return true;
        } else if (allInRange(hand, 401, 413)) {
            return true;
        }
        return false;
    }

    /**
     * Checks exactly the first three entries, so the array needs at least three.
     */
    private static boolean allInRange(int[] numsStr, int start, int end) {
        boolean result = false;
        for (int i = 0; i < 3; i++) {
            if (numsStr[i] < start || numsStr[i] > end) {
                return result;
            }
        }
        result = true;
        return result;
    }

    /**
     * Concatenates lines with no separator, so line breaks in the asset are lost. Any failure
     * returns empty.
     */
    public static String readAssetText(Context context, String file) {
        String result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(file));
            BufferedReader bufReader = new BufferedReader(inputReader);
            try {
                String line = "";
                while ((line = bufReader.readLine()) != null) {
                    result += line;
                }
            } finally {
                bufReader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Inserts dashes into an eight-character string: "12345678" gives "1234-56-78". Any other
     * length, or null, gives empty.
     */
    public static String formatDate8(String src) {
        StringBuffer sb = new StringBuffer();
        try {
            if (src.length() == 8) {
                sb.append(src.substring(0, 4));
                sb.append("-");
                sb.append(src.substring(4, 6));
                sb.append("-");
                sb.append(src.substring(6, 8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * dataBean is assigned only after every setter succeeds, so a null schedule or any other
     * failure returns null instead of a half-filled bean.
     */
    public static JCAnalysisBaseDataBean toBaseData(JCAnalysisBean jcAnalysisBean) {
        JCAnalysisBaseDataBean dataBean = null;

        if (jcAnalysisBean != null) {
            try {
                JCAnalysisDataBean data = jcAnalysisBean.getResult();
                if (data != null) {
                    JCAnalysisBaseDataBean tempBean = new JCAnalysisBaseDataBean();
                    tempBean.setClashLevelCount(data.getHomePreClashStandoffCount());// 交锋平
                    tempBean.setClashLoseCount(data.getHomePreClashLoseCount());// 交锋负
                    tempBean.setClashMatchCount(data.getPreClashCount());// 交锋总数
                    tempBean.setClashWinCount(data.getHomePreClashWinCount());// 交锋胜

                    tempBean.setGuestLevelCount(data.getGuestPreStandoffCount());// 客平
                    tempBean.setGuestLoseCount(data.getGuestPreLoseCount());// 客负
                    tempBean.setGuestWinCount(data.getGuestPreWinCount());// 客胜

                    tempBean.setHomeLevelCount(data.getHomePreStandoffCount());// 主平
                    tempBean.setHomeLoseCount(data.getHomePreLoseCount());// 主负
                    tempBean.setHomeWinCount(data.getHomePreWinCount());// 主胜

                    tempBean.setGuestRanking(data.getGuestRanking());// 客队排名
                    tempBean.setHomeRanking(data.getHomeRanking());// 主队排名
                    tempBean.setLevelOdds(data.getSchedule().getStandoffAvg());// 平均赔率
                    tempBean.setLoseOdds(data.getSchedule().getGuestWinAvg());// 平均赔率
                    tempBean.setWinOdds(data.getSchedule().getHomeWinAvg());// 平均赔率
                    tempBean.setFocus(data.getSchedule().getFocus());
                    tempBean.setBetScaleBean(data.getBetScale());
                    tempBean.setBetScaleBean2x1(data.getBetScale2x1());
                    dataBean = tempBean;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return dataBean;
    }

    /**
     * Same all-or-nothing pattern. The clash total is computed by sumCounts rather than read from
     * the source.
     */
    public static JCAnalysisBaseDataBean toBaseAnalysisFromAgainst(AgainstDataBean data) {
        JCAnalysisBaseDataBean dataBean = null;

        if (data != null) {
            try {
                JCAnalysisBaseDataBean tempBean = new JCAnalysisBaseDataBean();
                tempBean.setClashLevelCount(data.getHisClashDraw());// 交锋平
                tempBean.setClashLoseCount(data.getHisClashLoss());// 交锋负
                tempBean.setClashMatchCount(sumCounts(data.getHisClashWin(), data.getHisClashDraw(), data.getHisClashLoss()));// 交锋总数
                tempBean.setClashWinCount(data.getHisClashWin());// 交锋胜

                tempBean.setGuestLevelCount(data.getAwayRecentDraw());// 客平
                tempBean.setGuestLoseCount(data.getAwayRecentLoss());// 客负
                tempBean.setGuestWinCount(data.getAwayRecentWin());// 客胜

                tempBean.setHomeLevelCount(data.getHomeRecentDraw());// 主平
                tempBean.setHomeLoseCount(data.getHomeRecentLoss());// 主负
                tempBean.setHomeWinCount(data.getHomeRecentWin());// 主胜

                tempBean.setLevelOdds(data.getStandoffAvg());// 平均赔率
                tempBean.setLoseOdds(data.getGuestWinAvg());// 平均赔率
                tempBean.setWinOdds(data.getHomeWinAvg());// 平均赔率
                tempBean.setFocus(data.getFocus());

                tempBean.setWinPer(data.getWinPer());
                tempBean.setDrawPer(data.getDrawPer());
                tempBean.setLosePer(data.getLosePer());
                tempBean.setWinPerRq(data.getWinPerRq());
                tempBean.setDrawPerRq(data.getDrawPerRq());
                tempBean.setLosePerRq(data.getLosePerRq());
                tempBean.setHomeSurePer(data.getHomeSurePer());
                tempBean.setHomeNegatePer(data.getHomeNegatePer());
                dataBean = tempBean;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dataBean;
    }
    public static JCAnalysisBaseDataBean buildAnalysisInfo(AgainstDataBean data) { return toBaseAnalysisFromAgainst(data); }

    /**
     * An empty value counts as 0, so "3", "1", "" gives "4". Any non-numeric value makes the whole
     * result "0".
     */
    private static String sumCounts(String winCount, String drawCount, String lossCount) {
        int count = 0;
        try {
            int wins = 0, draws = 0, losses = 0;
            if (!TextUtils.isEmpty(winCount)) {
                wins = Integer.valueOf(winCount);
            }

            if (!TextUtils.isEmpty(drawCount)) {
                draws = Integer.valueOf(drawCount);
            }
            if (!TextUtils.isEmpty(lossCount)) {
                losses = Integer.valueOf(lossCount);
            }
            count = wins + draws + losses;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count + "";
    }

    /**
     * Compares the package of the first running task's top activity with this app's package; an
     * empty task list gives false.
     */
    public static boolean isOtherAppOnTop(Context context) {
        boolean isOther = false;
        ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (!list.isEmpty()) {
            ActivityManager.RunningTaskInfo info = list.get(0);
            ComponentName component = info.topActivity;
            String topActivityString = component.getPackageName();
            if (!topActivityString.equals(context.getPackageName())) {
                isOther = true;
            }

        }
        return isOther;
    }

    /**
     * Caps by count: 2 or 3 at 200000, 4 or 5 at 500000, 6 and above at 1000000. Lower counts are
     * left unchanged. (4, 600000) gives 500000.
     */
    public static double capAmount(int dlsfNum, double amount) {
        if (dlsfNum == 2 || dlsfNum == 3) {
            if (amount > 200000)
                amount = 200000;
        } else if (dlsfNum == 4 || dlsfNum == 5) {
            if (amount > 500000)
                amount = 500000;
        } else if (dlsfNum >= 6) {
            if (amount > 1000000)
                amount = 1000000;
        }
        return amount;
    }

    /**
     * Caps at 5000000 whatever dlsfNum is.
     */
    public static double capAmountMax(int dlsfNum, double amount) {
        if (amount > 5000000)
            amount = 5000000;
        return amount;
    }

    /**
     * No NEW_TASK flag is added, so context should be an Activity.
     */
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
    public static void backToMainActivity(Context context) { startMainActivity(context); }

    /**
     * index must lie between 0 and the source length: ("abcd", "-", 2) gives "ab-cd".
     */
    public static String insertAt(String source, String insertString, int index) {
        StringBuffer sb = new StringBuffer();
        sb.append(source);
        sb.insert(index, insertString);
        return sb.toString();
    }

    /**
     * 按 classNameMap 中配置的类名打开界面
     *
     * @param context
     * @param componentName
     */
    public void openLotteryClass(Context context, String componentName) {
        // Only a non-empty class name from classNameMap starts anything. The class is resolved
        // within context's package, and setFlags replaces any existing flags with NEW_TASK.
        String className = lotteryManager.classNameMap.get(componentName);
        if (!StringUtils.isEmpty((CharSequence) className)) {
            Intent intent = new Intent();
            intent.setClassName(context, className);//要跳转的activity的包括路径的名字
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//为activity建立新的task
            context.startActivity(intent);
        }
    }


    private void openLotteryNotice(String lotNo) {
        Intent intent;
        // jczq and jclq use the football notice screen, and every other number the history list.
        // The title is the lottery name plus a fixed suffix.
        if ("jczq".equals(lotNo)) {
            intent = new Intent(context, NoticeZqMainActivity.class);
        } else if ("jclq".equals(lotNo)) {
            intent = new Intent(context, NoticeZqMainActivity.class);
        } else {
            intent = new Intent(context, NoticeHistoryActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isTurnInApp", true);
        intent.putExtra("lotNo", lotNo);

        intent.putExtra("title", lotteryManager.getLotteryName(lotNo) + "历史开奖");
        context.startActivity(intent);
    }

    /**
     * 打开玩法技巧
     *
     * @param lotteryCode
     */
    public void openPlaySkill(String lotteryCode) {
        // Opens with isTurnInApp true, unlike openPlayDescription.
        String lotteryName = lotteryManager.getLotteryNameWithFallback(lotteryCode, false);
        Intent intent = new Intent(context, PlaySkillLotteryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isTurnInApp", true);
        intent.putExtra("lotName", lotteryName);
        intent.putExtra("lotNo", lotteryCode);
        context.startActivity(intent);
    }

    /**
     * 打开玩法声明
     *
     * @param lotNo
     */
    public void openPlayDescription(String lotNo) {
        // An unknown number gives an empty fileName, which is still passed on.
        String fileName = playDescFileName(lotNo);
        String bFileName = lotteryManager.getLotteryName(lotNo);
        Intent playDesctionIntent = new Intent(context, PlayDescriptionActivity.class);
        playDesctionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        playDesctionIntent.putExtra("isTurnInApp", false);
        playDesctionIntent.putExtra("fileName", fileName);
        playDesctionIntent.putExtra("title", bFileName + "玩法说明");
        context.startActivity(playDesctionIntent);
    }

    /**
     * 获取玩法声明文件名字
     *
     * @param lotNo
     */
    public static String playDescFileName(String lotNo) {
        String fileName = "";
        // Checks run in order, so the K3 family test wins over the explicit numbers below. An
        // unmatched number gives an empty string.
        if (LotteryTypeUtil.isK3(lotNo)) {
            //快3统一跳转到同一个页面
            fileName = "setting_help_center_lottery_kind_k3.html";
        } else if ("2007".equals(lotNo) || "2006".equals(lotNo) || "2800".equals(lotNo)||"2801".equals(lotNo) || "2802".equals(lotNo) || "2803".equals(lotNo) || "2804".equals(lotNo)||"2806".equals(lotNo)||"2805".equals(lotNo)) {
            //11选5统一跳转同一个页面
            fileName = "setting_help_center_lottery_kind_11x5.html";
        } else if ("1001".equals(lotNo)) {
            //双色球
            fileName = "setting_help_center_lottery_kind_ssq.html";
        } else if ("2001".equals(lotNo)) {//大乐透
            fileName = "setting_help_center_lottery_kind_lotto.html";
        } else if (LotteryTypeUtil.isJczq(lotNo)) {//竞彩足球
            fileName = "setting_help_center_lottery_kind_jczq.html";
        } else if ("2009".equals(lotNo)) {//快乐扑克
            fileName = "setting_help_center_lottery_kind_klpk.html";
        } else if ("1007".equals(lotNo)) {
            fileName = "setting_help_center_lottery_kind_cqssc.html";
        } else if ("1013".equals(lotNo) ||"1014".equals(lotNo)) {
            fileName = "setting_help_center_lottery_kind_ssc.html";
        } else if ("1805".equals(lotNo)) {
            fileName = "setting_help_center_lottery_kind_newjc10f.html";
        } else if ("1804".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
            fileName = "setting_help_center_lottery_kind_jc10f.html";
        } else if ("1002".equals(lotNo)) {//福彩3D
            fileName = "setting_help_center_lottery_kind_fc3d.html";
        } else if ("2002".equals(lotNo)) {//排列3
            fileName = "setting_help_center_lottery_kind_pl3.html";
        } else if ("2003".equals(lotNo)) {//排列5
            fileName = "setting_help_center_lottery_kind_pl5.html";
        } else if ("2004".equals(lotNo)) {//七星彩
            fileName = "setting_help_center_lottery_kind_qxc.html";
        } else if ("1003".equals(lotNo)) {//七乐彩
            fileName = "setting_help_center_lottery_kind_qlc.html";
        } else if("4001".equals(lotNo)){ //足彩14场
            fileName = "setting_help_center_lottery_kind_sfc.html";
        } else if("4002".equals(lotNo)){ //足彩任选9
            fileName = "setting_help_center_lottery_kind_rx9.html";
        } else if(LotteryTypeUtil.isJclq(lotNo)){ //篮球
            fileName = "setting_help_center_lottery_kind_lq.html";
        } else if (LotteryTypeUtil.isBjdc(lotNo)) {
            if("5006".equals(lotNo)) {
                fileName = "setting_help_center_lottery_kind_sfgg.html";
            } else {
                fileName = "setting_help_center_lottery_kind_bd.html";
            }
        } else if("3012".equals(lotNo) || "3013".equals(lotNo)){
            fileName = "setting_help_center_lottery_kind_eurocup.html";
        }
        return fileName;
    }

    /**
     * 打开本地的玩法说明页面，并带上已保存的投注数据
     */
    private void openGameWebView(String lotNo, String selectedIndex, boolean isValreDex, boolean isPass) {
        try {
            Intent intent = new Intent(context, ActionDetailActivity.class);

            // 5006 is used as the key directly; any other lotNo is collapsed by normalizeLotNo, so
            // family members share saved data.
            String lotName = selectedIndex;
            if (!"5006".equals(selectedIndex)) {
                lotName = normalizeLotNo(lotNo);
            }
            // Saved bet data comes from the cache file first, and from preferences only when that
            // is empty; it is then URL-encoded as UTF-8.
            String jsonBetNumInfo = FileUtil.getCacheString(context, lotName + "lottery_game_data");
            if (TextUtils.isEmpty(jsonBetNumInfo)) {
                jsonBetNumInfo = shellRW.getString("addInfo", lotName + "lottery_game_data", "");
            }
            if (!TextUtils.isEmpty(jsonBetNumInfo)) {
                try {
                    jsonBetNumInfo = URLEncoder.encode(jsonBetNumInfo, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                jsonBetNumInfo = "";
            }
            String happyPoker = shellRW.getString("addInfo", lotName + "leXuanShoworHideKey", "");
            intent.putExtra("linkUrl", getAssetUrl(lotName));

            String h5PlayExplainParams;
            // isGold is 1 for gold, 2 for pass play and 0 otherwise, as buildH5ExplainParam
            // expects.
            if (isValreDex) {
                //如果是金象福利
                h5PlayExplainParams = buildH5ExplainParam(1, lotName, jsonBetNumInfo, happyPoker);
            } else {
                if (isPass) {
                    h5PlayExplainParams = buildH5ExplainParam(2, lotName, jsonBetNumInfo, happyPoker);
                } else {
                    h5PlayExplainParams = buildH5ExplainParam(0, lotName, jsonBetNumInfo, happyPoker);
                }
            }

            intent.putExtra("lotNo", lotName);
            intent.putExtra("h5PlayExplainParam", h5PlayExplainParams);
            intent.putExtra("isLoadLocalHtml", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a per-family suffix to Constants.cpktBaseUrl. Family checks come before explicit
     * numbers, and unmatched numbers give an empty string.
     */
    public static String getCpktUrl(String lotNo) {
        String linkUrl = "";
        if (LotteryTypeUtil.isK3(lotNo)) {
            linkUrl = Constants.cpktBaseUrl + "cpkt_k3";
        } else if ("2007".equals(lotNo) || "2006".equals(lotNo) || "2800".equals(lotNo)||"2801".equals(lotNo) || "2802".equals(lotNo) || "2803".equals(lotNo) ||"2804".equals(lotNo)|| "2806".equals(lotNo)|| "2805".equals(lotNo)) {
            linkUrl = Constants.cpktBaseUrl + "cpkt_11x5";
        } else if ("1001".equals(lotNo)) {//双色球
            linkUrl = Constants.cpktBaseUrl + "cpkt_1001";
        } else if ("2001".equals(lotNo)) {//大乐透
            linkUrl = Constants.cpktBaseUrl + "cpkt_2001";
        } else if (LotteryTypeUtil.isJczq(lotNo)) {//竞彩足球
            linkUrl = Constants.cpktBaseUrl + "cpkt_zq&lotno=jczq";
        } else if ("2009".equals(lotNo)) {//快乐扑克
            linkUrl = Constants.cpktBaseUrl + "cpkt_klpk";
        } else if ("1007".equals(lotNo) || "1013".equals(lotNo) || "1014".equals(lotNo)) { //时时彩
            linkUrl = Constants.cpktBaseUrl + "cpkt_ssc";
        } else if ("1804".equals(lotNo) || "1806".equals(lotNo) ||
                "1807".equals(lotNo) || "1805".equals(lotNo)) {
            linkUrl = Constants.cpktBaseUrl + "cpkt_kl10";
        } else if ("1002".equals(lotNo)) {//福彩3D
            linkUrl = Constants.cpktBaseUrl + "cpkt_1002";
        } else if ("2002".equals(lotNo)) {//排列3
            linkUrl = Constants.cpktBaseUrl + "cpkt_2002";
        } else if ("2003".equals(lotNo)) {//排列5
            linkUrl = Constants.cpktBaseUrl + "cpkt_2003";
            //七星彩
        } else if ("2004".equals(lotNo)) {
            linkUrl = Constants.cpktBaseUrl + "cpkt_2004";
            //七乐彩
        } else if ("1003".equals(lotNo)) {
            linkUrl = Constants.cpktBaseUrl + "cpkt_1003";
        } else if ("4002".equals(lotNo)){ //足彩任选9
            linkUrl = Constants.cpktBaseUrl + "cpkt_zq&lotno=4002";
        } else if ("4001".equals(lotNo)){ //足彩
            linkUrl = Constants.cpktBaseUrl + "cpkt_zq&lotno=4001";
        } else if (LotteryTypeUtil.isJclq(lotNo)) { //篮球
            linkUrl = Constants.cpktBaseUrl + "cpkt_lq";
        } else if(LotteryTypeUtil.isBjdc(lotNo)) {
            if("5006".equals(lotNo)) {
                linkUrl = Constants.cpktBaseUrl + "cpkt_zq&lotno=sfgg";
            } else {
                linkUrl = Constants.cpktBaseUrl + "cpkt_zq&lotno=bjdc";
            }
        }

        return linkUrl;
    }

    /**
     * Maps families to bundled HTML pages under the asset folder. Unlike getCpktUrl, it also
     * covers gq and 3012/3013, and unmatched numbers give empty.
     */
    public static String getAssetUrl(String lotNo) {
        String linkUrl = "";
        if (LotteryTypeUtil.isK3(lotNo)) {
            linkUrl = "file:///android_asset/assetslottery/" + "kuai3/index.html";
        } else if ("2007".equals(lotNo) || "2006".equals(lotNo) || "2800".equals(lotNo)||"2801".equals(lotNo) || "2802".equals(lotNo) || "2803".equals(lotNo) ||"2804".equals(lotNo)|| "2806".equals(lotNo)|| "2805".equals(lotNo)) {
            linkUrl = "file:///android_asset/assetslottery/" + "11xuan5/index.html";
        } else if ("1001".equals(lotNo)) {//双色球
            linkUrl = "file:///android_asset/assetslottery/" + "doubleColor/index.html";

        } else if ("2001".equals(lotNo)) { //大乐透
            linkUrl = "file:///android_asset/assetslottery/" + "daletou/index.html";

        } else if (LotteryTypeUtil.isJczq(lotNo)) { //竞彩足球
            linkUrl = "file:///android_asset/assetslottery/" + "jczq/index.html";
        } else if ("2009".equals(lotNo)) {//快乐扑克
            linkUrl = "file:///android_asset/assetslottery/" + "kuailepuke/index.html";
        } else if ("1007".equals(lotNo) || "1013".equals(lotNo) || "1014".equals(lotNo)){ //时时彩
            linkUrl = "file:///android_asset/assetslottery/" + "ssc/index.html";
        } else if ("1804".equals(lotNo) || "1806".equals(lotNo) ||
                "1807".equals(lotNo) || "1805".equals(lotNo)) {
            linkUrl = "file:///android_asset/assetslottery/" + "kuaile10/index.html";
        } else if ("1002".equals(lotNo)) {//福彩3D
            linkUrl = "file:///android_asset/assetslottery/" + "fucai3D/index.html";
        } else if ("2002".equals(lotNo)) {//排列3
            linkUrl = "file:///android_asset/assetslottery/" + "pai3/index.html";
        } else if ("2003".equals(lotNo)) {//排列5
            linkUrl = "file:///android_asset/assetslottery/" + "pai5/index.html";
            //七星彩
        } else if ("2004".equals(lotNo)){
            linkUrl = "file:///android_asset/assetslottery/" + "qixingcai/index.html";
            //七乐彩
        } else if ("1003".equals(lotNo)){
            linkUrl = "file:///android_asset/assetslottery/" + "qilecai/index.html";
        } else if("4002".equals(lotNo)){ //任选9
            linkUrl = "file:///android_asset/assetslottery/" + "renxuan9/index.html";
        } else if("4001".equals(lotNo)){ //足彩
            linkUrl = "file:///android_asset/assetslottery/" + "zq14/index.html";
        } else if(LotteryTypeUtil.isJclq(lotNo)){ //篮球
            linkUrl = "file:///android_asset/assetslottery/" + "jclq/index.html";
        } else if(LotteryTypeUtil.isBjdc(lotNo)){
            if("5006".equals(lotNo)) {
                linkUrl = "file:///android_asset/assetslottery/" + "sfgg/index.html";
            } else {
                linkUrl = "file:///android_asset/assetslottery/" + "bjdc/index.html";
            }
        } else if ("gq".equals(lotNo)){
            linkUrl = "file:///android_asset/assetslottery/" + "gunqiu/index.html";
        } else if ("3012".equals(lotNo) || "3013".equals(lotNo)) {
            linkUrl = "file:///android_asset/assetslottery/" + "worldcup/index.html";
        }
        return linkUrl;
    }

    /**
     * 拼接h5Play属性参数串
     *
     * @param type         0 所有彩种, 1 跳转到金象彩种的界面, 2 胜负过关彩种
     * @param lotteryType  彩种
     * @param passHtml     已保存的投注内容
     * @param happyPokerJs 快乐扑克的是否已经选中
     * @return
     */
    public static String buildH5ExplainParam(int type, String lotteryType, String passHtml, String happyPokerJs) {
        // Any JSON failure gives an empty string.
        String explainJson = "";
        try {
            JSONObject h5PlayJson = new JSONObject();
            h5PlayJson.put("isGold", type);
            h5PlayJson.put("lotSeries", lotteryType);
            h5PlayJson.put("passHtml", passHtml);
            h5PlayJson.put("happyPlay", happyPokerJs);
            explainJson = h5PlayJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return explainJson;
    }

    /**
     * 奖金排序
     *
     * @param order
     * @param data
     */
    public static void sortPrizes(boolean order, List<PrizeInfoBean> data) {
        // Sorts the list in place with the ascending or descending batch-code comparator; null is
        // ignored.
        if (data == null) {
            return;
        }
        if (order) { //升序
            Collections.sort(data, new BatchCodeAscComparator());
        } else { //降序
            Collections.sort(data, new BatchCodeDescComparator());
        }
    }
    /**
     * Same behavior as sortPrizes.
     */
    public static void applyShowMiss(boolean order, List<PrizeInfoBean> data) { sortPrizes(order, data); }

    /**
     * 保存走势收藏偏好设置值
     *
     * @param lotNo
     * @param isCollectOrder
     */
    public void saveChartSetting(String lotNo, boolean isCollectOrder) {
        shellRW.putBoolean("chart_settings", lotNo, isCollectOrder);
    }
    /**
     * Same write as saveChartSetting.
     */
    public void saveShowMiss(String lotNo, boolean isCollectOrder) { saveChartSetting(lotNo, isCollectOrder); }

    /**
     * 获取走势收藏偏好设置值
     *
     * @param lotNo
     * @return
     */
    public boolean getChartSetting(String lotNo) {
        // Defaults to false when nothing has been saved.
        return shellRW.getBoolean("chart_settings", lotNo, false);
    }

    /**
     * 按保存的偏好设置对奖金列表排序
     *
     * @param lotNo 彩种编号
     * @param data  列表数据
     */
    public void sortPrizesBySetting(String lotNo, List<PrizeInfoBean> data) {
        boolean isCollectOrder = getChartSetting(lotNo);
        sortPrizes(isCollectOrder, data);
    }
    /**
     * Same behavior as sortPrizesBySetting.
     */
    public void processPrizeList(String lotNo, List<PrizeInfoBean> data) { sortPrizesBySetting(lotNo, data); }

    /**
     * 格式化钱数显示，长度不超过8位时按千分位显示，否则以亿为单位
     *
     * @param balance
     * @return
     */
    public String formatMoneyAmount(String balance) {
        // Strings of up to eight characters are grouped in threes from the right: "1234567"
        // reversed is "7654321", the groups "765,", "432," and "1" make "765,432,1", and reversing
        // gives "1,234,567". A trailing comma from an exact multiple of three is removed, so
        // "123456" gives "123,456". Longer strings become hundred millions with two decimals:
        // "123456789" rounds 123.456789 to 123 and gives "1.23亿". Failures give empty.
        try {
            if (balance.length() <= 8) {
                StringBuilder stringBuilder = new StringBuilder(balance);
                String reverse = stringBuilder.reverse().toString(); // 先将字符串颠倒顺序
                String grouped = "";

                for (int i = 0; i < reverse.length(); i++) {
                    if (i * 3 + 3 > reverse.length()) {
                        grouped += reverse.substring(i * 3, reverse.length());
                        break;
                    }
                    grouped += reverse.substring(i * 3, i * 3 + 3) + ",";
                }
                if (grouped.endsWith(",")) {
                    grouped = grouped.substring(0, grouped.length() - 1);
                }
                // 最后再将顺序反转过来
                return new StringBuilder(grouped).reverse().toString();
            } else {
                Double amount = Double.valueOf(balance);
                return Double.valueOf((Math.round(amount / 1000000)) / 100.0).toString() + "亿";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void closeRechargeActivities() {
        // Walks the tracked activities from last to first and finishes each RechargeActivity. A
        // successful recharge returns RESULT_OK, with orderId attached when fromJd is set and
        // orderId is non-empty; an unsuccessful one returns RESULT_CANCELED.
        List<Activity> activities = qmcActivityManager.getActivities();
        if (activities != null) {
            Activity activity;
            for (int i = activities.size() - 1; i >= 0; i--) {
                activity = activities.get(i);
                if(activity != null) {
                    String currName = activity.getComponentName().getClassName();
                    if ("com.briderel.recharge.acitivity.RechargeActivity".equals(currName)) {
                        RechargeActivity rename = (RechargeActivity) activity;
                        if (rename.rechargeSuccess) {
                            if (rename.fromJd && !TextUtils.isEmpty(rename.orderId)) {
                                Intent it = new Intent();
                                it.putExtra("orderId", rename.orderId);
                                rename.setResult(Activity.RESULT_OK, it);
                            } else {
                                rename.setResult(Activity.RESULT_OK);
                            }
                            rename.finish();
                        } else {
                            rename.setResult(Activity.RESULT_CANCELED);
                            rename.finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * 增加试机号
     * @param lotNo 福彩3D时才显示
     * @param linearLayout 布局
     * @param trialNums 逗号分隔的号码
     */
    public static void showTrialNumber(String lotNo, LinearLayout linearLayout, String trialNums, Context context) {
        // Only 1002 with non-empty numbers adds a line, and "1,2,3" is shown as "1  2  3".
        if("1002".equals(lotNo)) {
            if(!TextUtils.isEmpty(trialNums)) {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//layoutParams：该控件的布局参数
                textView.setText("  试机号:" + formatTrialNumber(trialNums));
                textView.setTextSize(14);
                textView.setTextColor(context.getResources().getColor(R.color.gray2));
                linearLayout.addView(textView, linearLayoutParams);
            }
        }
    }

    /**
     * 打开客服
     */
    public void openCustomerService(Context context, UserBean userBean) {
        try {
            // source.vipLevel comes from the online level. A non-numeric level throws inside the
            // inner try, which also skips setUserInfoToYsf. The service page title is the app name
            // plus a suffix.
            ConsultSource source = new ConsultSource("1", context.getResources().getString(R.string.app_name), null);
            source.productDetail = null;
            if(userBean != null) {
                try {
                    if(!TextUtils.isEmpty(userBean.getUserAccountBean().getOnlineLevel())) {
                        source.vipLevel = Integer.valueOf(userBean.getUserAccountBean().getOnlineLevel());
                    }
                    setUserInfoToYsf(userBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Unicorn.openServiceActivity(context, customerServiceTitle(context), source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same behavior as openCustomerService.
     */
    public void openOnlineService(Context context, UserBean userBean) { openCustomerService(context, userBean); }

    private void setUserInfoToYsf(UserBean user) {
        YSFUserInfo userInfo = new YSFUserInfo();
        // userId and the userno entry both take getUserno. The JSON array carries the real-name
        // status and the account name, with the other fields left empty.
        userInfo.userId = user.getUserno();
        userInfo.data = buildUserInfoArray("",
                "", "", realNameStatus(user),
                "","", user.getUserAccountBean().getName(), user.getUserno(), "").toJSONString();
        Unicorn.setUserInfo(userInfo);
    }

    private String realNameStatus(UserBean user) {
        return isRealNameChecked(user)? "已认证": "未认证";
    }

    private boolean isRealNameChecked(UserBean user) {
        return user != null && user.getUserAccountBean() != null &&"1".equals(user.getUserAccountBean().getIsNameCheck());
    }

    private JSONArray buildUserInfoArray(String realName, String mobilePhone, String email, String realNameAuth, String level, String liuShui, String userName, String userNo, String userIdentity) {
        JSONArray array = new JSONArray();
        //放置所有参数
        array.add(buildUserInfoItem("real_name", realName, false, -1, null, null));
        array.add(buildUserInfoItem("mobile_phone", mobilePhone, false, -1, null, null));
        array.add(buildUserInfoItem("email", email, false, -1, null, null));
        array.add(buildUserInfoItem("real_name_auth", realNameAuth, false, 0, "实名认证", null));
        array.add(buildUserInfoItem("user_name", userName, false, 3, "真实姓名", null));
        array.add(buildUserInfoItem("userno", userNo, false, 4, "用户编号", null));
        array.add(buildUserInfoItem("productName", CommonUtil.getProductName(context), false, 6, "产品名称", null));
        return array;
    }

    private com.alibaba.fastjson.JSONObject buildUserInfoItem(String key, Object value, boolean hidden, int index, String label, String href) {
        com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject();
        o.put("key", key);
        o.put("value", value);

        // Optional attributes are added only when set, so hidden false, a negative index, or an
        // empty label or href leaves that key out.
        if (hidden) {
            o.put("hidden", true);
        }

        if (index >= 0) {
            o.put("index", index);
        }

        if (!TextUtils.isEmpty(label)) {
            o.put("label", label);
        }

        if (!TextUtils.isEmpty(href)) {
            o.put("href", href);
        }

        return o;
    }

    private static String customerServiceTitle(Context context) {
        return context.getResources().getString(R.string.app_name) + "客服";
    }

    public static String formatTrialNumber(String number) {
        return number.replace(",", "  ");
    }

    /**
     * Collapses football, basketball and single-match numbers to jczq, jclq and bjdc; every other
     * number passes through unchanged.
     */
    public static String normalizeLotNo(String lotNo) {
        try{
            if (LotteryTypeUtil.isJczq(lotNo)) {
                lotNo = "jczq";
            } else if (LotteryTypeUtil.isJclq(lotNo)) {
                lotNo = "jclq";
            } else if (LotteryTypeUtil.isBjdc(lotNo)) {
                lotNo = "bjdc";
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return lotNo;
    }

    /**
     * 打开开奖公告相关页面
     * @param openNoticeIndex
     * @param lottryNoStr
     */
    public void openNoticeActivity(int openNoticeIndex, String lottryNoStr, String currentBatchCode, boolean isNotFromNotice, boolean isValreDex) {
        Intent intent = new Intent();
        // The first group opens HighLotteryHistoryQuery, and the second opens the chart with
        // currentBatchCode. The three match families and 4001/4002 open the notice screens, and
        // isDanGuan is added only for football when isNotFromNotice is true. lotNo, index and
        // valreDex are added in every case.
        if (LotteryTypeUtil.isK3(lottryNoStr) || "2007".equals(lottryNoStr) || "2006".equals(lottryNoStr) || "2800".equals(lottryNoStr)||"2801".equals(lottryNoStr) || "2802".equals(lottryNoStr) || "2009".equals(lottryNoStr) || "1007".equals(lottryNoStr) || "1013".equals(lottryNoStr) || "1014".equals(lottryNoStr) ||
                "1002".equals(lottryNoStr)|| "2002".equals(lottryNoStr) || "2003".equals(lottryNoStr) || "2004".equals(lottryNoStr)  || "2803".equals(lottryNoStr) || "2804".equals(lottryNoStr) || "2806".equals(lottryNoStr) ||"2805".equals(lottryNoStr)) {
            //开奖公告历史信息
            intent.setClass(context, HighLotteryHistoryQuery.class);

        } else if ("1001".equals(lottryNoStr) || "2001".equals(lottryNoStr) || "1804".equals(lottryNoStr) || "1805".equals(lottryNoStr) || "1806".equals(lottryNoStr) || "1807".equals(lottryNoStr) || "1003".equals(lottryNoStr)) {
            //开奖公告走势
            intent.setClass(context, DigitalNoticeChartActivity.class);
            intent.putExtra("currentBatchCode", currentBatchCode);
        } else if (LotteryTypeUtil.isJczq(lottryNoStr)) {
            //开奖公告（竞彩足球）
            intent.setClass(context, NoticeZqMainActivity.class);
            intent.putExtra("isNotFromNotice", true);
            if (isNotFromNotice) {
                intent.putExtra("isDanGuan",true);
            }
        } else if (LotteryTypeUtil.isJclq(lottryNoStr)) {
            // 开奖公告(竞彩篮球)
            intent.setClass(context, NoticeZqMainActivity.class);
            intent.putExtra("isNotFromNotice", true);
        }else if (LotteryTypeUtil.isBjdc(lottryNoStr)) {
            //开奖公告（北京单场）
            intent.setClass(context, NoticeZqMainActivity.class);
            intent.putExtra("isNotFromNotice", true);
        } else if ("4001".equals(lottryNoStr) || "4002".equals(lottryNoStr)) {
            intent.setClass(context, NoticeHistoryActivity.class);
            intent.putExtra("isNotFromNotice", true);
        }
        intent.putExtra("lotNo", lottryNoStr);
        intent.putExtra("index", openNoticeIndex);
        intent.putExtra("valreDex",isValreDex);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 组装网络状态JSON
     *
     * @param lotNo 彩种编号
     * @return
     */
    public String buildNetStateJson(String lotNo, String netResult) {
        // Produces a JSON object with type and netState; if a put fails, whatever was already
        // added is still returned.
        JSONObject netJson = new JSONObject();
        try {
            netJson.put("type", lotNo);
            netJson.put("netState", netResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netJson.toString();
    }
    public String buildAppSetJsParam(String lotNo, String netResult) { return buildNetStateJson(lotNo, netResult); }

    /**
     * 设置View背景、宽高及间距(LinearLayout.LayoutParams)，间距按dp换算
     *
     * @param view
     * @param context
     * @param resId
     * @param charW
     * @param charH
     * @param marginL
     * @param marginT
     * @param marginR
     * @param marginB
     */
    public static void setViewBackgroundAndMargin(View view, Context context, int resId, int charW, int charH, int marginL, int marginT, int marginR, int marginB) {
        // charW and charH are used as pixels while the margins are converted from dp. The view
        // must already hold LinearLayout.LayoutParams.
        view.setBackgroundResource(resId);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
        linearLayoutParams.height = charH;
        linearLayoutParams.width = charW;
        marginL = UiUtils.dpToPx(marginL, context);
        marginT = UiUtils.dpToPx(marginT, context);
        marginR = UiUtils.dpToPx(marginR, context);
        marginB = UiUtils.dpToPx(marginB, context);
        linearLayoutParams.setMargins(marginL, marginT, marginR, marginB);
        view.setLayoutParams(linearLayoutParams);
    }

    /**
     * 设置View宽高及间距(LinearLayout.LayoutParams)，均按dp换算
     *
     * @param context
     * @param charW
     * @param charH
     * @param marginL
     * @param marginT
     * @param marginR
     * @param marginB
     */
    public static void setViewSizeAndMargin(View view, int charW, int charH, Context context, int marginL, int marginT, int marginR, int marginB) {
        // Unlike setViewBackgroundAndMargin, width and height are converted from dp as well.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
        linearLayoutParams.height = UiUtils.dpToPx(charH, context);
        linearLayoutParams.width = UiUtils.dpToPx(charW, context);
        marginL = UiUtils.dpToPx(marginL, context);
        marginT = UiUtils.dpToPx(marginT, context);
        marginR = UiUtils.dpToPx(marginR, context);
        marginB = UiUtils.dpToPx(marginB, context);
        linearLayoutParams.setMargins(marginL, marginT, marginR, marginB);
        view.setLayoutParams(linearLayoutParams);
    }

    /**
     * 判断字符串中是否含有数字
     * @param str
     * @return
     */
    public static boolean matchesDigits(String str) {
        // matches() must cover the whole string and "." stops at line breaks, so "ab3" is true but
        // any text containing a newline returns false.
        Pattern pattern = Pattern.compile(".*\\d+.*");
        Matcher matcher = pattern.matcher(str);
        if (!matcher.matches()) {
            return false;
        }
        return true;

    }

    /*
     判断是否11选5
     */
    public static boolean isElevenXuan5(String lotNo) {
        return LotteryTypeUtil.isElevenSelectFive(lotNo);
    }
    public static boolean getTrendChartBet(String lotNo) { return isElevenXuan5(lotNo); }

    /**
     * 通用判断微信是否安装业务类
     * 
     * @param context
     * @return
     */
    public static boolean isWeChatInstalled(Context context) {
        // Scans the installed packages for one fixed package name; a null list gives false.
        boolean result = false;
        PackageManager packageManager  = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if(packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if(packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return result;
    }

    public boolean checkCouponMaxLimit(Context context, BetAndGiftPojo orderPojo, String belowLimitedMin, String touzhuNum) {
        // Only orders with a coupon are checked. Type 1013 needs at least two bets; otherwise a
        // maxLimited above belowLimitedMin fails. Each failure shows a toast. A parse failure is
        // printed and leaves the result true.
        boolean result = true;
        try {
            if (!TextUtils.isEmpty(orderPojo.getCouponId())) {
                if ("1013".equals(orderPojo.getCouponType()) && Integer.valueOf(touzhuNum) < 2) {//该类优惠券要求2注及以上
                    ToastUtil.showToastMessage(context, "不满足优惠券使用条件");
                    result = false;
                } else if (orderPojo.getMaxLimited() > Integer.valueOf(belowLimitedMin)) {//优惠券使用限制
                    ToastUtil.showToast(context, "不满足优惠券使用条件", Toast.LENGTH_SHORT);
                    result = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    public boolean isBetAmountValid(Context context, BetAndGiftPojo orderPojo, String belowLimitedMin, String touzhuNum) { return checkCouponMaxLimit(context, orderPojo, belowLimitedMin, touzhuNum); }
    public boolean checkBetEnable(Context context, BetAndGiftPojo orderPojo, String belowLimitedMin, String touzhuNum) { return checkCouponMaxLimit(context, orderPojo, belowLimitedMin, touzhuNum); }

    /**
     * 检测彩金是否满足支付条件
     * @param orderPojo
     * @param goldNum
     * @param orderPrizeAmount
     * @return
     */
    public boolean checkArgumentEnough(BetAndGiftPojo orderPojo, String goldNum, String orderPrizeAmount) {
        // With a coupon argument, the gold plus the argument must reach the order amount, so "8"
        // plus 2.0 against "10" passes. Without one, the gold alone must reach it. Parse failures
        // give false.
        boolean result = true;
        try {
            if (CommonUtil.hasCouponArgument(orderPojo)) {
                if (Double.valueOf(goldNum) + orderPojo.getArgument() < Double.valueOf(orderPrizeAmount)) {
                    return false;
                }
            } else if (Double.valueOf(goldNum) < Double.valueOf(orderPrizeAmount)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
    public boolean isBalanceEnough(BetAndGiftPojo orderPojo, String goldNum, String orderPrizeAmount) { return checkArgumentEnough(orderPojo, goldNum, orderPrizeAmount); }

    public MsgInfoBean getMsgInfoCache(){
        MsgInfoBean msgInfoBean = new MsgInfoBean();
        try {
            // Returns an empty bean when nothing is cached or parsing throws.
            String msgInfo = shellRW.getString("addInfo", "msgInfoKey", "");
            if (!TextUtils.isEmpty(msgInfo)) {
                msgInfoBean = JsonUtils.parseObjectByKey("msgInfo",msgInfo, MsgInfoBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msgInfoBean;
    }
    public MsgInfoBean getCommonConfig() { return getMsgInfoCache(); }

    public boolean getAdvertSwitch() {
        // Defaults to true when unset, and toggleViewVisibility hides the view while it is true.
        return shellRW.getBoolean("addInfo", "advertSwichFlag", true);
    }
    public boolean isMarketingHidden() { return getAdvertSwitch(); }
    public boolean shouldHideMarketing() { return getAdvertSwitch(); }

    public void toggleViewVisibility(View view) {
        if(getAdvertSwitch()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    private static String buildRadarUrl(String item, String params, String radarId) {
        // Signs params with a fixed key appended, through CommonUtil.sign, then adds the source,
        // safe and radarId parameters.
        return Constants.animLiveBaseUrl + item + "&sign=" + CommonUtil.sign(params + "&key=YOUR_SIGN_KEY") + "&source=client&safe=true&radarId=" + radarId;
    }

    public static void setupWorldCupButton(Context context, View entryRoot, View worldCupView, JCCurrentScoreDataBean historyData,BrowserPopupWindow footballTextView,String homeTeam) {
        try {
            // Hidden when there is no data, when all three parsed values are empty, or when
            // parsing fails. Otherwise the view is shown and its click listener gets the three
            // values and the popup window.
            if(historyData == null || TextUtils.isEmpty(historyData.getQmcWorldCupUrl())) {
                worldCupView.setVisibility(View.GONE);
            } else {
                ExternalBrowserBroadcastBean bean = JsonUtils.parseObject(historyData.getQmcWorldCupUrl(), ExternalBrowserBroadcastBean.class);
                String worldCupFirstName = bean.getWorldCupUrlFirst();
                String worldCupUrlFirst = bean.getWorldCupUrlSecond();
                String worldCupUrlSecond = bean.getWorldCupUrlThird();
                if(TextUtils.isEmpty(worldCupFirstName) && TextUtils.isEmpty(worldCupUrlFirst) && TextUtils.isEmpty(worldCupUrlSecond)) {
                    worldCupView.setVisibility(View.GONE);
                } else {
                    worldCupView.setVisibility(View.VISIBLE);
                    worldCupView.setOnClickListener(new ViewClickListener(footballTextView,entryRoot,context,worldCupFirstName,worldCupUrlFirst,worldCupUrlSecond,homeTeam));
                }

            }
        } catch (Exception e) {
            worldCupView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * No NEW_TASK flag is added, so the context should be an Activity.
     */
    public static void openAnimationLive(Context context, String lotNo, String rateId, String radarId) {
        try {
            Intent intent = new Intent(context, ActionDetailActivity.class);
            intent.putExtra("linkUrl", buildAnimationLiveUrl(lotNo, rateId, radarId, context));
            intent.putExtra("isShouldOverrideUrlLoading", true);
            intent.putExtra("actionTitle","动画直播");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String buildAnimationLiveUrl(String lotNo, String rateId, String radarId, Context context) {
        String linkUrl = "";
        try {
            // Type jz covers football and gq, zc covers 4001, and bd covers everything else. The
            // value and product fields are signed, and clientLogin=true is appended. Failures
            // return empty.
            if (LotteryTypeUtil.isJczq(lotNo) || "gq".equals(lotNo)) {
                linkUrl = buildRadarUrl("type=jz&newType=noWeek&value=" + rateId + "&productName=" + CommonUtil.getProductName(context), "jz=" + rateId + "&p=qmcai", radarId);
            } else if ("4001".equals(lotNo)) {
                linkUrl = buildRadarUrl("type=zc&newType=noWeek&value=" + rateId + "&productName=" + CommonUtil.getProductName(context), "zc=" + rateId + "&p=qmcai", radarId);
            } else {
                linkUrl = buildRadarUrl("type=bd&newType=noWeek&value=" + rateId + "&productName=" + CommonUtil.getProductName(context), "bd=" + rateId + "&p=qmcai", radarId);
            }

            linkUrl += "&clientLogin=true";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkUrl;
    }
    public static String buildLiveUrl(String lotNo, String rateId, String radarId, Context context) { return buildAnimationLiveUrl(lotNo, rateId, radarId, context); }

    public void showWorldCupDialog(ConfirmPopup dialog, View intentFromView, boolean isUrl, String title, String content, String btn1) {
        // With isUrl false the dialog is configured but not shown. The button texts are set after
        // show.
        dialog.setTwoButtonMode(true);
        dialog.setTopAndPromptString(title,content);
        if(isUrl) {
            dialog.show(intentFromView);
            dialog.setOkText(btn1);
            dialog.setCancelText("");
        }
        dialog.setCallback(new NoopAlertDialogListener(this));
    }

    class MsgReadTask extends AsyncTask<String, Integer, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... arg0) {
            return doRequest(arg0);
        }

        @Override
        protected void onPostExecute(ReturnBean returnBean) {
            onResult(returnBean);
        }

        /**
         * Fetches the alert messages for the first id and parses them; a missing interface, an
         * empty reply or a failure gives null. onResult does nothing here.
         */
        protected ReturnBean doRequest(String... messageIds) {
            if(httpCommonInterface != null) {
                try{
                    String alertPopupInfo = httpCommonInterface.queryAlertMessages(messageIds[0]);
                    if (!TextUtils.isEmpty(alertPopupInfo)) {
                        ReturnBean returnBean = JsonUtils.parseObject(alertPopupInfo, ReturnBean.class);
                        return returnBean;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        protected void onResult(ReturnBean returnBean) {
        }
    }

    private void handleUpdateResponse(ReturnBean returnBean) {
        List<Activity> activities = qmcActivityManager.getActivities();
        // Prompts on the most recently tracked activity when there is one, and falls back to the
        // injected context otherwise.
        Context context = activities.isEmpty() ? this.context : activities.get(activities.size() - 1);
        try {
            UpdateResponse updateResponse = JsonUtils.parseObject(returnBean.getResult(), UpdateResponse.class);
            if (updateResponse != null) {
                // Tag 0 hands the response to UpdateAgent to prompt the user; any other tag shows
                // an up-to-date toast.
                if ("0".equals(updateResponse.getTag())) {//tag:0    有新版本
                    UpdateAgent.setUpdateResponse(updateResponse);
                    UpdateAgent.update(context);
                } else {
                    ToastUtil.showToast(context, "当前已是最新版本");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 以推送方式静默下载指定地址的新安装包
    public static void silentUpdatePush (String url, Context context) {
        try {
            // Builds an update response for url with an empty checksum and the pushDown type, then
            // starts a silent update.
            UpdateResponse updateResponse = new UpdateResponse();
            updateResponse.setCurrentVersion(Constants.versionName);
            updateResponse.setDownLoadUrl(url);
            updateResponse.setMd5Str("");
            updateResponse.setDownloadType("pushDown");
            updateResponse.setUpdateContext("修复已知BUG \n（目前您处于非Wi-Fi网络环境，请谨慎下载）");
            UpdateAgent.setUpdateResponse(updateResponse);
            UpdateAgent.silentUpdate(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示带按钮对话框
     * @param dialog
     * @param intentFromView
     * @param alertMsgInfo
     */
    public void showAlertPopup(Context context, View intentFromView, ConfirmPopup dialog, AlertMsgBean alertMsgInfo, boolean isModify) {
        // alertMsgInfo must be non-null, since its title is read first. An empty button name falls
        // back to a default label.
        dialog.setOutsideTouchable(true);
        dialog.setTopAndPromptString(alertMsgInfo.getTitle(), alertMsgInfo.getContent());
        dialog.setContext(context);
        dialog.show(intentFromView);
        if(alertMsgInfo != null && !TextUtils.isEmpty(alertMsgInfo.getButtonName())) {
            dialog.setOkText(alertMsgInfo.getButtonName());
        } else {
            dialog.setOkText("我知道了");
        }
        dialog.setCallback(new AlertMsgClickCallback(this,isModify,alertMsgInfo,context));
    }
    public void showTextPop(Context context, View intentFromView, ConfirmPopup dialog, AlertMsgBean alertMsgInfo, boolean isModify) { showAlertPopup(context, intentFromView, dialog, alertMsgInfo, isModify); }

    /**
     * 显示带图片对话框
     * @param imagePopWindow
     * @param intentFromView
     * @param alertMsgInfo
     */
    public void showAlertImagePopup(Context context, View intentFromView, ImagePopup imagePopWindow, AlertMsgBean alertMsgInfo, boolean isModify) {
        // Shows nothing unless the picture is already cached; saveAlertMsgs starts those
        // downloads.
        if(popWindowImgManager.isPopImageCached(alertMsgInfo.getPictureUrl())) {
            imagePopWindow.setContext(context);
            imagePopWindow.setOutsideTouchable(true);
            imagePopWindow.setImageUrl(alertMsgInfo.getPictureUrl());
            imagePopWindow.show(intentFromView);
            imagePopWindow.setCallback(new ImageDialogCallback(this,isModify,alertMsgInfo,context));
        }
    }
    public void showImagePop(Context context, View intentFromView, ImagePopup imagePopWindow, AlertMsgBean alertMsgInfo, boolean isModify) { showAlertImagePopup(context, intentFromView, imagePopWindow, alertMsgInfo, isModify); }

    /**
     * 显示图文对话框
     * @param imageTextPopWindow
     * @param intentFromView
     * @param alertMsgInfo
     */
    public void showAlertImageTextPopup(Context context, View intentFromView, ImageTextPopup imageTextPopWindow, AlertMsgBean alertMsgInfo, boolean isModify) {
        // Same cache condition as the image popup.
        if(popWindowImgManager.isPopImageCached(alertMsgInfo.getPictureUrl())) {
            imageTextPopWindow.setContext(context);
            imageTextPopWindow.setOutsideTouchable(true);
            imageTextPopWindow.setWordsAndBottomText(alertMsgInfo.getContent(), alertMsgInfo.getButtonName());
            imageTextPopWindow.setImageUrl(alertMsgInfo.getPictureUrl());
            imageTextPopWindow.show(intentFromView);
            imageTextPopWindow.setCallback(new ImageTextDialogCallback(this,isModify,alertMsgInfo,context));
        }
    }
    public void showAlertDialogPop(Context context, View intentFromView, ImageTextPopup imageTextPopWindow, AlertMsgBean alertMsgInfo, boolean isModify) { showAlertImageTextPopup(context, intentFromView, imageTextPopWindow, alertMsgInfo, isModify); }

    void recordPopClick(Context context, AlertMsgBean alertMsgInfo,String area,String type) {
        try {
            // URLs containing http are URL-encoded. The event value is id, area, type and url
            // joined with commas.
            String url= alertMsgInfo.getUrl();
            if(url.contains("http")){
                url = URLEncoder.encode(alertMsgInfo.getUrl(),"UTF-8");
                StatisticsHelper.trackEventWithValue(context, "gy_tc", alertMsgInfo.getId()+","+area+","+type+","+url);
            }else{
                StatisticsHelper.trackEventWithValue(context, "gy_tc", alertMsgInfo.getId()+","+area+","+type+","+alertMsgInfo.getUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理浮层点击
     * @param context
     * @param alertMsgInfo
     */
    public void handleAlertMsg(Context context, AlertMsgBean alertMsgInfo) {
        if(alertMsgInfo != null) {
            boolean isModify = false;
            // Any modify flag other than "0" marks this location as read with "1" and fetches the
            // message, so showAlertIfNeeded will not show it again.
            if(!"0".equals(alertMsgInfo.getModifyFlag())) {
                isModify = true;
            }
            if(isModify) {
                shellRW.putString("popInfoState", alertMsgInfo.getLocation()+"MsgState", "1");
                fetchAlertMsg(alertMsgInfo.getId());
            }
            handleAlertClick(context,alertMsgInfo);
            recordPopClick(context,alertMsgInfo,"floatImage","clickbox");
        }
    }

    void handleAlertClick(Context context,AlertMsgBean alertMsgInfo) {
        try {
            if(alertMsgInfo != null && !TextUtils.isEmpty(alertMsgInfo.getUrl())) {
                // http links open through openUrl. The notification link opens the app-management
                // settings only while notifications are not permitted. Any other value goes to
                // MainActivity as a push page.
                if(alertMsgInfo.getUrl().contains("http")){
                    openUrl(context,alertMsgInfo.getUrl());
                }else if(Constants.notificationUrl.equals(alertMsgInfo.getUrl())){
                    if(!isOpPermitted(context,OP_POST_NOTIFICATION)){
                        Intent intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
                        context.startActivity(intent);
                    }
                }else{
                    openMainWithPush(alertMsgInfo);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 按位置显示浮层（用于业务层显示）
     * @param currentActivity
     * @param intentFromView
     * @param dialog
     * @param imagePopWindow
     * @param imageTextPopWindow
     */
    public void showAlertIfNeeded(String position, Context currentActivity, View intentFromView, ConfirmPopup dialog, ImagePopup imagePopWindow, ImageTextPopup imageTextPopWindow) {
        try {
            // Picks the first message for this position with business type "1". It is shown only
            // when that location's stored state is "0", since the default is "1", and a
            // notification link is skipped once notifications are permitted. Types 0, 1 and 2
            // choose the text, image and image-text popups.
            String alertMsgInfos = shellRW.getString("popInfoState", "alertPopMsg", "");
            if(!TextUtils.isEmpty(alertMsgInfos)) {
                List<AlertMsgBean> alertMsgInfoList = JsonUtils.parseListByKey(alertMsgInfos, AlertMsgBean.class,Constants.alertMsgKey);
                if(alertMsgInfoList != null && alertMsgInfoList.size() != 0) {
                    AlertMsgBean alertMsgInfo = null;
                    for (AlertMsgBean msgInfo : alertMsgInfoList) {
                        if(position.equals(msgInfo.getLocation())&& "1".equals(msgInfo.getBusinType())) {
                            alertMsgInfo = msgInfo;
                            break;
                        }
                    }
                    if(alertMsgInfo != null && "0".equals(shellRW.getString("popInfoState",alertMsgInfo.getLocation()+ "MsgState","1"))) {
                        if(shouldSkipAlert(currentActivity,alertMsgInfo))
                            return;

                        boolean isModify = false;
                        if(!"0".equals(alertMsgInfo.getModifyFlag())) {
                            isModify = true;
                        }
                        if("0".equals(alertMsgInfo.getType())) {
                            showAlertPopup(currentActivity,intentFromView,dialog,alertMsgInfo,isModify);
                        } else if("1".equals(alertMsgInfo.getType())) {
                            showAlertImagePopup(currentActivity,intentFromView,imagePopWindow,alertMsgInfo,isModify);
                        } else if ("2".equals(alertMsgInfo.getType())) {
                            showAlertImageTextPopup(currentActivity,intentFromView,imageTextPopWindow,alertMsgInfo,isModify);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void showActivityPopup(String position, Context currentActivity, View intentFromView, ConfirmPopup dialog, ImagePopup imagePopWindow, ImageTextPopup imageTextPopWindow) { showAlertIfNeeded(position, currentActivity, intentFromView, dialog, imagePopWindow, imageTextPopWindow); }

    /**
     * 显示中奖浮层（用于业务层显示）
     * @param currentActivity
     * @param intentFromView
     * @param dg
     */
    public boolean showPrizePop(Context currentActivity, View intentFromView, PrizePopupView dg) {
        try {
            String alertMsgInfos = shellRW.getString("popInfoState", "alertPopMsg", "");
            if(!TextUtils.isEmpty(alertMsgInfos)) {
                List<AlertPrizeMsgBean> alertMsgInfoList = JsonUtils.parseListByKey(alertMsgInfos, AlertPrizeMsgBean.class, Constants.alertPrizeMsgKey);
                if(alertMsgInfoList == null||alertMsgInfoList.size() == 0) {
                    return false;
                }
                AlertPrizeMsgBean alertPrizeMsgBean = null;
                // Only the first prize entry is used. It is shown when BuyHallPrizeMsgState is
                // "0", and the method returns true only when it is shown.
                alertPrizeMsgBean = alertMsgInfoList.get(0);
                if(alertPrizeMsgBean != null){
                    String alertPrinzeMsg = shellRW.getString("popInfoState","BuyHallPrizeMsgState","1");
                    if("0".equals(alertPrinzeMsg)) {
                        dg.show(intentFromView, currentActivity, alertPrizeMsgBean.getContent(), alertPrizeMsgBean.getPrizeTotal());
                        return true;
                    }
                }else{
                    return false;
                }
            }
        } catch (Exception e) {
            e. printStackTrace();
        }
        return false;
    }

    /**
     * 保存中奖浮层的Hasread值
     * @param alertPrizeInfos
     */
    public void saveHasreadPrizeState(String alertPrizeInfos) {
        // Stores the first entry's hasread value; an empty list or empty value leaves the state
        // unchanged.
        List<AlertPrizeMsgBean> alertMsgInfoList = JsonUtils.parseListByKey(alertPrizeInfos, AlertPrizeMsgBean.class, Constants.alertPrizeMsgKey);
        if(alertMsgInfoList == null || alertMsgInfoList.size() == 0 || TextUtils.isEmpty(alertMsgInfoList.get(0).getHasread()))
            return;
        shellRW.putString("popInfoState", "BuyHallPrizeMsgState", alertMsgInfoList.get(0).getHasread());
    }

    /**
     * 保存浮层信息并预加载图片
     * @param alertMsgInfos
     */
    public void saveAlertMsgs(String alertMsgInfos) {
        // The raw JSON is stored before parsing, so showAlertIfNeeded can read it even if parsing
        // here fails. Each location's hasread value becomes its state, pictures of non-text types
        // are queued for download, and the prize state is saved last.
        shellRW.putString("popInfoState", "alertPopMsg", alertMsgInfos);
        try {
            List<AlertMsgBean> alertMsgInfoList = JsonUtils.parseListByKey(alertMsgInfos, AlertMsgBean.class,Constants.alertMsgKey);
            if(alertMsgInfoList != null && alertMsgInfoList.size() != 0) {
                List<String> photoImgUrls = new ArrayList<>();
                for (AlertMsgBean msgInfo : alertMsgInfoList) {
                    if(!TextUtils.isEmpty(msgInfo.getLocation()) && !TextUtils.isEmpty(msgInfo.getHasread())) {
                        shellRW.putString("popInfoState", msgInfo.getLocation()+"MsgState", msgInfo.getHasread());
                    }
                    if(!TextUtils.isEmpty(msgInfo.getPictureUrl()) && !"0".equals(msgInfo.getType())) {
                        photoImgUrls.add(msgInfo.getPictureUrl());
                    }
                }
                if(photoImgUrls.size() != 0) {
                    popWindowImgManager.downloadMissingPopImages(photoImgUrls);
                }
            }
            saveHasreadPrizeState(alertMsgInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void handleNotice(String alertMsgInfos) { saveAlertMsgs(alertMsgInfos); }

    /**
     * 保存免密设置
     * @param userBean
     */
    public void saveFreeSecretSettings(UserBean userBean) {
        if(userBean.getUserAccountBean() != null) {
            FreeAmtBean freeAmtBean = userBean.getUserAccountBean().getFreePwdAmt();
            if(freeAmtBean != null) {
                String currentFreeSetting = freeAmtBean.getFreePwdAmtCash();
                if(!TextUtils.isEmpty(currentFreeSetting)) {
                    // The cash limit is stored divided by 100 with integer division, so "5050"
                    // gives "50"; the gold limit is stored unchanged.
                    shellRW.putString("freeSecret", "currentFreeSetting", String.valueOf(Integer.valueOf(currentFreeSetting) / 100));
                }
                String currentGoldFreeSetting = freeAmtBean.getFreePwdAmtGold();
                if(!TextUtils.isEmpty(currentGoldFreeSetting)) {
                    shellRW.putString("freeSecret", "currentGoldFreeSetting", String.valueOf(Integer.valueOf(currentGoldFreeSetting)));
                }
            }
        }
    }

    /**
     * 判断银行信息是否填写完整
     * @param userBean
     * @return true 表示信息不完整
     */
    public boolean needBindUserInfo(UserBean userBean) {
        // True when any of bank name, bank number, name or certificate id is null or empty.
        // getUserAccountBean must be non-null.
        return userBean.getUserAccountBean().getBankName() == null || "".equals(userBean.getUserAccountBean().getBankName())
                || userBean.getUserAccountBean().getBankNo() == null || "".equals(userBean.getUserAccountBean().getBankNo())
                || userBean.getUserAccountBean().getName() == null || "".equals(userBean.getUserAccountBean().getName())
                || userBean.getUserAccountBean().getCertId() == null || "".equals(userBean.getUserAccountBean().getCertId());
    }
    public boolean isBankInfoIncomplete(UserBean userBean) { return needBindUserInfo(userBean); }

    /**
     * 浮层指向通知设置且通知权限已打开时返回true
     * @param context
     * @return
     */
    public boolean shouldSkipAlert(Context context,AlertMsgBean alertMsgInfo) {
        try {
            if(Constants.notificationUrl.equals(alertMsgInfo.getUrl())){
                if(isOpPermitted(context,OP_POST_NOTIFICATION)){
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isOpPermitted(Context context, int op) {
        try {
            // Below KITKAT there is no app-op check, so the answer is true.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
                return true;
            }

            String pkg = context.getApplicationContext().getPackageName();
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Class cls = ops.getClass();
            Class[] methodType = new Class[]{int.class,int.class,String.class};
            Object[] method = new Object[]{op,Binder.getCallingUid(),pkg};
            try {
                // Calls checkOpNoThrow(op, uid, package) by reflection. The method returns false
                // only when that call succeeds with a mode other than MODE_ALLOWED; a non-Integer
                // result or any failure counts as permitted.
                Method checkOp = cls.getDeclaredMethod("checkOpNoThrow",methodType);
                Object result = checkOp.invoke(ops,method);
                if(!(result instanceof Integer) || ((Integer) result).intValue() == AppOpsManager.MODE_ALLOWED){
                    return true;
                }else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 带上浮层链接打开主页
     * @param alertMsgInfo
     */
    private void openMainWithPush(AlertMsgBean alertMsgInfo) {
        try {
            Intent intent = new Intent(context, MainActivity.class);
            // The same url goes into pushPage and pushValue. REORDER_TO_FRONT brings an existing
            // MainActivity forward instead of stacking another one.
            intent.putExtra("pushPage",alertMsgInfo.getUrl());
            intent.putExtra("pushValue",alertMsgInfo.getUrl());
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetchAlertMsg(String itemId) {
        // Each call runs a new MsgReadTask, and its result reaches the empty onResult.
        new MsgReadTask().execute(itemId);
    }

    /**
     * 在活动页中打开链接
     * @param context
     * @param skipTo
     */
    public static void openActivityLink(Context context, String skipTo){
        try{
            // An empty skipTo opens nothing.
            if (!TextUtils.isEmpty(skipTo)) {
                Intent intentGoOut = new Intent();
                intentGoOut.putExtra("linkUrl", skipTo);
                intentGoOut.putExtra("isHideBtn", true);
                intentGoOut.putExtra("actionTitle", "活动");
                intentGoOut.putExtra("isCanGoBack",true);
                intentGoOut.setClass(context, ActionDetailActivity.class);
                context.startActivity(intentGoOut);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 组装客户端的开奖公告彩种编号
     *
     * @param lotNo 彩种编号
     * @return
     */
    public static String getLotteryNoForBet(String lotNo) {
        String thisLotNo = "";
        // bjdc maps to 5001, 4001 and 4002 both map to 4001, and jczq maps to 3006; anything else
        // gives empty.
        if ("bjdc".equals(lotNo)) {
            thisLotNo = "5001";
        } else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
            thisLotNo = "4001";
        } else if("jczq".equals(lotNo)){
            thisLotNo = "3006";
        }
        return thisLotNo;
    }

    /**
     * 根据彩种id获取该彩种helpFile
     *
     * @param lotNo
     * @return
     */
    public static String goldHelpFile(String lotNo) {

        String helpFileText = "";

        // Checks run in order, and an unmatched number gives an empty name.
        if ("1009".equals(lotNo)) {
            helpFileText = "gold_lottery_kind_k3.html";
        } else if (LotteryTypeUtil.isElevenSelectFive(lotNo)) {
            helpFileText = "gold_lottery_kind_11x5.html";
        } else if ("1001".equals(lotNo)) {
            helpFileText = "gold_lottery_kind_ssq.html";
        } else if ("2009".equals(lotNo)) {
            helpFileText = "gold_lottery_kind_klpk.html";
        } else if ("1804".equals(lotNo)) {
            helpFileText = "gold_lottery_kind_jc10f.html";
        } else if ("2001".equals(lotNo)) {
            helpFileText = "gold_lottery_kind_lotto.html";
        } else if (LotteryTypeUtil.isJczq(lotNo)) {
            helpFileText = "gold_lottery_kind_jczq.html";
        } else if (LotteryTypeUtil.isJclq(lotNo)) {
            helpFileText = "gold_lottery_kind_lq.html";
        } else if ("1007".equals(lotNo)) {
            helpFileText = "gold_lottery_kind_cqssc.html";
        }
        return helpFileText;
    }

    /**
     * 判断是否隐藏时时彩的投注号码：期号末两位不小于97或不大于23时隐藏
     *
     * @param currentPeriod
     * @return
     */
    public static boolean isFastBatch(String thisLotNo, String currentPeriod) {
        try {
            // Only for 1007: the last two period digits at 97 or above, or 23 or below, give true,
            // so a period ending 01 is true and one ending 50 is false. A period shorter than two
            // characters or with a non-numeric ending is caught and gives false.
            if ("1007".equals(thisLotNo) && !TextUtils.isEmpty(currentPeriod)) {
                int position = Integer.valueOf(currentPeriod.substring(currentPeriod.length() - 2, currentPeriod.length()));
                if (position >= 97 || position <= 23) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public static boolean isShortInterval(String thisLotNo, String currentPeriod) { return isFastBatch(thisLotNo, currentPeriod); }

    public Bitmap decodeBase64Bitmap(String imageBitString) {
        Bitmap decodeImage = null;
        try {
            // Invalid Base64 throws IllegalArgumentException, which is caught and gives null;
            // undecodable bytes make decodeByteArray return null.
            byte[] decode = Base64.decode(imageBitString, Base64.DEFAULT);
            decodeImage = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeImage;
    }
    public Bitmap decodeImage(String imageBitString) { return decodeBase64Bitmap(imageBitString); }
    public Bitmap stringToBitmap(String imageBitString) { return decodeBase64Bitmap(imageBitString); }

    public Bitmap decodeResourceBitmap(Context context, int resId) {
        Bitmap decodeImage = null;
        try {
            decodeImage = BitmapFactory.decodeResource(context.getResources(), resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeImage;
    }
    public Bitmap loadDrawableImage(Context context, int resId) { return decodeResourceBitmap(context, resId); }
    public Bitmap getBitmapFromResource(Context context, int resId) { return decodeResourceBitmap(context, resId); }

    public static void toggleKeyboard(Context context) {
        try {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput with HIDE_NOT_ALWAYS flips the keyboard, so it can also show it when
            // it is hidden.
            if (manager.isActive()) {
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 收藏过的赛事ID
     *
     * @param lott_series
     * @param event_ids
     */
    public void addEventIds(String lott_series, String event_ids) {
        try {
            // Each id re-reads the stored list, so duplicates within one call are skipped too.
            // Once 40 ids are stored, the method returns and later ids are dropped.
            if (!TextUtils.isEmpty(lott_series) && !TextUtils.isEmpty(event_ids)) {
                String event_idsTemp[] = event_ids.split(",");
                for (int iIds = 0; iIds < event_idsTemp.length; iIds++) {
                    String event_id = event_idsTemp[iIds];
                    String value = shellRW.getString("addInfo", "event" + lott_series, "");
                    String temp[] = value.split(",");
                    boolean isNotSave = false;
                    for (int i = 0; i < temp.length; i++) {
                        if (temp[i].equals(event_id)) {
                            isNotSave = true;
                            break;
                        }

                    }
                    if (!isNotSave) {
                        if (temp.length >= 40) {  //限制只保存40个
                            return;
                        }
                        setDataForKey("event" + lott_series, event_id);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void recordMatchEvent(String lott_series, String event_ids) { addEventIds(lott_series, event_ids); }
    public void uploadBetMatches(String lott_series, String event_ids) { addEventIds(lott_series, event_ids); }

    /**
     * Appends "," plus text when the key already exists in addInfo; otherwise the value starts as
     * text.
     */
    private void setDataForKey(String key, String text) {
        String string = "";
        Map<String, ?> map = shellRW.getAll2("addInfo");
        if (map.containsKey(key)) {
            String content = shellRW.getString("addInfo", key, "");
            string = content + "," + text;
        } else {
            string = text;
        }
        shellRW.putString("addInfo", key, string);
    }

    public void handleDirectionPay(Activity currentActivity, String betType, String params, int requestCode) {
        try {
            // isDirectionPay pays an existing order and isPropsDirectionPay recharges with a gift;
            // any other type does nothing.
            if ("isDirectionPay".equals(betType)) {
                startDirectPay(currentActivity, params, requestCode);
            } else if ("isPropsDirectionPay".equals(betType))  {
                startRechargeWithGift(currentActivity, params, betType, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startDirectPay(Activity currentActivity, String params, int requestCode) {
        try {
            if (!TextUtils.isEmpty(params)) {
                // params is Base64 of an encrypted UTF-8 JSON payload that CommonUtil.decrypt
                // opens. A failure anywhere is printed and nothing opens.
                byte[] ProBytes = CommonUtil.decrypt(Base64.decode(params, Base64.DEFAULT));
                String str_tt = new String(ProBytes, "utf-8");
                H5DirectionPayBean h5 = JsonUtils.parseObject(str_tt, H5DirectionPayBean.class);

                BetAndGiftPojo pojo = new BetAndGiftPojo();
                pojo.setAmount(h5.getAmount());
                try {
                    // A non-numeric one-bet amount is printed and leaves amt unset, while the rest
                    // continues.
                    pojo.setAmt(Integer.valueOf(h5.getOneAmount()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                pojo.setBatchcode(h5.getBatchCode());

                if (!TextUtils.isEmpty(h5.getEncPassword())) {
                    pojo.setEncPassword(h5.getEncPassword());
                }
                if (!TextUtils.isEmpty(h5.getUserNo())) {
                    pojo.setUserno(h5.getUserNo());
                } else {
                    // Falls back to the stored userno when the payload has none.
                    pojo.setUserno(shellRW.getString("addInfo", "userno", ""));
                }

                if (!TextUtils.isEmpty(h5.getType())) {
                    pojo.setChaseNumMeal(h5.getType());
                } else {
                    pojo.setChaseNumMeal("");
                }

                pojo.setLotno(h5.getLotNo());
                pojo.setBet_code(h5.getFendaRia());
                pojo.setLotmulti(h5.getMultiple());
                pojo.setOneBeiMoney(h5.getAmt());
                pojo.setPredictMoney(h5.getExpectPrizeAmt());
                pojo.setPrizeOptimizeType(h5.getPrizeOptimizeType());
                pojo.setTrackType(h5.getTrackType());
                pojo.setBatchnum(h5.getNum());
                if(!TextUtils.isEmpty(h5.getCouponsId())) {
                    pojo.setCouponId(h5.getCouponsId());
                }
                if(!TextUtils.isEmpty(h5.getArgument())) {
                    try {
                        pojo.setArgument(Double.valueOf(h5.getArgument()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                String id = h5.getId();
                if (!TextUtils.isEmpty(id)) {
                    pojo.setId(id);
                }

                String type = h5.getType();
                if (!TextUtils.isEmpty(type)) {
                    pojo.setType(type);
                }

                String num = h5.getNum();
                if (!TextUtils.isEmpty(num)) {
                    pojo.setNum(num);
                }

                String orderAmount = h5.getOrderAmount();
                if (!TextUtils.isEmpty(orderAmount)) {
                    pojo.setOrderAmount(orderAmount);
                }

                //保存数据
                numberBasket.setBetAndGift(pojo);

                // The order is saved in numberBasket before the recharge screen opens. An id
                // together with a type marks a chase-order payment, which uses
                // buildTypedBetIntent.
                Intent intent = null;
                if (!TextUtils.isEmpty(pojo.getId()) && !TextUtils.isEmpty(pojo.getType())) { // 追号订单付款
                    intent = buildTypedBetIntent(currentActivity, pojo, h5);
                } else { // 订单跳转
                    intent = buildBetIntent(currentActivity, pojo, h5);
                }

                currentActivity.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Intent buildTypedBetIntent(Activity currentActivity, BetAndGiftPojo pojo, H5DirectionPayBean h5) {
        Intent intent = new Intent(currentActivity, RechargeActivity.class);
        double amountText = 0;
        try {
            // orderAmount is in hundredths, so "1250" gives 12.5 and the label "12.5元"; a parse
            // failure shows "0.0元".
            amountText = Integer.valueOf(pojo.getOrderAmount()) /100.0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("orderAmount", amountText + "元");
        intent.putExtra("isDirectionPay", true);
        intent.putExtra("isH5DirectionPayTurn", true);
        intent.putExtra("rechargeChannel", h5.getRechargeChannel());
        return intent;
    }

    public Intent buildBetIntent(Activity currentActivity, BetAndGiftPojo pojo, H5DirectionPayBean h5) {
        Intent intent;
        intent = new Intent(currentActivity, RechargeActivity.class);
        double amountText = 0;
        try {
            // Converts the amount from hundredths, then subtracts the coupon argument as it is:
            // amount "1000" with argument 2.0 gives "8.0元" and couponAmount "2.0元".
            amountText = Integer.valueOf(h5.getAmount()) /100.0;
            if (CommonUtil.hasCouponArgument(pojo)) {
                amountText = amountText - pojo.getArgument();
                intent.putExtra("couponAmount", pojo.getArgument() + "元");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("orderAmount", amountText + "元");
        intent.putExtra("isDirectionPay", true);
        intent.putExtra("isH5DirectionPayTurn", true);
        intent.putExtra("rechargeChannel", h5.getRechargeChannel());
        return intent;
    }

    public void startRechargeWithGift(Activity currentActivity, String params, String betType, int requestCode) {
        try {
            if (!TextUtils.isEmpty(params)) {
                byte[] ProBytes = CommonUtil.decrypt(Base64.decode(params, Base64.DEFAULT));
                String str_tt = new String(ProBytes, "utf-8");
                H5DirectionPayBean h5 = JsonUtils.parseObject(str_tt, H5DirectionPayBean.class);

                // Same decoding as startDirectPay, but nothing is stored in numberBasket and
                // isDirectionPay is false. gift, buyType and the bet type are forwarded.
                Intent intent = new Intent(currentActivity, RechargeActivity.class);
                double amountText = 0;
                try {
                    amountText = Integer.valueOf(h5.getAmount()) /100.0;
                } catch (Exception e) {
                    e.printStackTrace();
                    amountText = 0;
                }
                intent.putExtra("orderAmount", amountText + "元");
                intent.putExtra("isDirectionPay", false);
                intent.putExtra("isH5DirectionPayTurn", true);
                intent.putExtra("gift", h5.getGift());
                intent.putExtra("buyType", h5.getBuyType());
                intent.putExtra("rechargeRequestType", betType);
                currentActivity.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 冒号前后的文字设置不同颜色
     * @param countText
     * @param giftangle_text
     * @param mcontext
     */
    public static void setTimeColor(String countText,TextView giftangle_text,Context mcontext){
        //取冒号在字符串中位置
        if(!TextUtils.isEmpty(countText)){
            // The ASCII colon is tried before the fullwidth one. Text before the colon and text
            // after it get two different colors, and the colon itself gets neither. Without a
            // colon the text is set plain; empty text changes nothing.
            if(countText.contains(":")){
                int positon = countText.indexOf(":");
                SpannableStringBuilder style=new SpannableStringBuilder(countText);
                style.setSpan(new ForegroundColorSpan(
                        mcontext.getResources().getColor(R.color.jc_xi_data_text)), 0, positon,
                        Spanned.SPAN_COMPOSING);
                style.setSpan(new ForegroundColorSpan(
                        mcontext.getResources().getColor(R.color.high_lottery_countdown_text_color)), positon + 1, countText.length(),
                        Spanned.SPAN_COMPOSING);
                giftangle_text.setText(style);
            }else if(countText.contains("：")){
                int positon = countText.indexOf("：");
                SpannableStringBuilder style=new SpannableStringBuilder(countText);
                style.setSpan(new ForegroundColorSpan(
                        mcontext.getResources().getColor(R.color.jc_xi_data_text)), 0, positon,
                        Spanned.SPAN_COMPOSING);
                style.setSpan(new ForegroundColorSpan(
                        mcontext.getResources().getColor(R.color.high_lottery_countdown_text_color)), positon + 1, countText.length(),
                        Spanned.SPAN_COMPOSING);
                giftangle_text.setText(style);
            }else{
                giftangle_text.setText(countText);
            }
        }
    }

    /**
     * Key prefix for preferences: currentGold in gold mode, current otherwise.
     */
    public String getGoldPrefKey(boolean isGold) {
        String gold = "currentGold";
        if (!isGold) {
            gold = "current";
        }
        return gold;
    }
    /**
     * These three aliases all return getGoldPrefKey's prefix.
     */
    public String getLotteryManager(boolean isGold) { return getGoldPrefKey(isGold); }
    public String getValreDexFlag(boolean isGold) { return getGoldPrefKey(isGold); }
    public String getLotteryType(boolean isGold) { return getGoldPrefKey(isGold); }
}
