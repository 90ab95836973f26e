/*
 * Carries one line of a placed order's detail as strings for EuroCupOrderDetailAdapter: team id,
 * play, team text, win flag and odds text.
 */
package com.briderel.activity.lottery.eurocup;

import com.briderel.model.BaseBean;

/**
 * 猜欧冠亚冠详情bean
 **/
public class EuroCupOrderDetatilBean extends BaseBean {
    private String teamId;
    private String play;  //玩法
    /**
     * May hold two names joined by "—", which the adapter shows joined by "VS".
     */
    private String team;//赛事（国家队）
    /**
     * The adapter treats only "1" as a win.
     */
    private String isWin; //是否中奖
    private String peiLv; //赔率

    public String getIsWin() {
        return isWin;
    }

    public void setIsWin(String isWin) {
        this.isWin = isWin;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setPeiLv(String peiLv) {
        this.peiLv = peiLv;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getPlay() {
        return play;
    }

    public String getTeam() {
        return team;
    }

    public String getPeiLv() {
        return peiLv;
    }
}
