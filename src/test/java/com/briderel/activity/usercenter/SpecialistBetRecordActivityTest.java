package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.model.SpecialistBetRecordBean;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A lottery's ranking of bettors (专家战绩), opened for a lottery of the user's record, and on to betting it. */
@RunWith(RobolectricTestRunner.class)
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
        String userNo = LoginSteps.users().getUserBean().getUserno();
        JSONObject ssq = JSON.parseObject(LoginSteps.api().queryUrlWithParameter(userNo)).getJSONArray("result").getJSONObject(0);   // 个人战绩

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialistBetRecordActivity.class);   // as the record list's item click builds it
        intent.putExtra("lotteryName", ssq.getString("lotname"));
        intent.putExtra("lotteryNo", ssq.getString("lotno"));
        Activity ranking = App.show(intent, null);
        assertTrue(Screen.texts(ranking).contains("双色球"));
        ListAdapter rows = ((ListView) ranking.findViewById(R.id.betRecordList)).getAdapter();   // everyone's 双色球 totals
        boolean listed = false;
        for (int i = 0; i < rows.getCount(); i++) {
            SpecialistBetRecordBean row = (SpecialistBetRecordBean) rows.getItem(i);
            listed |= "13500002101".equals(row.getUsername()) && "2.00".equals(row.getAmount());
        }
        assertTrue(listed);

        ranking.findViewById(R.id.betBtn).performClick();
        assertEquals(com.briderel.activity.lottery.ssq.Ssq.class.getName(), App.next(ranking).getComponent().getClassName());
    }
}
