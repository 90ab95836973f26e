/*
 * Feeds a push message straight into PushMessageService.onMessage and follows it into the message
 * list reached from settings. The notice must land in the system-notice list, whose tab comes
 * before personal messages. Tapping its title opens a content screen showing its text.
 */
package com.briderel.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.controller.service.PushMessageService;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewNewsActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPushedNoticeIsListedAndOpensWithItsText() {
        Activity setting = Settings.fromLauncher();
        // The payload nests title and text under body; the title is the row text tapped later and
        // the text is what the content screen must show.
        Intent delivered = new Intent().putExtra("body",
                "{\"msg_id\":\"m-1\",\"body\":{\"title\":\"开奖提醒\",\"text\":\"双色球今晚21:15开奖\"},\"extra\":{\"systemMessage\":\"\"}}");
        // The service is built through Robolectric so onMessage runs on a created instance;
        // App.settle then runs whatever the message posted before the list opens.
        Robolectric.buildService(PushMessageService.class).create().get().onMessage(RuntimeEnvironment.getApplication(), delivered);
        App.settle();

        Activity news = Settings.row(setting, R.id.viewNewsLayout);
        java.util.List<String> tabs = Screen.texts(news);
        // Positions are compared so the tab order is checked, not only that both tabs exist; the
        // full text list is the failure message.
        assertTrue(tabs.toString(), tabs.indexOf("系统公告") >= 0 && tabs.indexOf("系统公告") < tabs.indexOf("个人消息"));
        ListView notices = news.findViewById(R.id.systemAnnouceList);
        // Exactly one notice, the one delivered above.
        assertEquals(1, notices.getAdapter().getCount());
        // a list with its message shows no 暂无消息 above it
        assertEquals(android.view.View.GONE, ((android.view.View) notices.getParent()).findViewById(R.id.noListDataLayout).getVisibility());
        Settings.touch(news, "开奖提醒");

        Activity content = App.show(App.next(news), null);
        assertTrue(Screen.texts(content).toString(), Screen.texts(content).contains("双色球今晚21:15开奖"));
        assertTrue(Screen.texts(content).containsAll(java.util.Arrays.asList("查看消息", "开奖提醒")));
        // the title bar's 返回 closes the message
        Settings.touch(content, "返回");
        assertTrue(content.isFinishing());
    }
}
