// Stand-in for the Qiyu customer-service SDK "question picked" message content
// (com.qiyukf.unicorn.protocol.attach.request.RobotQuestionAttachment).
package com.qiyukf.unicorn.protocol.attach.request;

public class RobotQuestionAttachment {

    private long questionId;
    private String questionText;

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getQuestionText() {
        return questionText;
    }
}
