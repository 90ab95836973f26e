/*
 * Holds six private strings, draw, loss, win, x, y and title, each starting empty, with a getter
 * and setter per field and no computation.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class BrokenLineBean extends BaseBean {

    private String draw = "";
    private String loss = "";
    private String win = "";
    /**
     * x and y are strings, not numbers, so any plotting code must parse them and cope with the
     * empty default.
     */
    private String x = "";
    private String y = "";
    private String title = "";

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
