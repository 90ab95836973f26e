/*
 * Renders a centred separator row with no head image, using its own layout. The text is set only
 * for a quit-session attachment.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.widget.TextView;

import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.request.QuitSessionAttachment;

public class SeparatorViewHolder extends MsgViewHolderBase {

    private TextView separatorText;

    @Override
    protected final int getContentResId() {
        return R.layout.ysf_message_item_separator;
    }

    @Override
    protected final void initView() {
        separatorText = (TextView) findView(R.id.ysf_message_item_separator_text);
    }

    @Override
    protected final void refreshView() {
        // For other attachments the text view is left as it is, keeping the layout's text or text
        // from an earlier bind.
        if (message.getAttachment() instanceof QuitSessionAttachment) {
            separatorText.setText(R.string.ysf_msg_quit_session_tips);
        }
    }

    @Override
    protected final boolean showsHeadImage() {
        return false;
    }

    @Override
    protected final boolean isMiddleItem() {
        return true;
    }
}
