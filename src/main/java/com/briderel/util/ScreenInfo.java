/*
 * Caches the display metrics in static fields so other code can read screen size and density
 * without a Context. init must run first; before it every numeric getter returns 0. When
 * AppConfig.betaEnabled is set, init also builds a multi-line summary, including x and y dpi, that
 * printInfo writes to standard output; otherwise printInfo prints an empty summary.
 */
package com.briderel.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.briderel.constants.AppConfig;

/**
 * ScreenResolution
 *
 */
public class ScreenInfo {

    private static float density;
    private static int screenHeight;
    private static int screenWidth;
    private static int densityDpi;
    private static String screenInfoText;

    public static void init(Context ctivity) {
        // Cleared first so a repeated init rebuilds the summary rather than appending to the
        // previous one.
        screenInfoText = "";
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the application context's resources, so the values are the app-wide display
        // metrics rather than one window's.
        Resources resources = ctivity.getApplicationContext().getResources();
        dm = resources.getDisplayMetrics();
        densityDpi = dm.densityDpi;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;//屏幕像素密度

        if (AppConfig.betaEnabled) {
            float xdpi = dm.xdpi;
            float ydpi = dm.ydpi;
            screenInfoText += "The absolute width:" + String.valueOf(screenWidth) + "pixels" + "\n";
            screenInfoText += "The absolute heightin:" + String.valueOf(screenHeight) + "pixels" + "\n";
            screenInfoText += "The logical density of the display.:" + String.valueOf(density) + "\n";
            screenInfoText += "densityDpi.:" + String.valueOf(densityDpi) + "\n";
            screenInfoText += "X dimension :" + String.valueOf(xdpi) + "pixels per inch" + "\n";
            screenInfoText += "Y dimension :" + String.valueOf(ydpi) + "pixels per inch" + "\n";
        }
    }

    public static float getDensity() {
        return density;
    }

    public static int getDensityDpi() {
        return densityDpi;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void printInfo() {
        System.out.println("ScreenProperties getString() : " + screenInfoText);
    }
}
