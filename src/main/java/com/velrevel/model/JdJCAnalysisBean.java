/*
 * Gathers everything for one match analysis: a result object, ranking rows, head-to-head history,
 * each side's recent and upcoming schedules, recommendations and one schedule item. The six list
 * fields share one element type, so callers tell them apart only by which accessor they use. Every
 * reference starts null and each setter stores the list passed in, so later changes to that list
 * show through the getter.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JdJCAnalysisBean extends JdBaseBean {
    /**
     * Holds the nested result object; like the lists it starts null.
     */
    private JdJCAnalysisDataBean result;

    /**
     * [{实力排行},]
     */
    private List<JdJCAnalysisItemBean> rankings;

    /**
     * [{交战历史},]
     */
    private List<JdJCAnalysisItemBean> preClashSchedules;

    /**
     * [{主队近期战绩},]
     */
    private List<JdJCAnalysisItemBean> homePreSchedules;

    /**
     * [{客队近期战绩},]
     */
    private List<JdJCAnalysisItemBean> guestPreSchedules;

    /**
     * [{主队未来赛事},]
     */
    private List<JdJCAnalysisItemBean> homeAfterSchedules;

    /**
     * [{客队未来赛事},]
     */
    private List<JdJCAnalysisItemBean> guestAfterSchedules;

    /**
     * 推荐
     */
    private List<JdRecommendBean> recommend;

    /**
     * A single entry of the same type as the list elements, kept apart from the lists.
     */
    private JdJCAnalysisItemBean schedule;

    public JdJCAnalysisDataBean getResult() {
        return result;
    }

    public void setResult(JdJCAnalysisDataBean result) {
        this.result = result;
    }

    /**
     * Returns null until setRankings is called, so loops over it need a null check; the same holds
     * for the other list getters.
     */
    public List<JdJCAnalysisItemBean> getRankings() {
        return rankings;
    }

    public void setRankings(List<JdJCAnalysisItemBean> rankings) {
        this.rankings = rankings;
    }

    public List<JdJCAnalysisItemBean> getPreClashSchedules() {
        return preClashSchedules;
    }

    public void setPreClashSchedules(List<JdJCAnalysisItemBean> preClashSchedules) {
        this.preClashSchedules = preClashSchedules;
    }

    public List<JdJCAnalysisItemBean> getHomePreSchedules() {
        return homePreSchedules;
    }

    public void setHomePreSchedules(List<JdJCAnalysisItemBean> homePreSchedules) {
        this.homePreSchedules = homePreSchedules;
    }

    public List<JdJCAnalysisItemBean> getGuestPreSchedules() {
        return guestPreSchedules;
    }

    public void setGuestPreSchedules(List<JdJCAnalysisItemBean> guestPreSchedules) {
        this.guestPreSchedules = guestPreSchedules;
    }

    public List<JdJCAnalysisItemBean> getHomeAfterSchedules() {
        return homeAfterSchedules;
    }

    public void setHomeAfterSchedules(List<JdJCAnalysisItemBean> homeAfterSchedules) {
        this.homeAfterSchedules = homeAfterSchedules;
    }

    public List<JdJCAnalysisItemBean> getGuestAfterSchedules() {
        return guestAfterSchedules;
    }

    public void setGuestAfterSchedules(List<JdJCAnalysisItemBean> guestAfterSchedules) {
        this.guestAfterSchedules = guestAfterSchedules;
    }

    public JdJCAnalysisItemBean getSchedule() {
        return schedule;
    }

    public void setSchedule(JdJCAnalysisItemBean schedule) {
        this.schedule = schedule;
    }

    public List<JdRecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<JdRecommendBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * Leaves every field null.
     */
    public JdJCAnalysisBean() {
        super();
    }

    /**
     * Rebuilding from a Parcel goes through the separate creator object named here.
     */
    public static final Parcelable.Creator<JdJCAnalysisBean> CREATOR = new JdJCAnalysisBeanCreator();

    /**
     * Zero tells the platform no file descriptors are among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
