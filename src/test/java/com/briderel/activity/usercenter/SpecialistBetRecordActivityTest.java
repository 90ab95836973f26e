package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.model.SpecialistBetRecordBean;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A lottery's ranking of bettors (专家战绩), opened from the user's record (个人战绩) of the personal data, and on to betting it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpecialistBetRecordActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void showsTheLotterysRankingAndOpensItsBetting() {
        Activity personal = LoginSteps.loggedIn("13500002101");
        personal.findViewById(R.id.receiveFreeLotteryBtn).performClick();   // the free 双色球 bet: the user's first order
        App.settle();
        RecordSteps.recharged(20);   // and four gold-bean 双色球 bets (200 beans bought with 2 yuan each), which no yuan total counts
        for (int i = 0; i < 4; i++) {   // five orders: one moon (four orders) and one star
            RecordSteps.command("bet", "toGoldBet3", "lotNo", "1001", "batchCode", RecordSteps.issueOnSale(), "fendaRia", "100101-01,02,03,04,05,06|09^",
                    "multiple", "1", "amount", "200", "num", "1", "oneAmount", "200", "amt", "1", "exchangeAmt", "200");
        }
        Activity centre = com.briderel.activity.usercenter.account.AccountSteps.personalData(personal);
        LoginSteps.tap(centre, "个人战绩");   // the personal data's second page: the user's record per lottery
        App.settle();
        ListView record = centre.findViewById(R.id.list_expert);
        // the row's lottery and amount under the column heads; a finger on the lottery's name opens its ranking
        assertTrue(Screen.texts(centre).containsAll(java.util.Arrays.asList("排名", "彩种", "等级", "金额", "双色球", "2.00元")));
        // the 等级 column's moon and star are told apart by their colours
        android.view.ViewGroup icons = record.getChildAt(0).findViewById(R.id.userGainsIconLayout);
        assertEquals(2, icons.getChildCount());
        assertNotEquals(centre(icons, 0), centre(icons, 1));
        com.briderel.activity.lottery.live.LiveScreens.touch(record, "双色球");
        Intent intent = App.next(centre);
        assertEquals(SpecialistBetRecordActivity.class.getName(), intent.getComponent().getClassName());
        Activity ranking = App.show(intent, null);
        assertTrue(Screen.texts(ranking).contains("双色球"));
        ListAdapter rows = ((ListView) ranking.findViewById(R.id.betRecordList)).getAdapter();   // everyone's 双色球 totals
        boolean listed = false;
        for (int i = 0; i < rows.getCount(); i++) {
            SpecialistBetRecordBean row = (SpecialistBetRecordBean) rows.getItem(i);
            listed |= "13500002101".equals(row.getUsername()) && "2.00".equals(row.getAmount());
        }
        assertTrue(listed);

        // each row's name and amount stand on one line under the column heads
        assertTrue(Screen.texts(ranking).containsAll(java.util.Arrays.asList("排名", "用户", "金额")));
        com.briderel.activity.lottery.live.LiveScreens.touch(ranking, "立即投注");
        assertEquals(com.briderel.activity.lottery.ssq.Ssq.class.getName(), App.next(ranking).getComponent().getClassName());
    }

    private static int centre(android.view.ViewGroup icons, int i) {
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ((android.view.ViewGroup) icons.getChildAt(i)).getChildAt(0).getBackground()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
