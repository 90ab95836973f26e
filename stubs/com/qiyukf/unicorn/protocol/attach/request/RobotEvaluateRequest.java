// Stand-in for the Qiyu customer-service SDK robot-answer rating request
// (com.qiyukf.unicorn.protocol.attach.request.RobotEvaluateRequest).
package com.qiyukf.unicorn.protocol.attach.request;

public class RobotEvaluateRequest {

    private String messageUuid;
    private int evaluation;

    public void setMessageUuid(String messageUuid) {
        this.messageUuid = messageUuid;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }
}
