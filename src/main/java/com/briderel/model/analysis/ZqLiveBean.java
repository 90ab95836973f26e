/*
 * Groups a live match snapshot: a progressed-time string, a score string and a state string, plus
 * a list of LiveEventBean events and one TechnicBean. The string fields default to "", while the
 * list and the TechnicBean start as null until a setter supplies them.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;
import java.util.List;

public class ZqLiveBean extends BaseBean {

    /**
     * Starts as null, not as an empty list, so callers iterating the events must check for null
     * first. The setter stores the caller's list reference itself.
     */
    private List<LiveEventBean> events;
    private String progressedTime = "";
    private String score = "";
    private String state = "";
    /**
     * Also null until set, so any read through getTechnic needs a null check.
     */
    private TechnicBean technic;

    public List<LiveEventBean> getEvents() {
        return events;
    }

    public void setEvents(List<LiveEventBean> events) {
        this.events = events;
    }

    public String getProgressedTime() {
        return progressedTime;
    }

    public void setProgressedTime(String progressedTime) {
        this.progressedTime = progressedTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public TechnicBean getTechnic() {
        return technic;
    }

    public void setTechnic(TechnicBean technic) {
        this.technic = technic;
    }
}
