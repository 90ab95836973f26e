/*
 * Static helpers for an Android app: decimal arithmetic and money formatting, string masking, MD5
 * hashing, zlib inflation, and UI tasks such as a loading dialog, pay and detail screens, toasts,
 * popups and hiding the keyboard. Many public methods are one-line aliases that delegate to
 * another helper here and behave exactly like it. The loading dialog lives in one static field:
 * showLoading cancels what that field holds before it builds and shows a new dialog, and
 * dismissLoading cancels a dialog only while it shows and a task of this package runs. Several
 * helpers catch every exception, print its trace and fall back to an empty string, null or the
 * unchanged input.
 */
package com.briderel.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.toast.CommonAlertDialog;
import app.toast.ToastUtil;

import com.briderel.R;
import com.briderel.component.ConfirmPopup;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.WeChatPayBean;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

/**
 * 公共工具
 *
 */
public class CommonUtil {

    /**
     * Dialog from the latest showLoading call; each call replaces it and nothing here resets it to
     * null, so it may still point to a dismissed dialog.
     */
    private static ProgressDialog progressDlg;

    /**
     * Null or empty text gives 0.0; anything else goes to Double.parseDouble, so text like "abc"
     * throws NumberFormatException to the caller.
     */
    public static double toDouble(String str) {
        double result = 0.0;
        if ("".equals(str) || str == null) {
            return 0.0;
        }
        result = Double.parseDouble(str);
        return result;
    }

    public static byte[] inflate2(byte[] data) {
        // Decompress the bytes
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(data);

        ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // With no output and a need for more input or a preset dictionary, finished()
                // would never turn true, so this break stops truncated or dictionary-based data
                // from looping forever; what was inflated so far is returned.
                if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    break;
                }
                o.write(buf, 0, i);
            }
            // Only reached when the loop ends normally; if inflate throws, data still holds the
            // input bytes and those are returned.
            data = o.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                o.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        decompresser.end();
        return data;
    }
    public static byte[] decrypt(byte[] data) { return inflate2(data); }

    /**
     * 将字符串转成摘要的十六进制值（不足32位前补0）
     *
     * @param string
     * @return
     */
    public static String md5(String string) {
        if (string == null)
            return "";
        byte[] hash;
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            hash = md.digest();
            // Signum 1 reads the digest as a positive number; toString(16) drops leading zeros, so
            // a digest whose first byte is 0x0F yields 31 hex digits and the loop pads it back to
            // 32.
            BigInteger mBigInterger = new BigInteger(1, hash);
            result = mBigInterger.toString(16);
            while (result.length() < 32) {
                result = "0" + result;
            }
        } catch (Exception e) {
            return "";
        }
        return result;
    }
    /**
     * Only the MD5 hex digest of the input; no key is mixed in.
     */
    public static String sign(String string) { return md5(string); }

    public static String getStackTraceString(Throwable th) {
        if (th == null)
            return "";
        String ret = null;
        try {
            Writer info = new StringWriter();
            PrintWriter printWriter = new PrintWriter(info);
            th.printStackTrace(printWriter);
            Throwable cause = th.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            ret = info.toString();
            printWriter.close();
            info.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Matches the whole string against ASCII digits: "123" is true, "12.5" and "-1" are false, and
     * the empty string is true because * allows zero digits.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public static String getPlaceholder(Context context) {
        return "";
    }
    public static String getProductName(Context context) { return getPlaceholder(context); }

    public static ProgressDialog showLoading(Context context) {
        try {
            // Cancels the previous call's dialog so that only one stays tracked; if it is not
            // cancelled because no task of this package is running, it stays on screen with no
            // reference left here.
            CommonUtil.dismissLoading(progressDlg);
            progressDlg = new ProgressDialog(context, R.style.loading_dialog);
            progressDlg.show();
            progressDlg.setCanceledOnTouchOutside(true);
            View v = CommonUtil.createLoadingView(context);
            // Set after show() so the animated view replaces the content that ProgressDialog
            // installs when it is first shown.
            progressDlg.getWindow().setContentView(v);
            return progressDlg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static ProgressDialog showProgressDialog(Context context) { return showLoading(context); }
    public static ProgressDialog showLoadingDialog(Context context) { return showLoading(context); }

    public static void dismissLoading(ProgressDialog pd) {
        try {
            // Cancels only a non-null dialog that is showing, and only while isAppForeground finds
            // a task of this package; cancel() also fires any cancel listener before dismissing.
            if (pd != null && pd.isShowing()) {
                if (isAppForeground(pd.getContext()))
                    pd.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void dismissDialog(ProgressDialog pd) { dismissLoading(pd); }
    public static void dismissProgressDialog(ProgressDialog pd) { dismissLoading(pd); }

    public static View createLoadingView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.progress_dialog_view, null);
        ImageView imv = (ImageView) v.findViewById(R.id.imageView);
        if (imv != null) {
            // The imageView's background must be an AnimationDrawable or this cast throws;
            // starting it runs the frame animation.
            AnimationDrawable anim = (AnimationDrawable) imv.getBackground();
            anim.start();
        }
        return v;
    }

    /**
     * 是否有本应用的任务在运行
     *
     * @param context
     * @return
     */
    public static boolean isAppForeground(Context context) {
        String packageName = getAppPackageName(context);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // True when any of up to 100 running tasks has a base activity in this package, whichever
        // task is in front; since API 21 this list mainly holds the caller's own tasks.
        List<RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
        for (RunningTaskInfo runningTaskInfo : taskList) {
            if (runningTaskInfo.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean handleNativeAction(Context context, String code, String content) {
        try {
            if (TextUtils.isEmpty(code))
                return false;
            // Only code "1005" is handled: it shows content in a CommonAlertDialog and returns
            // true. Null, empty or any other code, or an exception while showing, gives false.
            if ("1005".equals(code)) {
                CommonAlertDialog cad = CommonAlertDialog.getInstance(context, content);
                cad.show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public static boolean handleErrorCode(Context context, String code, String content) { return handleNativeAction(context, code, content); }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(Date date) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
        // output uses the 24-hour clock and the default time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(date);
    }

    public static void openPayH5(Activity activity, BaseBean baseBean, String _title, String _payType) {
        // baseBean must be a ReturnBean, otherwise this cast throws ClassCastException to the
        // caller; its result is read as JSON holding requestUrl and, for llPay, params.
        ReturnBean reBean = (ReturnBean) baseBean;
        String resultData = reBean.getResult();
        String requestUrl = JsonUtils.extractString("requestUrl", resultData);
        String reqData = "";
        if ("llPay".equals(_payType)) {
            reqData = JsonUtils.extractString("params", resultData);
        }
        Intent _intent = new Intent();
        _intent.setClassName(activity, "com.briderel.activity.information.CommonH5LoadActivity");
        _intent.putExtra("isCanGoBack", false);
        _intent.putExtra("linkUrl", requestUrl);
        _intent.putExtra("actionTitle", _title);
        _intent.putExtra("payType", _payType);
        if ("llPay".equals(_payType)) {
            _intent.putExtra("reqData", reqData);
        }
        activity.startActivityForResult(_intent, 1004);
    }

    public static void openActionDetail(Activity activity, BaseBean baseBean, String _title, String payType) {
        try {
            ReturnBean reBean = (ReturnBean) baseBean;
            String resultData = reBean.getResult();
            String linkUrl = "";
            // linkUrl comes from htmlResult for alipayPlus or qqPayPlus and from the parsed
            // WeChatPayBean's prepayUrl for wechatPayQianHaiH5; for any other type it stays empty.
            if ("alipayPlus".equals(payType) || "qqPayPlus".equals(payType)) {
                linkUrl = JsonUtils.extractString("htmlResult", resultData);
            } else if ("wechatPayQianHaiH5".equals(payType)) {
                WeChatPayBean tempBean = JsonUtils.parseObject(resultData, WeChatPayBean.class);
                String referer = tempBean.getReferer();
                linkUrl = tempBean.getPrepayUrl();
            }
            Intent _intent = new Intent();
            _intent.setClassName(activity, "com.briderel.activity.information.ActionDetailActivity");
            _intent.putExtra("isCanGoBack", false);
            _intent.putExtra("linkUrl", linkUrl);
            _intent.putExtra("actionTitle", _title);
            _intent.putExtra("urlType", payType);
            activity.startActivityForResult(_intent, 1004);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(Context context, String url) {
        // Nothing is opened: the string is only shown as a toast, which is all that showToast and
        // showMessage do as well.
        ToastUtil.showToast(context, url);
    }
    public static void showToast(Context context, String message) { openUrl(context, message); }
    public static void showMessage(Context context, String message) { openUrl(context, message); }

    /**********************
     * check if has money coupon
     *******************************/
    public static boolean hasValidCoupon(BetAndGiftPojo betAndGiftPojo) {
        boolean isHas = false;
        // True only for a non-null pojo with a non-empty coupon id and an argument above zero; an
        // id with argument 0 gives false. The three aliases below return the same.
        if (betAndGiftPojo != null && !TextUtils.isEmpty(betAndGiftPojo.getCouponId())) {
            if (betAndGiftPojo.getArgument() > 0)
                isHas = true;
        }
        return isHas;
    }
    public static boolean hasCouponArgument(BetAndGiftPojo betAndGiftPojo) { return hasValidCoupon(betAndGiftPojo); }
    public static boolean hasCouponDeduction(BetAndGiftPojo betAndGiftPojo) { return hasValidCoupon(betAndGiftPojo); }
    public static boolean isCouponUsed(BetAndGiftPojo betAndGiftPojo) { return hasValidCoupon(betAndGiftPojo); }

    /**********************
     * 显示营销内容（文字或图片）
     *******************************/
    public static void showMarketContent(Context context, List<MarketBean> marketBeanList, TextView marketContentTv, ImageView marketContentImg) {
        if (marketBeanList != null) {
            for (MarketBean marketBean : marketBeanList) {
                if (marketBean != null) {
                    // Type "0" shows content parsed as HTML in the text view, type "1" loads url
                    // into the image view with Picasso, and other types are skipped; a later bean
                    // of the same type overwrites the earlier one.
                    if ("0".equals(marketBean.getType())) {
                        if (!TextUtils.isEmpty(marketBean.getContent())) {
                            marketContentTv.setText(Html.fromHtml(marketBean.getContent()));
                            marketContentTv.setVisibility(View.VISIBLE);
                        } else {
                            // Empty content, like an empty url below, ends the whole method, so
                            // beans later in the list are not shown.
                            return;
                        }
                    } else if ("1".equals(marketBean.getType())) {
                        if (!TextUtils.isEmpty(marketBean.getUrl())) {
                            Picasso.with(context).load(marketBean.getUrl()).into(marketContentImg);
                            marketContentImg.setVisibility(View.VISIBLE);
                        } else {
                            return;
                        }
                    }
                }
            }
        }
    }

    public static void showConfirmDialog(
            View parentView,
            ConfirmPopup pop,
            String topString,
            String rightString,
            String okString,
            boolean isCancelVisible,
            boolean watchLayoutWidth) {
        // Nothing happens when rightString is null or empty; otherwise the popup is configured,
        // shown, and given a callback that ignores every button and dismissal.
        boolean isShouldShow = !TextUtils.isEmpty(rightString);
        if (isShouldShow) {
            pop.setTwoButtonMode(isCancelVisible);
            pop.setTopAndPromptString(topString, rightString);
            pop.show(parentView);
            pop.setOkText(okString);
            if (watchLayoutWidth)
                pop.watchLayoutWidth();
            pop.setCallback(new EmptyDialogListener());
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() without arguments is true when any view is the input method's current target;
        // the keyboard is then hidden using the application window's token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }
    public static void hideSoftInput(View view) { hideKeyboard(view); }

    /**
     * 点击后短暂禁用控件，防止重复点击
     */
    public static void preventRepeatClick(final View view) {
        // Disabled for 1000 ms; a second call within that time does not extend it, because the
        // first posted runnable still re-enables the view on schedule.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }

    public static int getScreenWidth(Context context) {
        return UiUtils.getScreenWidth(context);
    }

    public static String toColorText(String str, String color) {
        return LotteryHelper.colorText(str, color);
    }

    public static String maskPhone(String phone) {
        String result = phone;
        try {
            // Keeps the first 3 and last 4 characters with length minus 7 stars between them:
            // "12345678901" becomes "123****8901". A 7-character string comes back unchanged, and
            // shorter, empty or null input is returned as given.
            if (!TextUtils.isEmpty(phone) && phone.length() >= 7) {
                result = phone.substring(0, 3);
                for (int i = 0; i < phone.length() - 7; i++) {
                    result += "*";
                }
                result += phone.substring(phone.length() - 4);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
    public static String maskNumber(String phone) { return maskPhone(phone); }

    public static String maskString(String origin, int startLimit, int endLimit) {
        String result = origin;
        int limit = startLimit + endLimit;
        try {
            // Keeps startLimit leading and endLimit trailing characters, so "ABCDEFGH" with 2 and
            // 2 becomes "AB****GH"; input shorter than their sum is returned as is.
            if (!TextUtils.isEmpty(origin) && origin.length() >= limit) {
                result = origin.substring(0, startLimit);
                for (int i = 0; i < origin.length() - limit; i++) {
                    result += "*";
                }
                result += origin.substring(origin.length() - endLimit);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when substring rejects the limits, for example a negative startLimit, giving
            // an empty string.
            result = "";
        }
        return result;
    }

    public static String formatAmount(String amount){
        String result = "";
        try {
            // Groups thousands and rounds half-even to a whole number: "1234567.8" gives
            // "1,234,568" where the default locale groups with a comma. Null or non-numeric text
            // gives an empty string.
            DecimalFormat df = new DecimalFormat(",###");
            result = df.format(Double.parseDouble(amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isActivityRunning(Context ctx, Class<?> activityClass) {
        Intent activityIntent = new Intent(ctx, activityClass);
        ComponentName cn = activityIntent.resolveActivity(ctx.getPackageManager());
        if (cn != null) {
            ActivityManager am = (ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the 10 most recent tasks are checked, and only their base activity must match;
            // the same activity higher in a task's stack does not count.
            List<RunningTaskInfo> tasks = am.getRunningTasks(10);

            for (RunningTaskInfo task : tasks) {
                if (task.baseActivity.equals(cn))
                    return true;
            }
        }

        return false;
    }

    /**
     * 2位小数加法
     *
     * @param order
     * @param gift
     * @return
     */
    public static double add2(double order, double gift) {
        // US symbols make the text use a dot, which BigDecimal parses. Each operand is rounded
        // half-even to two places, so 0.1 + 0.2 gives exactly 0.30, returned as 0.3.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        BigDecimal bb1 = new BigDecimal(df.format(order));
        BigDecimal bb2 = new BigDecimal(df.format(gift));
        return bb1.add(bb2).setScale(2, BigDecimal.ROUND_UNNECESSARY).doubleValue();
    }
    /**
     * 2位小数减法
     *
     * @param order
     * @param gift
     * @return
     */
    public static double subtract2(double order, double gift) {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        BigDecimal bb1 = new BigDecimal(df.format(order));
        BigDecimal bb2 = new BigDecimal(df.format(gift));
        // Same rounding as add2: 1.0 minus 0.9 gives 0.10, returned as 0.1 rather than the plain
        // double result 0.09999999999999998.
        return bb1.subtract(bb2).setScale(2, BigDecimal.ROUND_UNNECESSARY).doubleValue();
    }

    /**
     * 2位小数减法
     *
     */
    public static double subtractAll(double d1, double d2, double d3) {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        BigDecimal bb1 = new BigDecimal(df.format(d1));
        BigDecimal bb2 = new BigDecimal(df.format(d2));
        BigDecimal bb3 = new BigDecimal(df.format(d3));
        // Computes d1 - d2 - d3 in that order, each step at scale 2, e.g. 10 - 3.25 - 1.1 gives
        // 5.65.
        return bb1.subtract(bb2).setScale(2, BigDecimal.ROUND_UNNECESSARY).subtract(bb3).setScale(2, BigDecimal.ROUND_UNNECESSARY).doubleValue();
    }

    /**
     * 两位小数乘法
     *
     * @param amount
     * @param perCost
     * @return
     */
    public static double multiply2(double amount, double perCost) {
        // The "#" pattern rounds each operand half-even to a whole number before multiplying, so 3
        // and 2.5 become 3 and 2, giving 6.00; setScale(2) only adds zeros to the integer product.
        DecimalFormat df = new DecimalFormat("#");
        BigDecimal bb1 = new BigDecimal(df.format(amount));
        BigDecimal bb2 = new BigDecimal(df.format(perCost));
        return bb1.multiply(bb2).setScale(2, BigDecimal.ROUND_UNNECESSARY).doubleValue();
    }

    public static String formatDecimal(double value) {
        // No symbols are passed, so the decimal separator follows the default locale; 1234.5 gives
        // "1234.50" where that separator is a dot.
        DecimalFormat df = new DecimalFormat("0.00");
        df.setGroupingUsed(false);
        return df.format(value);
    }

}
