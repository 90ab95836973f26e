/*
 * Holds key, value and finalValue as private strings that start empty. No Parcel writing is
 * declared here, so parceling uses whatever the base class provides.
 */
package com.briderel.model;

public class TypeLeageBean extends BaseBean {

    private String finalValue = "";
    private String key = "";
    private String value = "";

    public String getFinalValue() {
        return finalValue;
    }

    public void setFinalValue(String finalValue) {
        this.finalValue = finalValue;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
