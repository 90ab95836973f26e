/*
 * A bean holding a type string and a data string. Both start empty, so the getters return null
 * only after a setter has stored null.
 */
package com.briderel.activity.apicloud.model;

import com.briderel.model.BaseBean;

public class EventModel extends BaseBean {

    private String data = "";
    private String type = "";

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
