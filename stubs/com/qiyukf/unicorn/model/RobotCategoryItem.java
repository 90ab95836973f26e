// Stand-in for the Qiyu customer-service SDK robot category (com.qiyukf.unicorn.model.RobotCategoryItem).
package com.qiyukf.unicorn.model;

public class RobotCategoryItem {

    public String title;
}
