package com.briderel.activity.notice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighLotteryHistoryQueryTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void theLotterysMenuOpensItsRecentDrawsLatestFirst() {
        Activity history = Notices.fromLotteryMenu("qmcai://pailie3", "近期开奖");

        String latest = JsonUtils.extractString("pls",
                JsonUtils.parseObject(LoginSteps.api().queryLatestNotice(), ReturnBean.class).getResult());
        String issue = JsonUtils.extractString("batchCode", latest);
        ListView draws = (ListView) ((android.view.ViewGroup) history.findViewById(R.id.noticeBallFragment)).getChildAt(0);
        View first = Notices.row(draws, 0);
        assertEquals(issue.substring(issue.length() - 3) + "期", Notices.text(first, R.id.batchCode));
        assertEquals(JsonUtils.extractString("winCode", latest).replaceAll("\\D", ""), Notices.allTexts(first.findViewById(R.id.winCodeLayout)));
    }
}
