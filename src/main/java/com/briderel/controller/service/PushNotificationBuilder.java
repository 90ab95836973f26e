/*
 * Builds and posts one Android notification for each push message. showNotification sets the icon,
 * sound, vibration and light defaults on a single Notification object, gets a launch intent from
 * buildLaunchIntent, and wraps it in a PendingIntent. It then tries buildCustomView, which chooses
 * a number-ball layout from the lottery code. If that returns false, it falls back to a generic
 * title/text layout. Because the same Notification instance is changed on every call, fields set
 * by an earlier push stay set unless this call overwrites them.
 */
package com.briderel.controller.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.nibbana.classroom.R;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.home.StartActivity;
import com.briderel.constants.AppConfig;
import com.briderel.util.CommonUtil;

import java.util.Random;

public class PushNotificationBuilder {

    /**
     * Both start false and are read only inside showNotification, so call the setters before the
     * push they should affect.
     */
    boolean soundEnabled;
    boolean vibrationEnabled;
    private Context context;

    private Notification notification;
    private NotificationManager notificationManager;

    /**
     * A shared generator seeded with the time. Its values serve as notification ids and
     * PendingIntent request codes.
     */
    private static final Random random = new Random(System.currentTimeMillis());

    public PushNotificationBuilder(Context context) {
        this.context = context;
        this.notification = new Notification();
        // Looks up the system NotificationManager that is used to post every notification.
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    /**
     * These are the eight number slots, in display order. A number at index a goes to
     * numViewIds[a], so more than eight numbers throws ArrayIndexOutOfBounds.
     */
    private int[] numViewIds = {R.id.snumOne, R.id.snumTwo, R.id.snumThree, R.id.snumFour, R.id.snumFive, R.id.snumSix,
            R.id.snumSeven, R.id.sameNumEight};

    /**
     * 设置是否响声
     * @param soundEnabled
     */
    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    /**
     * 设置是否振动
     * @param vibrationEnabled
     */
    public void setVibrationEnabled(boolean vibrationEnabled) {
        this.vibrationEnabled = vibrationEnabled;
    }

    /**
     * 显示消息通知
     *
     * @param title        标题
     * @param text         内容
     * @param type         类型
     * @param pushPage     跳转页面
     * @param lotteryCode  彩票编码
     * @param customMsgCodeJpush  未使用
     */
    public void showNotification(String title, String text, String type, String pushPage,
                                 String lotteryCode, String customMsgCodeJpush) {
        // A lottery code of icon_eurocup picks the eurocup icon, and every other code gets icon_2.
        // The same rule is used again for the small icon in the fallback layouts.
        if ("icon_eurocup".equals(lotteryCode)) {
            notification.icon = com.briderel.R.drawable.eurocup_push_icon;
        } else {
            notification.icon = com.briderel.R.drawable.icon_2;
        }
        // Assigning, rather than OR-ing, clears any sound or vibrate bits left from an earlier
        // call before the flags below add them back.
        notification.defaults = Notification.DEFAULT_LIGHTS;
        if (soundEnabled) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrationEnabled) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        // With auto-cancel, tapping the notification removes it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.when = System.currentTimeMillis();

        // A new random id keeps each push as its own entry instead of replacing the last one. As
        // the request code, it also keeps FLAG_UPDATE_CURRENT from rewriting the extras of another
        // pending notification.
        int notificationId = random.nextInt();

        Intent bindIntent = buildLaunchIntent(type, pushPage, lotteryCode, text, title);

        if (bindIntent != null) {

            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, bindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // When type equals AppConfig.userSource, the fallback shows both title and text. For
            // other types, the fallback layout shows only the text.
            if (AppConfig.userSource.equals(type)) {
                // A true return means buildCustomView has already set contentView and
                // contentIntent, so the generic layout is skipped.
                if(!buildCustomView(title, text, lotteryCode, pendingIntent)){
                    RemoteViews createRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_user_view);
                    createRemoteViews.setTextViewText(com.briderel.R.id.notification_title, title);
                    createRemoteViews.setTextViewText(com.briderel.R.id.notification_text, text);
                    if ("icon_eurocup".equals(lotteryCode)) {//欧洲杯
                        createRemoteViews.setImageViewResource(R.id.notification_small_icon, com.briderel.R.drawable.eurocup_push_icon);
                    } else { //彩票
                        createRemoteViews.setImageViewResource(R.id.notification_small_icon, com.briderel.R.drawable.icon_2);
                    }

                    notification.contentView = createRemoteViews;
                    notification.contentIntent = pendingIntent;
                }
            } else {
                // Only this branch catches exceptions from the fallback build. A failure is
                // printed, and the notification is still posted with whatever content it already
                // has.
                try {
                    if(!buildCustomView(title, text, lotteryCode, pendingIntent)){
                        RemoteViews createRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                        createRemoteViews.setTextViewText(com.briderel.R.id.notification_text, text);
                        if ("icon_eurocup".equals(lotteryCode)) {//欧洲杯
                            createRemoteViews.setImageViewResource(R.id.notification_small_icon, com.briderel.R.drawable.eurocup_push_icon);
                        } else { //彩票
                            createRemoteViews.setImageViewResource(R.id.notification_small_icon, com.briderel.R.drawable.icon_2);
                        }

                        notification.contentView = createRemoteViews;
                        notification.contentIntent = pendingIntent;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 消息通知管理器管理消息
            notificationManager.notify(notificationId, notification);
        }
    }

    //自定义notify，未匹配到彩种或出错时返回false
    private boolean buildCustomView(String title, String text, String lotteryCode, PendingIntent pendingIntent) {
        // A number string that is too short or too long throws here, for example a missing |
        // leaves pushNumbers[1] out of range. The catch returns false and the caller builds the
        // plain layout instead.
        try {
            if ("ssqkj".equals(lotteryCode)) { //自定义双色球notify
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.message_push_ssq_info);
                if (text != null && !"".equals(text.trim())) {

                    // Example: "01,02,03,04,05,06|07" splits into a red part "01,02,03,04,05,06"
                    // and a blue part "07". The six reds fill the slots from snumOne to snumSix,
                    // and 07 goes to snumSeven.
                    String[] pushNumbers = text.split("\\|");

                    if (pushNumbers != null && pushNumbers.length > 0) {

                        String ssqRedBall = pushNumbers[0]; //红色
                        String ssqBlueBall = pushNumbers[1]; //蓝色

                        for (int a = 0; a < ssqRedBall.split(",").length; a++) {
                            remoteViews.setTextViewText(numViewIds[a], ssqRedBall.split(",")[a]);
                        }

                        remoteViews.setTextViewText(R.id.snumSeven, ssqBlueBall);
                    }
                }

                // The title is set even when the text is empty, so the custom layout is still
                // used, just without numbers.
                remoteViews.setTextViewText(com.briderel.R.id.title, title);
                notification.contentView = remoteViews;
                notification.contentIntent = pendingIntent;

            } else if ("dltkj".equals(lotteryCode)) { //自定义大乐透

                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.message_push_dlt_info);

                if (text != null && !"".equals(text.trim())) {
                    // Example: "01,02,03,04,05|06,07" puts five reds in the slots from snumOne to
                    // snumFive. The blue part is split again, so 06 goes to snumSix and 07 to
                    // snumSeven. A blue part without a comma throws and falls back.
                    String[] pushNumbers = text.split("\\|");

                    if (pushNumbers != null && pushNumbers.length > 0) {

                        String dltRedBall = pushNumbers[0]; //红球
                        String dltBlueBall = pushNumbers[1]; //蓝球

                        for (int a = 0; a < dltRedBall.split(",").length; a++) {
                            remoteViews.setTextViewText(numViewIds[a], dltRedBall.split(",")[a]);
                        }

                        remoteViews.setTextViewText(R.id.snumSix, dltBlueBall.split(",")[0]);
                        remoteViews.setTextViewText(R.id.snumSeven, dltBlueBall.split(",")[1]);
                    }
                }

                remoteViews.setTextViewText(com.briderel.R.id.title, title);
                notification.contentView = remoteViews;
                notification.contentIntent = pendingIntent;

            } else if ("fc3dkj".equals(lotteryCode) || "pl3kj".equals(lotteryCode)) { //自定义3D定制notify

                // fc3dkj and pl3kj share one layout. Their text is a plain comma list with no |
                // section.
                constructCustomView3(text, title, pendingIntent, R.layout.message_push_fc3d_info);

            } else if ("pl5kj".equals(lotteryCode)) { //自定义排列五notify

                constructCustomView3(text, title, pendingIntent, R.layout.message_push_pl5_info);

            } else if ("qxckj".equals(lotteryCode)) { //自定义7星彩

                constructCustomView3(text, title, pendingIntent, R.layout.message_push_qxc_info);

            } else if ("qlckj".equals(lotteryCode)) { //自定义7乐彩

                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.message_push_qlc_info);

                if (text != null && !"".equals(text.trim())) {

                    // Example: seven reds "1,2,3,4,5,6,7|8" fill the slots from snumOne to
                    // snumSeven, and the blue 8 goes to sameNumEight.
                    String[] pushNumbers = text.split("\\|");
                    if (pushNumbers != null && pushNumbers.length > 0) {
                        String qlcRedBall = pushNumbers[0]; //红球
                        String qlcBlueBall = pushNumbers[1]; //蓝球

                        for (int a = 0; a < qlcRedBall.split(",").length; a++) {
                            remoteViews.setTextViewText(numViewIds[a], qlcRedBall.split(",")[a]);
                        }
                        remoteViews.setTextViewText(R.id.sameNumEight, qlcBlueBall);
                    }
                }

                remoteViews.setTextViewText(com.briderel.R.id.title, title);
                notification.contentView = remoteViews;
                notification.contentIntent = pendingIntent;
            } else {
                // An unknown lottery code makes no change to the notification, so the caller's
                // fallback layout is used.
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    // 以逗号分隔的号码填充自定义notify
    private void constructCustomView3(String text, String title, PendingIntent pendingIntent, int layoutId) {
        // Shared by the comma-only codes. Example: text "3,5,8" fills snumOne, snumTwo and
        // snumThree, and the rest keep the layout's defaults.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);

        if (text != null && !"".equals(text.trim())) {
            String[] pushNumbers = text.split(",");
            if (pushNumbers != null && pushNumbers.length > 0) {
                for (int a = 0; a < pushNumbers.length; a++) {
                    // A ninth number indexes past numViewIds and throws. The exception reaches
                    // buildCustomView's catch, which returns false.
                    remoteViews.setTextViewText(numViewIds[a], pushNumbers[a]);
                }
            }
        }

        remoteViews.setTextViewText(com.briderel.R.id.title, title);
        notification.contentView = remoteViews;
        notification.contentIntent = pendingIntent;
    }

    private Intent buildLaunchIntent(String type, String pushPage, String lotteryCode, String text, String title) {
        Intent bindIntent;
        // If the app is already in the foreground, the tap opens MainActivity. Otherwise it goes
        // through StartActivity.
        if (CommonUtil.isAppForeground(context)) {
            bindIntent = new Intent(context, MainActivity.class);
        } else {
            bindIntent = new Intent(context, StartActivity.class);
        }
        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // stacking a new one.
        bindIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        bindIntent.putExtra("type", type);
        bindIntent.putExtra("pushPage", pushPage);
        bindIntent.putExtra("pushValue", lotteryCode);
        bindIntent.putExtra("pushFlag", true);
        // Title and text are joined with no separator between them.
        bindIntent.putExtra("pushMessage", title + text);
        return bindIntent;
    }
}
