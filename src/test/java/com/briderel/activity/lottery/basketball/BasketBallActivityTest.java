package com.briderel.activity.lottery.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.lottery.Sports;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.component.lq.JcLqHunHeAgainstView;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.live.LiveScreens;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Jingcai basketball list: the matches on sale with win/handicap/total cells, two picked, on to the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BasketBallActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void picksTwoMatchesAndOpensTheOrder() {
        BasketBallActivity list = (BasketBallActivity) Sports.open("qmcai://BasketBallActivity");
        List<JcLqHunHeAgainstView> rows = Sports.views(list, JcLqHunHeAgainstView.class);
        assertTrue(rows.size() >= 2);
        assertFalse(Sports.text(rows.get(0), R.id.guestTeamName).isEmpty());
        List<QmcCheckBox> cells = Sports.views(rows.get(0), QmcCheckBox.class);
        assertEquals(6, cells.size());
        assertEquals("主胜", cells.get(1).getChcekTitle());
        assertTrue(cells.get(1).getCheckText().matches("\\d+\\.\\d\\d"));

        cells.get(1).performClick();
        assertEquals("已选1场比赛，1场也能投", Sports.text(list, R.id.zhuShu));
        Sports.views(rows.get(1), QmcCheckBox.class).get(4).performClick();
        assertEquals("已选择2场比赛", Sports.text(list, R.id.zhuShu));

        list.findViewById(R.id.betBtn).performClick();
        Intent order = App.next(list);
        assertEquals(JcLqOrderActivity.class.getName(), order.getComponent().getClassName());
    }

    /** The title's play menu: 胜负单关 chosen by its word becomes the title and the list's play. */
    @Test
    public void theTitlesMenuSwitchesToTheSingleWinLosePlay() {
        BasketBallActivity list = (BasketBallActivity) Sports.open("qmcai://BasketBallActivity");
        LiveScreens.clickRow(list, "混合过关");
        LoginSteps.tapInPopup("胜负单关");
        assertEquals("胜负单关", Sports.text(list, R.id.topTitleText));
        // the mixed play's rows give way to the single play's
        assertTrue(Sports.views(list, JcLqHunHeAgainstView.class).isEmpty());
        assertTrue(apptest.Screen.texts(list).stream().anyMatch(t -> t.endsWith("(主)")));
    }
}
