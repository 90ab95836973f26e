/*
 * Static helpers for screen metrics, unit conversion, zero padding, random picks, sorting, text
 * coloring, view visibility and a combination count. The random pickers share one Random, draw
 * through randomInRange and redraw until a candidate passes a rejection test against the values
 * already chosen. Callers must ask for no more values than the range can supply, or the redraw
 * loop does not finish.
 */
package com.briderel.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Random;

/**
 * UI smallest util
 *
 */
public class UiUtils {
    static Random random = new Random();

    public static float getDensity(Activity ctivity) {
        float density;
        // A null activity gives density 1, the baseline scale.
        if (ctivity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ctivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            density = displayMetrics.density;
        } else {
            density = 1;
        }
        return density;
    }

    public static int getScreenHeight(Context ctivity) {
        DisplayMetrics dm = new DisplayMetrics();
        Resources resources = ctivity.getApplicationContext().getResources();
        dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context ctivity) {
        DisplayMetrics dm = new DisplayMetrics();
        Resources resources = ctivity.getApplicationContext().getResources();
        dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    // convert dp to pixels
    public static int dpToPx(float dpValue, Context context) {
        // applyDimension multiplies by the density and the cast truncates: 10 dp at density 2.75
        // is 27.5, giving 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics());
    }
    /**
     * dipToPx and dip2px are aliases with identical results.
     */
    public static int dipToPx(float dpValue, Context context) { return dpToPx(dpValue, context); }
    public static int dip2px(float dpValue, Context context) { return dpToPx(dpValue, context); }

    // convert sp to pixels
    public static int spToPx(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to nearest: 15 sp at scaledDensity 1.5 is 22.5, plus
        // 0.5 gives 23.
        return (int) (spValue * scale + 0.5f);
    }

    public static String padZero(int i) {
        // Pads a single digit to two characters, e.g. 7 becomes "07", while 12 stays "12".
        if (i < 10) {
            return "0" + i;
        } else {
            return "" + i;
        }
    }

    public static int[] randomDistinctNumbers(int number,
                                              int lower, int upper) {
        // Each slot gets a value in [lower, upper] that differs from every earlier slot, so number
        // must not exceed upper - lower + 1.
        int[] array = new int[number];
        for (int i = 0; i < number; ++i) {
            int r = randomInRange(lower, upper);
            while (containsValue(array, i, r)) {
                r = randomInRange(lower, upper);
            }
            array[i] = r;
        }
        return array;
    }

    /* randomly choice a number is not next to each other */
    public static int[] randomDistinctNumbersSpaced(int number,
                                              int lower, int upper) {
        // Accepts only candidates that containsNear rejects neither as even nor as within 1 of an
        // earlier pick; the range must hold at least number such odd values.
        int[] array = new int[number];
        for (int i = 0; i < number; ++i) {
            int r = randomInRange(lower, upper);
            while (containsNear(array, i, r)) {
                r = randomInRange(lower, upper);
            }
            array[i] = r;
        }
        return array;
    }

    public static boolean containsNear(int[] arr, int n, int v) {
        boolean found = false;
        for (int i = 0; i < n; ++i)
            if (arr[i] == v||arr[i] == v-1||arr[i] == v+1) {
                found = true;
            }
        // Any even v is rejected outright; e.g. with earlier pick 5, draws of 4 and 6 are even and
        // 5 repeats, so 7 is the next acceptable value.
        return v % 2 == 0 || found;
    }


    public static String[] randomDistinctStrings(int number,List<String> list) {
        String[] array = new String[number];
        for (int i = 0; i < number; ++i) {
            // An empty list makes the span 0 in randomInRange, and the modulo then throws
            // ArithmeticException.
            int r = randomInRange(0, list.size()-1);
            String str = list.get(r);
            while (containsString(array, i, str)) {
                r = randomInRange(0, list.size()-1);
                str = list.get(r);
            }
            array[i] = list.get(r);
        }
        return array;
    }

    public static int randomInRange(int lower, int upper) {
        int randomVal = random.nextInt();
        randomVal = randomVal >>> 1;
        // The unsigned shift clears the sign bit so the remainder is never negative; e.g. lower 1,
        // upper 33: span 33, a shifted value of 70 gives 70 % 33 + 1 = 5.
        return randomVal % (upper - lower + 1) + lower;
    }

    public static boolean containsValue(int[] arr, int n, int v) {
        boolean found = false;
        // Only the first n slots, the ones already filled, are checked.
        for (int i = 0; i < n; ++i)
            if (arr[i] == v)
                found = true;
        return found;
    }

    public static boolean containsString(String[] arr, int n, String str) {
        boolean found = false;
        // Compares references: list.get returns the same object for the same index, so a repeated
        // index is caught, but equal strings stored at different indexes count as distinct.
        for (int i = 0; i < n; ++i)
            if (arr[i] == str)
                found = true;
        return found;
    }

    /**
     * 对数据进行从小到大排序
     */
    public static int[] sortAscending(int[] words) {
        int removed;
        // Exchange sort in place: after pass i, slot i holds the smallest remaining value, and the
        // same array is returned, e.g. {5,2,9,1} becomes {1,2,5,9}.
        for (int i = 0; i < words.length; i++) {
            for (int j = i + 1; j < words.length; j++) {
                if (words[i] > words[j]) {
                    removed = words[i];
                    words[i] = words[j];
                    words[j] = removed;
                }
            }
        }
        return words;
    }

    public static void setColoredSpan(TextView targetText, String origin, int from, int to, int color) {
        SpannableStringBuilder style = new SpannableStringBuilder();

        style.append(origin);
        // The color covers characters from index from up to but not including to; indexes outside
        // origin make setSpan throw.
        style.setSpan(new ForegroundColorSpan(color), from, to, 256);

        targetText.setText(style, TextView.BufferType.EDITABLE);
    }

    /**
     * 显示或隐藏金豆投注的边框图片
     */
    public static void applyImageOptions(ImageView target, Context context, boolean bannerImage) {
        // true shows the image; false sets GONE, so it also gives up its layout space.
        target.setVisibility(bannerImage ? View.VISIBLE : View.GONE);
    }

    public static void showGoldFrame(ImageView target, Context context, boolean isGold) {
        applyImageOptions(target, context, isGold);
    }

    /**
     * 自定义键盘弹出后收起系统软键盘
     */
    public static void afterPopupShown(View parent) {
        CommonUtil.hideKeyboard(parent);
    }

    public static int[] toIntArray(List<String> values) {
        int[] result = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // Each entry is trimmed before parsing, so " 7" becomes 7; a non-numeric or null entry
            // throws.
            result[i] = Integer.parseInt(values.get(i).trim());
        }
        return result;
    }

    /**
     * Multiplies n falling factors starting at r, then divides by n!, giving the number of
     * n-element subsets of r: n=2, r=5 gives 5*4=20, divided by 2 gives 10; n=0 skips the loop and
     * returns 1.
     */
    public static long permutationCount(int n, int r) {
        long totalM=1;
        int i=0;
        while(i<n){
            totalM = totalM*r;
            r--;
            i++;
        }
        return totalM/factorial(n);
    }

    public static long factorial(int k) {
        long resultOfMultiplication = 1;
        long i = 1L;
        // k of 0 or below skips the loop and returns 1.
        while(i<=k){
            resultOfMultiplication = resultOfMultiplication * i;
            i++;
        }
        return resultOfMultiplication;
    }
}
