/*
 * Shows a robot question message as an ordinary text bubble, taking its text from the
 * RobotQuestionAttachment's question text instead of the message content.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.widget.TextView;

import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderText;
import com.qiyukf.unicorn.protocol.attach.request.RobotQuestionAttachment;

public class RobotTextViewHolder extends MsgViewHolderText {

    @Override
    protected final void setBodyText(TextView bodyTextView) {
        RobotQuestionAttachment attachment = (RobotQuestionAttachment) message.getAttachment();
        bodyTextView.setText(attachment.getQuestionText());
    }
}
