/*
 * Opens the share row from settings and checks its title and that the share picture is visible. It
 * then checks that the title bar's 返回 finishes the screen.
 */
package com.briderel.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import apptest.Screen;
import apptest.StandIn;

import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void sharingShowsThePictureToShowFriends() {
        Activity share = Settings.row(Settings.fromLauncher(), R.id.shareLayout);

        assertTrue(Screen.texts(share).contains("分享给好友"));
        // VISIBLE rules out both INVISIBLE and GONE, so the picture takes part in the layout.
        assertEquals(View.VISIBLE, share.findViewById(R.id.imageView_share).getVisibility());

        Settings.touch(share, "返回");
        assertTrue(share.isFinishing());
    }
}
