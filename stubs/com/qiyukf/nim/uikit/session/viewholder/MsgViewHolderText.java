// Stand-in for the Qiyu UI kit text message view holder
// (com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderText): one text view with the message text.
package com.qiyukf.nim.uikit.session.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView bodyTextView;

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void initView() {
        bodyTextView = new TextView(context);
        ((ViewGroup) view).addView(bodyTextView);
    }

    @Override
    protected void refreshView() {
        setBodyText(bodyTextView);
    }

    protected void setBodyText(TextView bodyTextView) {
        bodyTextView.setText(message.getContent());
    }
}
