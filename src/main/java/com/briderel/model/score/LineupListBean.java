/*
 * Holds one lineup entry as a name string and a position string, both defaulting to "" and passed
 * through their accessors unchanged.
 */
package com.briderel.model.score;

import com.briderel.model.BaseBean;

public class LineupListBean extends BaseBean {

    private String name = "";
    private String position = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
