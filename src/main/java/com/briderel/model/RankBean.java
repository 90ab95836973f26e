/*
 * Holds seven strings, alexandritecrown, crown, goldcrown, moon, sapphirecrown, star and sun, each
 * with a getter and setter and no logic between them.
 */
package com.briderel.model;

public class RankBean extends BaseBean {

    /**
     * Fields are declared alphabetically and all start as an empty string. Nothing converts them
     * to numbers or checks their content, so any value given to a setter, null included, comes
     * back unchanged from its getter, and a reader must parse it itself.
     */
    private String alexandritecrown = "";
    private String crown = "";
    private String goldcrown = "";
    private String moon = "";
    private String sapphirecrown = "";
    private String star = "";
    private String sun = "";

    public String getAlexandritecrown() {
        return alexandritecrown;
    }

    public void setAlexandritecrown(String alexandritecrown) {
        this.alexandritecrown = alexandritecrown;
    }

    public String getCrown() {
        return crown;
    }

    public void setCrown(String crown) {
        this.crown = crown;
    }

    public String getGoldcrown() {
        return goldcrown;
    }

    public void setGoldcrown(String goldcrown) {
        this.goldcrown = goldcrown;
    }

    public String getMoon() {
        return moon;
    }

    public void setMoon(String moon) {
        this.moon = moon;
    }

    public String getSapphirecrown() {
        return sapphirecrown;
    }

    public void setSapphirecrown(String sapphirecrown) {
        this.sapphirecrown = sapphirecrown;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getSun() {
        return sun;
    }

    public void setSun(String sun) {
        this.sun = sun;
    }
}
