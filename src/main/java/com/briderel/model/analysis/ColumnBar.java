package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class ColumnBar extends BaseBean {

    public String bottomText = "";
    public String color = "";
    public String ratio = "";
    public String topText = "";
}
