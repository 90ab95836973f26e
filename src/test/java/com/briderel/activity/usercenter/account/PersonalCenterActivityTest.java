/*
 * Checks the personal-data screen: the rows it shows and the masked phone, plus the avatar flows
 * through the album and the camera. Robolectric does not run other apps, so the tests play the
 * parts of the album, camera and crop apps. Each one takes the intent the screen starts, writes
 * any picture that app would produce, and feeds a result back with receiveResult. The last test
 * opens the home-format screen and checks its toast.
 */
package com.briderel.activity.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Personal data: what the server keeps about the user, and a new avatar picked from the album and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * Writes a 2×2 blue PNG at path, creating the parent folders first so that the stream can
     * open. try-with-resources closes the stream even if compress fails.
     */
    private static void picture(String path) throws IOException {
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(new int[]{Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE}, 2, 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void showsTheUserAndUploadsAnAvatarFromTheAlbum() throws IOException {
        // the phone's storage, where the app keeps the avatar it uploads
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The whole screen text is the failure message, so a failed check shows what the screen
        // did show.
        Activity centre = AccountSteps.personalData(LoginSteps.loggedIn("13900001101"));
        assertTrue(Screen.texts(centre).toString(), Screen.texts(centre).contains("139****1101"));
        assertTrue(Screen.texts(centre).containsAll(java.util.Arrays.asList("头像", "昵称", "手机号码", "首页格式")));
        LoginSteps.tap(centre, "首页格式");
        // Only checks which screen 首页格式 would open; that screen is not brought up here.
        assertEquals(com.briderel.activity.usercenter.diy.FormatSettingActivity.class.getName(), App.next(centre).getComponent().getClassName());

        // The avatar row opens a popup whose 从相册选取 entry starts an ACTION_PICK intent.
        centre.findViewById(R.id.relateive_user_headimg).performClick();
        LoginSteps.tapInPopup("从相册选取");
        Intent pick = App.next(centre);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album's picture is placed in the app's cache directory and returned as a file Uri.
        String chosen = centre.getCacheDir() + "/album/chosen.png";
        picture(chosen);
        Shadows.shadowOf(centre).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(chosen))));

        // After the pick, the screen asks for a crop, and the crop's target is its EXTRA_OUTPUT
        // Uri.
        Intent crop = App.next(centre);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Writes the cropped image where the crop app would have put it, then answers with an
        // empty OK result.
        picture(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Shadows.shadowOf(centre).receiveResult(crop, Activity.RESULT_OK, new Intent());
        App.settle();

        // A non-empty headpic on the server shows that the avatar was uploaded.
        assertFalse(LoginSteps.serverAccount().getString("headpic").isEmpty());
    }

    @Test
    public void takingAPhotoHandsTheCameraAContentUriThenCropsThePhoto() {
        // Storage is marked as mounted before the screen opens, as in the album test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity centre = AccountSteps.personalData(LoginSteps.loggedIn("13900001102"));
        centre.findViewById(R.id.relateive_user_headimg).performClick();
        LoginSteps.tapInPopup("拍照");

        Intent capture = App.next(centre);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera gets a content Uri, not a file Uri.
        assertEquals("content", photo.getScheme());
        Shadows.shadowOf(centre).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent crop = App.next(centre);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop works on the same Uri the camera wrote to.
        assertEquals(photo, crop.getData());
    }

    /** The home-format screen from personal data: the format in front is chosen with 选择 and takes effect. */
    @Test
    public void aHomeFormatChosenOnItsScreenTakesEffect() {
        Activity centre = AccountSteps.personalData(LoginSteps.loggedIn("13900001103"));
        LoginSteps.tap(centre, "首页格式");
        // The home-format screen is brought up from the intent that 首页格式 started.
        Activity format = App.show(App.next(centre), null);
        LoginSteps.tap(format, "选择");
        App.settle();
        // The toast confirms the format now in effect.
        assertEquals("竞彩版已生效，请前往首页体验", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
