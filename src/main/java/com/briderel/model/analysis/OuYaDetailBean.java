/*
 * Bundles a list of SameOddsChangeBean changes, two SameOddsBean snapshots, firstSameOdds and
 * sameOdds, and three OddsDetailBean lists, with plain accessors over BaseBean. Every field is a
 * reference that starts null, so a consumer must null-check each one before use.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;
import java.util.List;

public class OuYaDetailBean extends BaseBean {

    private List<SameOddsChangeBean> changes;
    /**
     * firstSameOdds and sameOdds share one type; nothing here compares them or derives one from
     * the other.
     */
    private SameOddsBean firstSameOdds;
    /**
     * The three detail lists share one element type, so code written against List<OddsDetailBean>
     * can process any of them; choosing which list to show is left to the caller.
     */
    private List<OddsDetailBean> handicapDetails;
    private List<OddsDetailBean> oddsDetails;
    private SameOddsBean sameOdds;
    private List<OddsDetailBean> sizeHandicapDetails;

    public List<SameOddsChangeBean> getChanges() {
        return changes;
    }

    public void setChanges(List<SameOddsChangeBean> changes) {
        this.changes = changes;
    }

    public SameOddsBean getFirstSameOdds() {
        return firstSameOdds;
    }

    public void setFirstSameOdds(SameOddsBean firstSameOdds) {
        this.firstSameOdds = firstSameOdds;
    }

    public List<OddsDetailBean> getHandicapDetails() {
        return handicapDetails;
    }

    public void setHandicapDetails(List<OddsDetailBean> handicapDetails) {
        this.handicapDetails = handicapDetails;
    }

    public List<OddsDetailBean> getOddsDetails() {
        return oddsDetails;
    }

    public void setOddsDetails(List<OddsDetailBean> oddsDetails) {
        this.oddsDetails = oddsDetails;
    }

    public SameOddsBean getSameOdds() {
        return sameOdds;
    }

    public void setSameOdds(SameOddsBean sameOdds) {
        this.sameOdds = sameOdds;
    }

    public List<OddsDetailBean> getSizeHandicapDetails() {
        return sizeHandicapDetails;
    }

    public void setSizeHandicapDetails(List<OddsDetailBean> sizeHandicapDetails) {
        this.sizeHandicapDetails = sizeHandicapDetails;
    }
}
