/*
 * Holds amount, level, rank and username as strings defaulting to empty, each stored and returned
 * unchanged by its setter and getter. amount and rank are never converted to numbers here.
 */
package com.briderel.model;

public class SpecialistBetRecordBean extends BaseBean {

    private String amount = "";
    private String level = "";
    private String rank = "";
    private String username = "";

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
