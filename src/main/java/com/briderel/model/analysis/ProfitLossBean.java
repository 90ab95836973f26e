package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class ProfitLossBean extends BaseBean {

    private String clash = "";
    private String draw = "";
    private String hot = "";
    private boolean jcOnSale;
    private String loss = "";
    private String odds = "";
    private String ranking = "";
    private String text = "";
    private String trade = "";
    private BrokenLineBean volume;
    private String win = "";

    public String getClash() {
        return clash;
    }

    public void setClash(String clash) {
        this.clash = clash;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public boolean getJcOnSale() {
        return jcOnSale;
    }

    public void setJcOnSale(boolean jcOnSale) {
        this.jcOnSale = jcOnSale;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public BrokenLineBean getVolume() {
        return volume;
    }

    public void setVolume(BrokenLineBean volume) {
        this.volume = volume;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
