/*
 * Collects the data for a profit and loss view over BaseBean: three JCBiFaItemBean items for win,
 * draw and loss, four NFactor values named clash, hot, odds and trade, a volume line, ranking and
 * text strings, and a jcOnSale flag. Object fields start null and strings start as "".
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;
import com.briderel.model.JCBiFaItemBean;

public class ProfitLossBean extends BaseBean {

    private NFactor clash;
    /**
     * win, draw and loss share the JCBiFaItemBean type, so one piece of code can handle each;
     * nothing here checks that all three are set.
     */
    private JCBiFaItemBean draw;
    private NFactor hot;
    /**
     * Defaults to false; the getter uses get rather than is, which JavaBeans also accepts for a
     * boolean, so the property is still named jcOnSale.
     */
    private boolean jcOnSale;
    private JCBiFaItemBean loss;
    private NFactor odds;
    private String ranking = "";
    private String text = "";
    private NFactor trade;
    private BrokenLineBean volume;
    private JCBiFaItemBean win;

    public NFactor getClash() {
        return clash;
    }

    public void setClash(NFactor clash) {
        this.clash = clash;
    }

    public JCBiFaItemBean getDraw() {
        return draw;
    }

    public void setDraw(JCBiFaItemBean draw) {
        this.draw = draw;
    }

    public NFactor getHot() {
        return hot;
    }

    public void setHot(NFactor hot) {
        this.hot = hot;
    }

    public boolean getJcOnSale() {
        return jcOnSale;
    }

    public void setJcOnSale(boolean jcOnSale) {
        this.jcOnSale = jcOnSale;
    }

    public JCBiFaItemBean getLoss() {
        return loss;
    }

    public void setLoss(JCBiFaItemBean loss) {
        this.loss = loss;
    }

    public NFactor getOdds() {
        return odds;
    }

    public void setOdds(NFactor odds) {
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

    public NFactor getTrade() {
        return trade;
    }

    public void setTrade(NFactor trade) {
        this.trade = trade;
    }

    public BrokenLineBean getVolume() {
        return volume;
    }

    public void setVolume(BrokenLineBean volume) {
        this.volume = volume;
    }

    public JCBiFaItemBean getWin() {
        return win;
    }

    public void setWin(JCBiFaItemBean win) {
        this.win = win;
    }
}
