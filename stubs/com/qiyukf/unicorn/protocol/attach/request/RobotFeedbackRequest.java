// Stand-in for the Qiyu customer-service SDK robot-answer remark request
// (com.qiyukf.unicorn.protocol.attach.request.RobotFeedbackRequest).
package com.qiyukf.unicorn.protocol.attach.request;

public class RobotFeedbackRequest {

    private String messageUuid;
    private String content;

    public void setMessageUuid(String messageUuid) {
        this.messageUuid = messageUuid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
