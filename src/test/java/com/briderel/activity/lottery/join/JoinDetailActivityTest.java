/*
 * Drives a user from the home screen through the group-buy hall into the first case's detail and
 * checks the case's figures and plan text. It then shares the case to WeChat through a faked
 * client, raises the share count to three and pays. Finally it matches the server's last bet
 * request to the order id the success screen is started with.
 */
package com.briderel.activity.lottery.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.briderel.activity.buy.high.BetSuccessActivity;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.Sports;
import com.nibbana.classroom.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/** Case detail: a case of the hall opened, its shares left, three more shares bought into it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class JoinDetailActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void buysThreeSharesOfTheCase() {
        // Home screen for the user 13800000203, the same number the case detail shows below.
        MainActivity home = Sports.funded("13800000203", "20");
        GroupBuy.launch(home);
        Activity hall = Sports.open(home, "qmcai://joinbuyhall");
        ListView cases = hall.findViewById(R.id.joinInfoList);
        // Clicks the first case row: header views come first in both child and adapter order, so
        // the header count is the row's child index and its position when the list sits at its
        // top.
        cases.performItemClick(cases.getChildAt(cases.getHeaderViewsCount()), cases.getHeaderViewsCount(), 0);
        Intent detailIntent = App.next(hall);
        // The click starts the detail screen; App.next yields the intent it fired, which App.show
        // then brings up as a real activity.
        assertEquals(JoinDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = App.show(detailIntent, null);
        // 8 shares of 1 yuan, 2 taken by the initiator: 6 left
        assertTrue(Screen.texts(detail).containsAll(Arrays.asList("任选九", "13800000203", "6", "1份*1.0元=1.0元")));
        // a public plan: its bets and numbers as the screen shows them, not the bet code
        assertEquals("1倍，4注", Sports.text(detail, R.id.xuanHaoDetailNums));
        String plan = Sports.text(detail, R.id.fangAnDetail);
        // The plan may hold only digits, spaces and the separators ~#*()|, and must contain a
        // space, so it is laid out for reading.
        assertTrue(plan, plan.matches("[0-9 ~#*()|]+") && plan.contains(" "));

        // 分享, then 微信 on its sheet, hands the case to the WeChat client
        android.content.pm.ResolveInfo weixin = new android.content.pm.ResolveInfo();
        weixin.activityInfo = new android.content.pm.ActivityInfo();
        weixin.activityInfo.packageName = SHARE_MEDIA.WEIXIN.getClientPackage();
        weixin.activityInfo.name = "ShareActivity";
        // Makes the package manager report an activity for a text/plain ACTION_SEND in the WeChat
        // client's package, so the share has a client to go to.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(weixin.activityInfo.packageName), weixin);
        com.briderel.activity.lottery.live.LiveScreens.touch(detail, "分享");
        // 分享 opens a popup sheet, and 微信 is touched in the latest popup window's content.
        View sheet = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        com.briderel.activity.lottery.live.LiveScreens.touch(sheet, "微信");
        Intent shared = App.next(detail);
        // The share goes out as an ACTION_SEND pinned to the WeChat client's package, and a toast
        // then reports success.
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(weixin.activityInfo.packageName, shared.getPackage());
        assertEquals("微信 分享成功啦", com.briderel.activity.lottery.live.LiveScreens.toast());
        // the share box shows its 1; + counts on from it
        com.briderel.activity.lottery.live.LiveScreens.touch(detail, "+");
        assertEquals("2份*1.0元=2.0元", Sports.text(detail, R.id.heMaiMoney));
        ((EditText) detail.findViewById(R.id.editTextNum)).setText("2");
        // With the box set to 2 by hand, + counts on from the typed value: 3 shares at 1.0 yuan
        // make 3.0 yuan.
        LoginSteps.tap(detail, "+");
        assertEquals("3份*1.0元=3.0元", Sports.text(detail, R.id.heMaiMoney));
        LoginSteps.tap(detail, "参与合买");
        // Enters the payment password pay123 to finish paying.
        Sports.pay("pay123");
        Intent success = App.next(detail);
        assertEquals(BetSuccessActivity.class.getName(), success.getComponent().getClassName());
        List<JSONObject> joined = StandInServer.received("bet/betCase");
        // The last bet/betCase request carries the three shares of 1.0 yuan as 300.
        assertEquals("300", joined.get(joined.size() - 1).getString("amount"));
        // The same request's id is the heMaiOrderId the success screen is started with.
        assertEquals(joined.get(joined.size() - 1).getString("id"), success.getStringExtra("heMaiOrderId"));
    }
}
