/*
 * Holds three URL strings with plain accessors, each empty by default. Without its own
 * writeToParcel, parceling writes only requestCode, not these URLs.
 */
package com.briderel.model;

public class ExternalBrowserBroadcastBean extends BaseBean {

    /**
     * The three URLs are independent; setting one does not affect the others, and no format is
     * checked.
     */
    private String worldCupUrlFirst = "";
    private String worldCupUrlSecond = "";
    private String worldCupUrlThird = "";

    public String getWorldCupUrlFirst() {
        return worldCupUrlFirst;
    }

    public void setWorldCupUrlFirst(String worldCupUrlFirst) {
        this.worldCupUrlFirst = worldCupUrlFirst;
    }

    public String getWorldCupUrlSecond() {
        return worldCupUrlSecond;
    }

    public void setWorldCupUrlSecond(String worldCupUrlSecond) {
        this.worldCupUrlSecond = worldCupUrlSecond;
    }

    public String getWorldCupUrlThird() {
        return worldCupUrlThird;
    }

    public void setWorldCupUrlThird(String worldCupUrlThird) {
        this.worldCupUrlThird = worldCupUrlThird;
    }
}
