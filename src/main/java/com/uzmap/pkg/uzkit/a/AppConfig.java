/*
 * Holds settings as mutable public fields with defaults; the shared static instance comes from the
 * no-argument constructor, so its mode starts at 0.
 */
package com.uzmap.pkg.uzkit.a;

import java.util.List;

public class AppConfig {

    public AppConfig() {
    }

    public AppConfig(int mode) {
        this.mode = mode;
    }

    /**
     * 是否为模式1
     */
    public boolean isModeOne() {
        // True only when mode is exactly 1, so the default mode of 0 gives false.
        return mode == 1;
    }

    public int mode = 0;
    public int state = 0;
    public boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public String name;
    public String url;
    public String path;
    public String message;
    public String title;
    public boolean loaded;
    public boolean visible;
    public boolean cancelable;

    public List<OnListScrollListener> items;
    public ValreDexManager config;

    public static AppConfig instance = new AppConfig();

}
