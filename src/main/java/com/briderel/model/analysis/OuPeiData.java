/*
 * Groups several chart beans and a list of OddsKellyBean rows into one bean, with plain accessors
 * over BaseBean. The four reference fields start null, so each may be absent and must be checked
 * before use.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;
import java.util.List;

public class OuPeiData extends BaseBean {

    private BrokenLineBean oddVolume;
    private OddsChangeChart oddsChange;
    /**
     * Starts null, not empty; check before iterating.
     */
    private List<OddsKellyBean> oddsKellys;
    private ProbabilityChart probability;
    /**
     * Defaults to false; the getter uses the boolean is prefix, so bean tools name the property
     * playTxt.
     */
    private boolean playTxt;

    public BrokenLineBean getOddVolume() {
        return oddVolume;
    }

    public void setOddVolume(BrokenLineBean oddVolume) {
        this.oddVolume = oddVolume;
    }

    public OddsChangeChart getOddsChange() {
        return oddsChange;
    }

    public void setOddsChange(OddsChangeChart oddsChange) {
        this.oddsChange = oddsChange;
    }

    public List<OddsKellyBean> getOddsKellys() {
        return oddsKellys;
    }

    public void setOddsKellys(List<OddsKellyBean> oddsKellys) {
        this.oddsKellys = oddsKellys;
    }

    public ProbabilityChart getProbability() {
        return probability;
    }

    public void setProbability(ProbabilityChart probability) {
        this.probability = probability;
    }

    public boolean isPlayTxt() {
        return playTxt;
    }

    public void setPlayTxt(boolean playTxt) {
        this.playTxt = playTxt;
    }
}
