/*
 * Runnable that attaches the fade-in animation to the splash image and then decides what to show.
 * Stored splash images are tried only when the saved addInfo/imageTypethird0 value is "7" and the
 * birthImage folder lists at least one file; every other case falls back to showSecondImage.
 */
package com.briderel.activity.home;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nibbana.classroom.R;
import com.briderel.util.FileUtil;

class SplashImageLoader implements Runnable {

    final StartActivity activity;

    SplashImageLoader(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Animation mAnimation = AnimationUtils.loadAnimation(activity, R.anim.alpha_in);
        activity.secondImage.setAnimation(mAnimation);
        String imageTypethird0 = activity.shellRW.getString("addInfo", "imageTypethird0", "");
        String folderPath = FileUtil.getFilePath(activity, "/birthImage/");
        String[] list = FileUtil.listFiles(folderPath);
        String thirdType = "7";

        // A missing key yields the "" default, which never equals "7", so the fallback is taken.
        if (thirdType.equals(imageTypethird0)) {
            if (null != list && list.length > 0) {
                // Shows each stored image in turn; once one is shown (imageShown[2]) the skip
                // button and the countdown to the main screen start.
                for (int i = 0; i < list.length; i++) {
                    activity.loadSplashImage("third", folderPath, activity.secondImage, true, i);
                    if (activity.imageShown[2]) {
                        activity.setClickListeners();
                        activity.showJumpLayout();
                        return;
                    }
                }
                // Reached only when no listed image was shown; with three files that all fail,
                // three loadSplashImage calls run before the fallback.
                if (!activity.imageShown[2]) {
                    activity.showSecondImage();
                }
            } else {
                activity.showSecondImage();
            }
        } else {
            activity.showSecondImage();
        }
    }
}
