/*
 * Carries the data for one bar as plain fields; all five are public and non-final, so chart code
 * reads them, and may overwrite them, directly after the constructor copies its arguments in.
 */
package com.briderel.model.analysis;

/**
 * 柱状图中的一根柱子：ratio 为 0..1 的高度比例，bottomText 为柱下标签，topText 为柱上数值
 */
public class ColumnBar {

    public int index;
    public float ratio;
    public int color;
    public String bottomText;
    public String topText;

    public ColumnBar(int index, float ratio, int color, String bottomText, String topText) {
        this.index = index;
        this.ratio = ratio;
        this.color = color;
        this.bottomText = bottomText;
        this.topText = topText;
    }

}
