/*
 * Shows a robot answer message with its suggested questions, plus useful and useless evaluation
 * buttons and an optional remark field. initView appends the evaluation layout to the base content
 * layout. refreshView shows that layout only for a positive stored evaluation and an attachment
 * whose robot matches the session, and it wires the buttons to selectEvaluation. selectEvaluation
 * updates the buttons at once and sends an evaluation request; only a 200 response writes the
 * value into the attachment and saves it. updateContent shows the remark field for evaluation 3,
 * and tapping it opens showEditDialog, which sends the typed feedback. Picking a suggested
 * question sends either a question attachment or plain text, depending on the session mode.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.basesdk.util.ui.ToastUtil;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.Unicorn2;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.model.RobotQuestionItem;
import com.qiyukf.unicorn.net.RequestSender;
import com.qiyukf.unicorn.protocol.attach.notification.RobotEvaluationAttachment;
import com.qiyukf.unicorn.protocol.attach.request.RobotEvaluateRequest;
import com.qiyukf.unicorn.protocol.attach.request.RobotFeedbackRequest;
import com.qiyukf.unicorn.protocol.attach.request.RobotQuestionAttachment;
import com.qiyukf.unicorn.widget.dialog.InputDialog;

import java.util.List;

public class RobotEvaluateViewHolder extends RobotBaseViewHolder {

    /**
     * Container inflated once in initView; its visibility is toggled on every refresh.
     */
    private View evaluationView;
    /**
     * Their selected states mirror the evaluation: 2 selects useful, 3 selects useless.
     */
    View usefulView, uselessView;
    /**
     * Remark field, visible only when updateContent gets evaluation 3 and the attachment allows a
     * remark.
     */
    TextView contentView;

    @Override
    protected final void bindContent(TextView view, Object item) {
        RobotQuestionItem questionItem = (RobotQuestionItem) item;
        view.setText(questionItem.content);
    }

    @Override
    protected final void sendSelection(Object item) {
        RobotQuestionItem questionItem = (RobotQuestionItem) item;

        // Session mode 1 sends a custom message carrying both question id and text; any other mode
        // sends only the question text as a plain text message.
        if (Unicorn2.getInstance().getSessionMode(message.getSessionId()) == 1) {
            RobotQuestionAttachment attachment = new RobotQuestionAttachment();
            attachment.setQuestionId(questionItem.id);
            attachment.setQuestionText(questionItem.content);
            IMMessage questionMessage = MessageBuilder.createCustomMessage(message.getSessionId(), message.getSessionType(), attachment);
            getMsgAdapter().getEventListener().sendMessage(questionMessage);
        } else {
            IMMessage textMessage = MessageBuilder.createTextMessage(message.getSessionId(), message.getSessionType(), questionItem.content);
            // Only the text branch sets a status before handing the message to the listener.
            textMessage.setStatus(MsgStatusEnum.success);
            getMsgAdapter().getEventListener().sendMessage(textMessage);
        }
    }

    @Override
    protected final void initView() {
        super.initView();

        // Inflated against contentLayout without attaching, so it takes that parent's layout
        // params, then appended after what the base layout already holds.
        evaluationView = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_robot_evaluation, contentLayout, false);
        usefulView = evaluationView.findViewById(R.id.ysf_robot_evaluate_useful);
        uselessView = evaluationView.findViewById(R.id.ysf_robot_evaluate_useless);
        contentView = (TextView) evaluationView.findViewById(R.id.ysf_robot_evaluation_content);

        contentLayout.addView(evaluationView);
    }

    @Override
    protected final void refreshView() {
        super.refreshView();

        final RobotEvaluationAttachment attachment = (RobotEvaluationAttachment) message.getAttachment();
        // A stored evaluation of 0 or below hides the buttons, as does an attachment from a robot
        // other than the session's current or default one.
        if (attachment.getEvaluation() > 0 && isCurrentRobot(attachment)) {
            evaluationView.setVisibility(View.VISIBLE);
            // A stored positive value other than 2 or 3, e.g. 1, shows both buttons unselected and
            // hides the remark field.
            usefulView.setSelected(attachment.getEvaluation() == 2);
            uselessView.setSelected(attachment.getEvaluation() == 3);
            updateContent(attachment.getEvaluation());

            usefulView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the button that is already selected does nothing; the robot check
                    // is repeated here rather than relying on the check made when binding.
                    if (!usefulView.isSelected()) {
                        if (isCurrentRobot(attachment)) {
                            selectEvaluation(2);
                        } else {
                            ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                        }
                    }
                }
            });
            uselessView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!uselessView.isSelected()) {
                        if (isCurrentRobot(attachment)) {
                            selectEvaluation(3);
                        } else {
                            ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                        }
                    }
                }
            });
        } else {
            evaluationView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final boolean showsBubble() {
        message.getAttachment();
        return true;
    }

    @Override
    protected final boolean isEvaluated() {
        RobotEvaluationAttachment attachment = (RobotEvaluationAttachment) message.getAttachment();
        // Read by the base holder; the value comes straight from the attachment.
        return attachment.isEvaluated();
    }

    @Override
    protected final String getBodyText() {
        RobotEvaluationAttachment attachment = (RobotEvaluationAttachment) message.getAttachment();
        List<RobotQuestionItem> questions = attachment.getQuestions();
        // With an empty body and exactly one question that has a title, that title becomes the
        // body text; e.g. one question titled "Refund" shows "Refund" as the body and no question
        // list.
        if (TextUtils.isEmpty(attachment.getBody()) && questions != null && questions.size() == 1
                && !TextUtils.isEmpty(questions.get(0).title)) {
            return questions.get(0).title;
        } else if (!TextUtils.isEmpty(attachment.getBody())) {
            return attachment.getBody();
        }
        // Null when the body is empty and the single-question case does not apply.
        return null;
    }

    @Override
    protected final String getExtraText() {
        RobotEvaluationAttachment attachment = (RobotEvaluationAttachment) message.getAttachment();
        return attachment.getExtra();
    }

    @Override
    protected final List<RobotQuestionItem> getQuestionItems() {
        RobotEvaluationAttachment attachment = (RobotEvaluationAttachment) message.getAttachment();
        List<RobotQuestionItem> questions = attachment.getQuestions();
        // Must stay the same test as in getBodyText, so that a question promoted to body text is
        // not also listed as a row.
        if (TextUtils.isEmpty(attachment.getBody()) && questions != null && questions.size() == 1
                && !TextUtils.isEmpty(questions.get(0).title)) {
            return null;
        }
        return questions;
    }

    private boolean isCurrentRobot(RobotEvaluationAttachment attachment) {
        // A robot id of 0 never counts as current, so evaluation and remarks stay disabled for
        // such messages.
        if (attachment.getRobotId() == 0) {
            return false;
        }
        String sessionId = message.getSessionId();
        // Matches either the session's current robot id or its default robot id.
        return (attachment.getRobotId() == Unicorn2.getInstance().getRobotId(sessionId)) ||
                (attachment.getRobotId() == Unicorn2.getInstance().getDefaultRobotId(sessionId));
    }

    // 2：有用，3：无用
    private void selectEvaluation(final int evaluation) {
        // Selection is updated before the request completes; on failure a toast is shown and the
        // buttons are set back to the stored evaluation.
        usefulView.setSelected(evaluation == 2);
        uselessView.setSelected(evaluation == 3);

        final RobotEvaluationAttachment attachment = (RobotEvaluationAttachment) message.getAttachment();
        RobotEvaluateRequest request = new RobotEvaluateRequest();
        request.setMessageUuid(message.getUuid());
        request.setEvaluation(evaluation);
        // The stored evaluation changes only inside this callback, so the attachment keeps the
        // last value the server accepted.
        RequestSender.send(request, message.getSessionId(), false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == 200) {
                    attachment.setEvaluation(evaluation);
                    if (evaluation == 2) {
                        // Choosing useful clears any remark saved with an earlier useless
                        // evaluation.
                        attachment.setRemark((String) null);
                    }
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message, false);
                } else {
                    ToastUtil.showToast(R.string.ysf_network_error);
                    // Restores the stored value; e.g. stored 2, user taps useless, request fails,
                    // so useful is selected again and the remark field is hidden.
                    usefulView.setSelected(attachment.getEvaluation() == 2);
                    uselessView.setSelected(attachment.getEvaluation() == 3);
                    updateContent(attachment.getEvaluation());
                }
            }
        });
        // Runs with the new value at once, so for 3 the remark field appears before the response
        // arrives.
        updateContent(evaluation);

        // The listener hears about a useless pick as soon as it is chosen, whatever the request
        // later returns.
        if (evaluation == 3) {
            getMsgAdapter().getEventListener().onUselessEvaluation();
        }
    }

    final void updateContent(int evaluation) {
        final RobotEvaluationAttachment attachment = (RobotEvaluationAttachment) message.getAttachment();
        // Any other value, or a remark not allowed by the attachment, hides the field.
        if (evaluation == 3 && attachment.canInputRemark()) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(attachment.getRemark());
            // The hint shows only while the field is empty; once a remark text is set, the hint is
            // cleared.
            contentView.setHint(contentView.length() == 0 ? attachment.getRemarkHint(context) : null);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The robot check is repeated at tap time, so a field bound earlier cannot
                    // open the editor for a robot that no longer matches.
                    if (isCurrentRobot(attachment)) {
                        showEditDialog();
                    } else {
                        ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                    }
                }
            });
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    private void showEditDialog() {
        final RobotEvaluationAttachment attachment = (RobotEvaluationAttachment) message.getAttachment();
        // The dialog starts from the stored remark and uses the attachment's hint.
        new InputDialog(context).init(attachment.getRemark(), attachment.getRemarkHint(context))
                .setListener(new InputDialog.Listener() {
                    @Override
                    public void onInput(final String input) {
                        // Checked again after input, since the robot may no longer match by the
                        // time the dialog is confirmed.
                        if (isCurrentRobot(attachment)) {
                            // The field shows the new text at once, while the attachment's remark
                            // is replaced only after a 200 response.
                            contentView.setText(input);
                            contentView.setHint(contentView.length() == 0 ? attachment.getRemarkHint(context) : null);

                            RobotFeedbackRequest request = new RobotFeedbackRequest();
                            request.setMessageUuid(message.getUuid());
                            request.setContent(input);
                            RequestSender.send(request, message.getSessionId(), false)
                                    .setCallback(new RequestCallbackWrapper<Void>() {
                                        @Override
                                        public void onResult(int code, Void result, Throwable exception) {
                                            if (code == 200) {
                                                ToastUtil.showToast("感谢您的反馈");
                                                attachment.setRemark(input);
                                                // The accepted remark is saved on the stored message
                                                // so later binds show it.
                                                NIMClient.getService(MsgService.class).updateIMMessageStatus(message, true);
                                            } else {
                                                ToastUtil.showToast(R.string.ysf_network_error);
                                            }
                                        }
                                    });
                        } else {
                            ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                        }
                    }
                }).show();
    }
}
