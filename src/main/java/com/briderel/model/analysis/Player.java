/*
 * Describes one player as eleven text fields, from name, number and position to age, height,
 * weight, value and appearance, goal and assist figures, each with a plain getter and setter over
 * BaseBean. Every field starts as "", so an unset stat reads empty rather than null.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class Player extends BaseBean {

    /**
     * Numeric-looking fields stay Strings, so sorting or summing them needs parsing with a guard
     * for "", which Integer.parseInt rejects with NumberFormatException. String order also differs
     * from number order: "9" sorts after "10".
     */
    private String age = "";
    private String appearance = "";
    private String assist = "";
    private String goal = "";
    private String height = "";
    private String name = "";
    private String number = "";
    private String position = "";
    private String startin = "";
    private String value = "";
    private String weight = "";

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAppearance() {
        return appearance;
    }

    public void setAppearance(String appearance) {
        this.appearance = appearance;
    }

    public String getAssist() {
        return assist;
    }

    public void setAssist(String assist) {
        this.assist = assist;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStartin() {
        return startin;
    }

    public void setStartin(String startin) {
        this.startin = startin;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
