package com.briderel.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Picks;
import com.briderel.activity.lottery.live.LiveScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlaySkillLotteryActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** A daily lottery's tips (双色球) and a quick lottery's (快乐扑克, its tip asked by id alone). */
    @Test
    public void aLotterysTipsListOpensATipWithItsText() {
        // Declared outside the loop so that, after it, tips is the last lottery's list (快乐扑克), the
        // one whose 返回 is touched.
        Activity tips = null;
        for (String[] lottery : new String[][]{{"1001", "双色球"}, {"2009", "快乐扑克"}}) {
            // Picks.open starts the app anew and hands the link to the home for each lottery.
            tips = Picks.open("qmcai://playSkill&" + lottery[0]);
            assertTrue(Screen.texts(tips).contains(lottery[1] + "玩法技巧"));

            // Takes the first text that begins with the lottery's name and 第; get() fails the test
            // if no such tip is shown.
            String tip = Screen.texts(tips).stream().filter(t -> t.startsWith(lottery[1] + "第")).findFirst().get();
            LiveScreens.touch(tips, tip);
            Activity content = App.show(App.next(tips), null);
            // Only the last request to activity/playSkillById is checked, because earlier
            // lotteries' requests stay in the list.
            List<com.alibaba.fastjson.JSONObject> asked = standin.server.StandInServer.received("activity/playSkillById");
            // The id asked for is the lottery number, a dash, then every digit of the tip joined
            // together. A tip 双色球第3讲 would give 1001-3.
            assertEquals(lottery[0] + "-" + tip.replaceAll("\\D", ""), asked.get(asked.size() - 1).getString("id"));

            assertEquals(PlaySkillLotteryContentActivity.class, content.getClass());
            assertTrue(Screen.texts(content).contains(tip));
            // Only some text must contain 开奖号码; the toString() message lists every text when it
            // fails.
            assertTrue(Screen.texts(content).toString(), Screen.texts(content).stream().anyMatch(t -> t.contains("开奖号码")));
            LiveScreens.touch(content, "返回");
            assertTrue(content.isFinishing());
        }

        // the title bar's 返回 closes the list
        LiveScreens.touch(tips, "返回");
        assertTrue(tips.isFinishing());
    }

    /** The news menu's 玩法技巧 entry: a row per lottery, tapped by its name. */
    @Test
    public void theTipsListOpensALotterysTips() {
        // The app is brought up first, and the list is then shown directly by an explicit intent
        // rather than through the news menu.
        App.start();
        Activity list = App.show(new Intent(RuntimeEnvironment.getApplication(), PlaySkillActivity.class), null);
        LoginSteps.tap(list, "双色球");
        Intent next = App.next(list);
        assertEquals(PlaySkillLotteryActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's lotNo must be 1001, the number the first test pairs with 双色球.
        assertEquals("1001", next.getStringExtra("lotNo"));
    }
}
