/*
 * Colours the system bar areas under a translucent status bar by adding plain Views to the
 * window's decor view. Each view takes its height from the platform's status_bar_height or
 * navigation_bar_height dimension and is pinned to the top or bottom. A tint view is created on
 * the first enable call and afterwards only shown or hidden, so the colour setters do nothing
 * until the matching enable call has run. setStatusBarColor and setLightMode instead change the
 * window itself on 5.0+ and 6.0+.
 */
package com.briderel.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 透明状态栏下给状态栏、导航栏着色：在窗口的根布局上盖一层与系统栏同高的色块
 */
public class StatusBarHelper {

    /**
     * Supplies the window, decor view and resources; every tint view is created with it as its
     * context.
     */
    private final Activity activity;
    /**
     * Null until setStatusBarTintEnabled(true) first runs; setStatusBarTintColor checks it so an
     * early colour call is ignored rather than failing.
     */
    private View statusBarTintView;
    private View navigationBarTintView;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Looks the dimension up by name in the "android" package; when the id is not found (0) the
     * height is 0, so the tint view takes no space.
     */
    private int getSystemBarHeight(String name) {
        Resources resources = activity.getResources();
        int resId = resources.getIdentifier(name, "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /**
     * The view is added last to the decor view, so it draws above the content that was already
     * there.
     */
    private View addTintView(int height, int gravity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        params.gravity = gravity;
        tintView.setLayoutParams(params);
        decorView.addView(tintView);
        return tintView;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        // Creates the view only once; calling with false before any true call creates nothing and
        // is a no-op.
        if (enabled && statusBarTintView == null) {
            statusBarTintView = addTintView(getSystemBarHeight("status_bar_height"), Gravity.TOP);
        }
        if (statusBarTintView != null) {
            // Hides with GONE instead of removing, so a later enable reuses the same view and
            // keeps its colour.
            statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        if (enabled && navigationBarTintView == null) {
            navigationBarTintView = addTintView(getSystemBarHeight("navigation_bar_height"), Gravity.BOTTOM);
        }
        if (navigationBarTintView != null) {
            navigationBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (statusBarTintView != null) {
            statusBarTintView.setBackgroundColor(color);
        }
    }

    public void setNavigationBarTintColor(int color) {
        if (navigationBarTintView != null) {
            navigationBarTintView.setBackgroundColor(color);
        }
    }

    /**
     * 直接设置状态栏颜色（5.0 及以上）
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
            // the window does not paint the colour passed to setStatusBarColor.
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * 浅色模式下状态栏的文字和图标显示为深色（6.0 及以上）
     */
    public void setLightMode(boolean lightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Starts from the current flags so other system UI bits are kept; only the light
            // status bar bit is set or cleared.
            int flags = decorView.getSystemUiVisibility();
            if (lightMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
