/*
 * Holds a string list, a flat list of ChangeHCBean, a nested list of ChangeHCBean and four
 * strings, with plain accessors over BaseBean. The four strings start as "" and the three lists
 * start null.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;
import java.util.List;

public class OuYaTransitionBean extends BaseBean {

    private List<String> bnamAndId;
    private List<ChangeHCBean> changeHc;
    private String fixedodds = "";
    private String jcDrawNow = "";
    private String jcLossNow = "";
    private String jcWinNow = "";
    /**
     * A list of lists of the same ChangeHCBean type as changeHc; nothing here ties the flat list
     * to the nested one, so keeping them consistent is up to whoever sets them.
     */
    private List<List<ChangeHCBean>> perChangeHC;

    public List<String> getBnamAndId() {
        return bnamAndId;
    }

    public void setBnamAndId(List<String> bnamAndId) {
        this.bnamAndId = bnamAndId;
    }

    public List<ChangeHCBean> getChangeHc() {
        return changeHc;
    }

    public void setChangeHc(List<ChangeHCBean> changeHc) {
        this.changeHc = changeHc;
    }

    public String getFixedodds() {
        return fixedodds;
    }

    public void setFixedodds(String fixedodds) {
        this.fixedodds = fixedodds;
    }

    public String getJcDrawNow() {
        return jcDrawNow;
    }

    public void setJcDrawNow(String jcDrawNow) {
        this.jcDrawNow = jcDrawNow;
    }

    public String getJcLossNow() {
        return jcLossNow;
    }

    public void setJcLossNow(String jcLossNow) {
        this.jcLossNow = jcLossNow;
    }

    public String getJcWinNow() {
        return jcWinNow;
    }

    public void setJcWinNow(String jcWinNow) {
        this.jcWinNow = jcWinNow;
    }

    public List<List<ChangeHCBean>> getPerChangeHC() {
        return perChangeHC;
    }

    public void setPerChangeHC(List<List<ChangeHCBean>> perChangeHC) {
        this.perChangeHC = perChangeHC;
    }
}
