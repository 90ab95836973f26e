package com.briderel.component.tablayout;

/**
 * Tab layout modes of the sliding title bar.
 */
public class TabLayoutConfig {

    /**
     * Titles share the width of the bar equally.
     */
    public static final int FIXED = 0;

    /**
     * Each title is as wide as the indicator and the row is centred, as on the draw history pages.
     */
    public static final int HISTORY_STYLE = 1;

}
