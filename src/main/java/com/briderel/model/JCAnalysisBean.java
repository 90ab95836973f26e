/*
 * Groups the data behind one match analysis: a JCAnalysisDataBean result, six lists of
 * JCAnalysisItemBean, a list of recommendBean and one single JCAnalysisItemBean schedule. Values
 * come in only through the setters. The getters return the same list objects they hold, so a
 * caller that changes a returned list changes this bean's contents.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JCAnalysisBean extends BaseBean {
    /**
     * Null until set, as is every other field here; callers must check each one before use.
     */
    private JCAnalysisDataBean result ;
    /**
     * The six lists share the JCAnalysisItemBean type but are filled independently, and nothing
     * keeps their sizes or order in step.
     */
    private List<JCAnalysisItemBean> rankings;
    private List<JCAnalysisItemBean> preClashSchedules;
    private List<JCAnalysisItemBean> homePreSchedules;
    private List<JCAnalysisItemBean> guestPreSchedules;
    private List<JCAnalysisItemBean> homeAfterSchedules;
    private List<JCAnalysisItemBean> guestAfterSchedules;
    private List<recommendBean> recommend;
    /**
     * A single item of the same type as the list entries, not a list.
     */
    private JCAnalysisItemBean schedule;
    public JCAnalysisDataBean getResult() {
        return result;
    }
    public void setResult(JCAnalysisDataBean result) {
        this.result = result;
    }

    public List<JCAnalysisItemBean> getRankings() {
        return rankings;
    }

    public void setRankings(List<JCAnalysisItemBean> rankings) {
        this.rankings = rankings;
    }

    public List<JCAnalysisItemBean> getPreClashSchedules() {
        return preClashSchedules;
    }

    public void setPreClashSchedules(List<JCAnalysisItemBean> preClashSchedules) {
        this.preClashSchedules = preClashSchedules;
    }

    public List<JCAnalysisItemBean> getHomePreSchedules() {
        return homePreSchedules;
    }

    public void setHomePreSchedules(List<JCAnalysisItemBean> homePreSchedules) {
        this.homePreSchedules = homePreSchedules;
    }

    public List<JCAnalysisItemBean> getGuestPreSchedules() {
        return guestPreSchedules;
    }

    public void setGuestPreSchedules(List<JCAnalysisItemBean> guestPreSchedules) {
        this.guestPreSchedules = guestPreSchedules;
    }

    public List<JCAnalysisItemBean> getHomeAfterSchedules() {
        return homeAfterSchedules;
    }

    public void setHomeAfterSchedules(List<JCAnalysisItemBean> homeAfterSchedules) {
        this.homeAfterSchedules = homeAfterSchedules;
    }

    public List<JCAnalysisItemBean> getGuestAfterSchedules() {
        return guestAfterSchedules;
    }

    public void setGuestAfterSchedules(List<JCAnalysisItemBean> guestAfterSchedules) {
        this.guestAfterSchedules = guestAfterSchedules;
    }

    public JCAnalysisItemBean getSchedule() {
        return schedule;
    }

    public void setSchedule(JCAnalysisItemBean schedule) {
        this.schedule = schedule;
    }

    public List<recommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<recommendBean> recommend) {
        this.recommend = recommend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Supplies new instances when this bean is read from a Parcel; the reading logic lives in
     * JCAnalysisBeanCreator.
     */
    public static final Parcelable.Creator<JCAnalysisBean> CREATOR = new JCAnalysisBeanCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
