package com.briderel.activity.lottery.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.lottery.Sports;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.component.lq.JcLqAgainstView;
import com.briderel.component.lq.JcLqHunHeAgainstView;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.live.LiveScreens;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jingcai basketball list: the matches on sale with win/handicap/total cells, two picked, on to the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BasketBallActivityTest {

    @BeforeClass
    public static void server() {
        // Started once for the class, before any test opens a screen.
        StandIn.start();
    }

    @Test
    public void picksTwoMatchesAndOpensTheOrder() {
        BasketBallActivity list = (BasketBallActivity) Sports.open("qmcai://BasketBallActivity");
        List<JcLqHunHeAgainstView> rows = Sports.views(list, JcLqHunHeAgainstView.class);
        // At least two rows are needed, since the test picks in both the first and the second.
        assertTrue(rows.size() >= 2);
        assertFalse(Sports.text(rows.get(0), R.id.guestTeamName).isEmpty());
        List<QmcCheckBox> cells = Sports.views(rows.get(0), QmcCheckBox.class);
        assertEquals(6, cells.size());
        assertEquals("主胜", cells.get(1).getChcekTitle());
        // The cell's text is its odds, such as 1.85: digits, a point and exactly two decimals.
        assertTrue(cells.get(1).getCheckText().matches("\\d+\\.\\d\\d"));

        cells.get(1).performClick();
        // With one match picked, the count shows the 1场也能投 hint; the second pick below replaces it
        // with the plain count.
        assertEquals("已选1场比赛，1场也能投", Sports.text(list, R.id.zhuShu));
        // Cell 4 of a mixed row is the one the order test sees as 大分.
        Sports.views(rows.get(1), QmcCheckBox.class).get(4).performClick();
        assertEquals("已选择2场比赛", Sports.text(list, R.id.zhuShu));

        list.findViewById(R.id.betBtn).performClick();
        // App.next returns the intent the list started, so the order screen's class is checked
        // without showing that screen.
        Intent order = App.next(list);
        assertEquals(JcLqOrderActivity.class.getName(), order.getComponent().getClassName());
    }

    /** The title's play menu: 胜负单关 chosen by its word becomes the title and the list's play; a match shows its two cells, 主胜 touched by its word is picked with its odds. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theTitlesMenuSwitchesToTheSingleWinLosePlay() {
        BasketBallActivity list = (BasketBallActivity) Sports.open("qmcai://BasketBallActivity");
        // Touching the title text 混合过关 opens the play menu.
        LiveScreens.clickRow(list, "混合过关");
        LoginSteps.tapInPopup("胜负单关");
        assertEquals("胜负单关", Sports.text(list, R.id.topTitleText));
        // the mixed play's rows give way to the single play's
        assertTrue(Sports.views(list, JcLqHunHeAgainstView.class).isEmpty());
        // Single-play rows label the home team with a trailing (主).
        assertTrue(apptest.Screen.texts(list).stream().anyMatch(t -> t.endsWith("(主)")));
        List<QmcCheckBox> cells = Sports.views(Sports.views(list, JcLqAgainstView.class).get(0), QmcCheckBox.class);
        assertEquals(2, cells.size());
        assertEquals("主胜", cells.get(1).getChcekTitle());
        // touchTitle presses at a quarter of the cell's width and half its height, which lands on
        // the title half, rather than using a plain click.
        JcLqOrderActivityTest.touchTitle(cells.get(1));
        assertTrue(cells.get(1).isChecked() && cells.get(1).getCheckText().matches("\\d+\\.\\d\\d"));
        assertEquals("已选择1场比赛", Sports.text(list, R.id.zhuShu));
    }

    /** 胜分差过关 from the play menu: a match's 点击选择胜分差 opens its 12 margins under the two teams; 客胜 by 1-5 picked there is the match's pick. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theWinningMarginPopupPicksAMargin() {
        BasketBallActivity list = (BasketBallActivity) Sports.open("qmcai://BasketBallActivity");
        LiveScreens.touch(latestPopup().getContentView(), "确定");   // the once-per-install 温馨提示
        LiveScreens.touch(list, "混合过关");
        LiveScreens.touch(latestPopup().getContentView(), "胜分差过关");
        assertEquals("胜分差过关", Sports.text(list, R.id.topTitleText));
        LiveScreens.touch(list, "点击选择胜分差");   // the first match's
        PopupWindow margins = latestPopup();
        assertTrue(margins.isShowing());
        View popup = margins.getContentView();
        String guest = Sports.text(popup, R.id.home_team_name);
        // In this popup the view with id home_team_name holds the guest, ending in (客), and
        // guest_team_name holds the home team.
        assertTrue(guest.endsWith("(客)") && Sports.text(popup, R.id.guest_team_name).endsWith("(主)"));
        List<QmcCheckBox> cells = Sports.views(popup, QmcCheckBox.class);
        List<String> titles = new ArrayList<>();
        for (QmcCheckBox cell : cells) {
            titles.add(cell.getChcekTitle());
            // Each margin cell must be laid out with a height and must show two-decimal odds.
            assertTrue(cell.getHeight() > 0 && cell.getCheckText().matches("\\d+\\.\\d\\d"));
        }
        List<String> column = Arrays.asList("1-5", "6-10", "11-15", "16-20", "21-25", "26+");
        List<String> expected = new ArrayList<>(column);   // the guest's column, then the home's
        expected.addAll(column);
        assertEquals(expected, titles);
        JcLqOrderActivityTest.touchTitle(cells.get(0));   // 1-5 under the guest
        assertTrue(cells.get(0).isChecked());
        LiveScreens.touch(popup, "确定");
        assertFalse(margins.isShowing());
        // The row's detail button then names the pick as side plus margin, here 客胜1-5.
        assertEquals("客胜1-5", Sports.text(list, R.id.showDetailButton).trim());
        assertTrue(Sports.text(list, R.id.zhuShu).startsWith("已选1场比赛"));
    }

    private static PopupWindow latestPopup() {
        // Returns the popup shown most recently in the application, whichever screen showed it.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
