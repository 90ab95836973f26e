// Stand-in for the Qiyu customer-service SDK robot answer message content
// (com.qiyukf.unicorn.protocol.attach.notification.RobotEvaluationAttachment): the answer, its
// suggested questions and its rating (0 not offered, 1 not rated yet, 2 useful, 3 useless).
package com.qiyukf.unicorn.protocol.attach.notification;

import android.content.Context;

import com.qiyukf.unicorn.model.RobotQuestionItem;

import java.util.List;

/**
 * Holds a robot answer with no parsing: only evaluation and remark have setters, so other fields
 * keep their defaults, and getRemarkHint ignores its context.
 */
public class RobotEvaluationAttachment {

    private long robotId;
    private String body;
    private String extra;
    private List<RobotQuestionItem> questions;
    private int evaluation;
    private String remark;
    private String remarkHint;
    private boolean remarkAllowed;

    public long getRobotId() {
        return robotId;
    }

    public String getBody() {
        return body;
    }

    public String getExtra() {
        return extra;
    }

    public List<RobotQuestionItem> getQuestions() {
        return questions;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public boolean isEvaluated() {
        return evaluation == 2 || evaluation == 3;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean canInputRemark() {
        return remarkAllowed;
    }

    public String getRemarkHint(Context context) {
        return remarkHint;
    }
}
