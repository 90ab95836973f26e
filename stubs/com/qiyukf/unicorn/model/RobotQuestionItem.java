// Stand-in for the Qiyu customer-service SDK robot question (com.qiyukf.unicorn.model.RobotQuestionItem).
package com.qiyukf.unicorn.model;

public class RobotQuestionItem {

    public long id;
    public String title;
    public String content;
}
