/*
 * Sets up one user with a three-issue double-colour-ball tracking plan and a two-issue plan on
 * lottery 2001, then works through the chase tab: tab selection, the lottery filter and the
 * request it sends, one plan's detail, cancelling an issue for a refund, the finished-plans
 * filter, and the personal record's total afterwards. The second test checks that the filter
 * request carries the current user number. The tab helper returns the first TextView whose text
 * equals the given word.
 */
package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Chase records (the bet records' second tab): a tracking plan, its issues, and cancelling one issue. */
@RunWith(RobolectricTestRunner.class)
public class ZhuihaoQueryActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    private static TextView tab(Activity records, String word) {
        // findFirst().get() throws if no TextView carries the word, so a missing tab fails the
        // test at this call.
        return com.briderel.activity.lottery.Sports.views(records, TextView.class).stream().filter(t -> word.contentEquals(t.getText())).findFirst().get();
    }

    @Test
    public void listsThePlanAndCancelsAnIssueForARefund() {
        Activity personal = LoginSteps.loggedIn("13900002101");
        // Money trail: 20 yuan in, 3 × 2 = 6 for the double-colour-ball plan and 2 × 2 = 4 for the
        // 2001 plan leaves 10 yuan.
        RecordSteps.recharged(20);
        RecordSteps.bet(3);
        // Unlike RecordSteps.bet, this request names no batchCode.
        RecordSteps.command("bet", "toBet2", "lotNo", "2001", "fendaRia", "200101-01,02,03,04,05|01,02^", "multiple", "1", "amount", "200",
                "num", "2", "oneAmount", "200", "amt", "1");

        Activity records = OrderQueryActivityTest.betRecords(personal);
        com.briderel.activity.lottery.live.LiveScreens.touch(records, "追号");
        TextView chaseTab = tab(records, "追号");
        // Touching "追号" must select it and deselect "普通"; the next line checks that the two tabs
        // also differ in colour.
        assertTrue(chaseTab.isSelected() && !tab(records, "普通").isSelected());
        assertNotEquals(tab(records, "普通").getCurrentTextColor(), chaseTab.getCurrentTextColor());
        // RecordSteps.tab brings up the tab host's second tab, which must be a
        // ZhuihaoQueryActivity.
        Activity chases = RecordSteps.tab(records, 1);
        assertEquals(ZhuihaoQueryActivity.class, chases.getClass());
        List<String> texts = Screen.texts(chases);
        // "剩余3期" and "总金额6.0元": no issue has been drawn yet, and 3 issues at 2 yuan make 6.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("双色球", "剩余3期", "总金额6.0元", "共追3期", "大乐透", "共追2期")));

        // the lottery filter offers the lotteries the user chased (the stand-in asked for those of the plans, type 2)
        com.briderel.activity.lottery.live.LiveScreens.touch(chases, "全部彩种");
        android.view.View lotteries = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("全部彩种", "大乐透", "双色球"), com.briderel.activity.lottery.Sports.views(lotteries, TextView.class).stream()
                .filter(t -> t.isShown() && t.length() > 0).map(t -> t.getText().toString()).collect(java.util.stream.Collectors.toList()));
        List<com.alibaba.fastjson.JSONObject> asked = standin.server.StandInServer.received("queryLot/userBetType");
        // Plans ask the filter with type "2"; the order list's filter uses type "1".
        assertEquals("2", asked.get(asked.size() - 1).getString("type"));
        com.briderel.activity.lottery.live.LiveScreens.touch(lotteries, "双色球");
        asked = standin.server.StandInServer.received("queryLot/list");
        assertEquals("1001", asked.get(asked.size() - 1).getString("lotNo"));
        // With the filter on 1001, the double-colour-ball plan stays and the 2001 plan ("共追2期") is
        // gone.
        assertTrue(Screen.texts(chases).toString(), Screen.texts(chases).contains("总金额6.0元") && !Screen.texts(chases).contains("共追2期"));

        LoginSteps.tap(chases, "总金额6.0元");
        Intent next = App.next(chases);
        assertEquals(MoneyDetailZhuihaoActivity.class.getName(), next.getComponent().getClassName());
        Activity plan = App.show(next, null);
        assertTrue(Screen.texts(plan).toString(), Screen.texts(plan).contains("共3期，剩余3期"));
        // an issue's row: 取消出票 beside its state in words
        assertTrue(Screen.texts(plan).toString(), Screen.texts(plan).containsAll(Arrays.asList("取消出票", "等待开奖")) && !Screen.texts(plan).contains("2"));

        com.briderel.activity.lottery.live.LiveScreens.touch(plan, "取消出票");
        LoginSteps.tapInPopup("确定");
        // Cancelling one issue refunds its 2 yuan: 10 + 2 = 12.00.
        assertEquals("12.00", LoginSteps.serverAccount().getString("balance"));
        assertTrue(Screen.texts(plan).toString(), Screen.texts(plan).containsAll(Arrays.asList("现金追号列表", "已取消出票", "共3期，剩余2期")));
        // the title bar's 返回 closes the plan
        com.briderel.activity.lottery.live.LiveScreens.touch(plan, "返回");
        assertTrue(plan.isFinishing());
        // as Android does, the list resumes, then the plan is destroyed
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(chases);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(plan);
        App.settle();

        // 追号结束 (state "2,3") lists no plan still chasing: 暂无追号记录, the list still hearing the server's no-data answer
        com.briderel.activity.lottery.live.LiveScreens.touch(chases, "正在追号");
        LoginSteps.tapInPopup("追号结束");
        asked = standin.server.StandInServer.received("queryLot/list");
        // One assertion checks both the lottery kept from the earlier filter and the
        // finished-plans state "2,3".
        assertEquals("1001 2,3", asked.get(asked.size() - 1).getString("lotNo") + " " + asked.get(asked.size() - 1).getString("state"));
        assertTrue(Screen.texts(chases).toString(), !Screen.texts(chases).contains("总金额6.0元") && Screen.texts(chases).contains("暂无追号记录"));

        // 个人战绩 counts only what was kept: 双色球 6.00 bet less the 2.00 cancelled
        Activity centre = com.briderel.activity.usercenter.account.AccountSteps.personalData(personal);
        LoginSteps.tap(centre, "个人战绩");
        App.settle();
        // The amount sits beside the lottery's name, so it is looked up in the parent of the "双色球"
        // text.
        android.view.View ssq = (android.view.View) com.briderel.activity.lottery.live.LiveScreens.find(centre.findViewById(R.id.list_expert), "双色球").getParent();
        // 6.00 bet less 2.00 cancelled gives 4.00; the 2001 plan is not part of this row.
        assertEquals("4.00元", com.briderel.activity.lottery.Sports.text(ssq, R.id.text_bounds));
    }

    @Test
    public void asksForTheLotteryFilterWithTheUserNumber() {
        Activity personal = LoginSteps.loggedIn("13900002102");
        RecordSteps.tab(OrderQueryActivityTest.betRecords(personal), 1);
        // Opening the chase tab alone is enough to send the filter request; the last one recorded
        // is checked.
        List<com.alibaba.fastjson.JSONObject> asked = standin.server.StandInServer.received("queryLot/userBetType");
        assertEquals(LoginSteps.users().getCurrentUser().getUserno(), asked.get(asked.size() - 1).getString("userNo"));
    }
}
