/*
 * Holds a selection's lottery code, play type and selection text, as the field comments say,
 * together with three int positions and an isAgainst flag. It extends com.briderel.model.BaseBean,
 * unlike OddsBean in this package, which extends the analyse.mode one.
 */
package com.briderel.model.gunqiu;

import com.briderel.model.BaseBean;

public class OddsTransmitBean extends BaseBean {

    private String lotNo;//彩种编号
    private String playState;//玩法类型
    private String selectMessage;//选择的数据信息
    /**
     * The three positions start at 0, and the setters accept any int, negative values included,
     * with no bounds check.
     */
    private int groupPosition;
    private int childPosition;
    private int oddsBeanPosition;
    /**
     * Defaults to false until setAgainst is called.
     */
    private boolean isAgainst;

    public boolean isAgainst() {
        return isAgainst;
    }

    public void setAgainst(boolean against) {
        isAgainst = against;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public int getOddsBeanPosition() {
        return oddsBeanPosition;
    }

    public void setOddsBeanPosition(int oddsBeanPosition) {
        this.oddsBeanPosition = oddsBeanPosition;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getPlayState() {
        return playState;
    }

    public void setPlayState(String playState) {
        this.playState = playState;
    }

    public String getSelectMessage() {
        return selectMessage;
    }

    public void setSelectMessage(String selectMessage) {
        this.selectMessage = selectMessage;
    }
}
