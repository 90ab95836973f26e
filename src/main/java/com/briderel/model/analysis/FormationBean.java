/*
 * Holds lineup data for both sides of a match: per side a nested string list, a string form and a
 * flag string, plus one shared isOrNot string, with plain accessors over BaseBean. String fields
 * start as "" so unset values read empty, but the two lists start null. Nothing here keeps a list
 * and its string form in step, so callers must set both.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;
import java.util.List;

public class FormationBean extends BaseBean {

    private List<List<String>> homeFormation;
    private String homeFormationStr = "";
    private String isOrNot = "";
    private List<List<String>> visitFormation;
    private String visitFormationStr = "";
    private String hFormationFlag = "";
    private String vFormationFlag = "";

    public List<List<String>> getHomeFormation() {
        return homeFormation;
    }

    public void setHomeFormation(List<List<String>> homeFormation) {
        this.homeFormation = homeFormation;
    }

    public String getHomeFormationStr() {
        return homeFormationStr;
    }

    public void setHomeFormationStr(String homeFormationStr) {
        this.homeFormationStr = homeFormationStr;
    }

    public String getIsOrNot() {
        return isOrNot;
    }

    public void setIsOrNot(String isOrNot) {
        this.isOrNot = isOrNot;
    }

    public List<List<String>> getVisitFormation() {
        return visitFormation;
    }

    public void setVisitFormation(List<List<String>> visitFormation) {
        this.visitFormation = visitFormation;
    }

    public String getVisitFormationStr() {
        return visitFormationStr;
    }

    public void setVisitFormationStr(String visitFormationStr) {
        this.visitFormationStr = visitFormationStr;
    }

    /**
     * Under JavaBeans naming, gethFormationFlag maps to property hFormationFlag, while
     * getHFormationFlag would map to HFormationFlag; keep this spelling where property-based
     * mapping relies on it.
     */
    public String gethFormationFlag() {
        return hFormationFlag;
    }

    public void sethFormationFlag(String hFormationFlag) {
        this.hFormationFlag = hFormationFlag;
    }

    public String getvFormationFlag() {
        return vFormationFlag;
    }

    public void setvFormationFlag(String vFormationFlag) {
        this.vFormationFlag = vFormationFlag;
    }
}
