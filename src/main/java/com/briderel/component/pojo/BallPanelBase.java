package com.briderel.component.pojo;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection state is read through show ids; getSelectedCount gives the number of selected balls.
 */
public abstract class BallPanelBase {


    public List<TextView> textViews = new ArrayList<TextView>();

    /**
     * 选择好的小球
     */
    public abstract int[] getSelectedNumbers();

    public abstract String[] getNums();

    public abstract void clearBalls();

    public abstract int getShowIdAt(int index);

    public abstract void toggleIfSelected(int i);

    public abstract int getSelectedCount();

    public abstract int toggleWithLimit(int ballCount, int index);

    public abstract void deselectBall(int i);

    public abstract void deselectAll();

}
