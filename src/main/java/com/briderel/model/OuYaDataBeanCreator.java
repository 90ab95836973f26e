/*
 * Rebuilds an OuYaDataBean, a wide record of sixty-five strings, from a Parcel: createOuYaDataBean
 * reads every value with readString in one fixed sequence, assigning the first twenty-nine
 * directly to fields and the remaining thirty-six through setters, while newArray forwards to
 * createOuYaDataBeanArray.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 欧亚数据
 */
final class OuYaDataBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel value) {
        return this.createOuYaDataBean(value);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createOuYaDataBeanArray(size);
    }

    public OuYaDataBean createOuYaDataBean(Parcel in) {
        OuYaDataBean ouYaDataBean = new OuYaDataBean();
        // With only strings in the sequence a misplaced read does not fail; it silently puts one
        // value into another field, so any new value must go in at the same position on both the
        // writing and the reading side.
        ouYaDataBean.companyName = in.readString();
        ouYaDataBean.firstHomeWin = in.readString();
        ouYaDataBean.firstStandoff = in.readString();
        ouYaDataBean.firstGuestWin = in.readString();
        ouYaDataBean.homeWin = in.readString();
        ouYaDataBean.guestWin = in.readString();
        ouYaDataBean.ranking = in.readString();
        ouYaDataBean.teamId = in.readString();
        ouYaDataBean.teamName = in.readString();
        ouYaDataBean.matchCount = in.readString();
        ouYaDataBean.win = in.readString();
        ouYaDataBean.standoff = in.readString();
        ouYaDataBean.lose = in.readString();
        ouYaDataBean.goalDifference = in.readString();
        ouYaDataBean.integral = in.readString();
        //初盘
        ouYaDataBean.firstUpOdds = in.readString();
        ouYaDataBean.firstGoalName = in.readString();
        ouYaDataBean.firstDownOdds = in.readString();

        // The current up, goal and down odds follow the opening trio in the same layout, then
        // goalBall and lossBall.
        ouYaDataBean.upOdds = in.readString();
        ouYaDataBean.goalName = in.readString();
        ouYaDataBean.downOdds = in.readString();
        ouYaDataBean.goalBall = in.readString();
        ouYaDataBean.lossBall = in.readString();
        //胜平负
        ouYaDataBean.homeWinUpdown = in.readString();
        ouYaDataBean.standoffUpdown = in.readString();
        ouYaDataBean.guestWinUpdown = in.readString();
        // upOddsUpdown and downOddsUpdown close the block of direct field assignments.
        ouYaDataBean.upOddsUpdown = in.readString();
        ouYaDataBean.downOddsUpdown = in.readString();

        // cid and then big to yield are read last, in the order writeToParcel writes them.
        ouYaDataBean.cid = in.readString();
        // The setter-based values run in alphabetical order of property name; a new one inserted
        // here must be inserted at the matching spot on the writing side.
        ouYaDataBean.setBig(in.readString());
        ouYaDataBean.setBigUpdown(in.readString());
        ouYaDataBean.setFirstBig(in.readString());
        ouYaDataBean.setFirstGoal(in.readString());
        ouYaDataBean.setFirstGuestOdds(in.readString());
        ouYaDataBean.setFirstHomeOdds(in.readString());
        ouYaDataBean.setFirstLetscore(in.readString());
        ouYaDataBean.setFirstSmall(in.readString());
        ouYaDataBean.setFirstpk(in.readString());
        ouYaDataBean.setFirstsp(in.readString());
        ouYaDataBean.setFirstxp(in.readString());
        ouYaDataBean.setGoal(in.readString());
        ouYaDataBean.setGuestOdds(in.readString());
        ouYaDataBean.setGuestOddsUpdown(in.readString());
        ouYaDataBean.setHomeOdds(in.readString());
        ouYaDataBean.setHomeOddsUpdown(in.readString());
        // The Kelly and probability groups use the same five suffixes, f, p, s, sp and xp, read in
        // that order.
        ouYaDataBean.setKelly_f(in.readString());
        ouYaDataBean.setKelly_p(in.readString());
        ouYaDataBean.setKelly_s(in.readString());
        ouYaDataBean.setKelly_sp(in.readString());
        ouYaDataBean.setKelly_xp(in.readString());
        ouYaDataBean.setLetscore(in.readString());
        ouYaDataBean.setPk(in.readString());
        ouYaDataBean.setProb_f(in.readString());
        ouYaDataBean.setProb_p(in.readString());
        ouYaDataBean.setProb_s(in.readString());
        ouYaDataBean.setProb_sp(in.readString());
        ouYaDataBean.setProb_xp(in.readString());
        ouYaDataBean.setSmall(in.readString());
        ouYaDataBean.setSmallUpdown(in.readString());
        ouYaDataBean.setSp(in.readString());
        ouYaDataBean.setSpUpdown(in.readString());
        // updateTime is read as a string like the rest, so it keeps whatever text was written
        // without date parsing.
        ouYaDataBean.setUpdateTime(in.readString());
        ouYaDataBean.setXp(in.readString());
        ouYaDataBean.setXpUpdown(in.readString());
        // yield is the final value; nothing may be read after it unless a matching trailing value
        // is written.
        ouYaDataBean.setYield(in.readString());
        return ouYaDataBean;
    }

    public OuYaDataBean[] createOuYaDataBeanArray(int size) {
        return new OuYaDataBean[size];
    }

}
