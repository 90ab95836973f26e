/*
 * Shows a robot category message as a list of category titles and, when the categoryDialogStyle
 * option is positive, also opens a choice dialog listing the same titles. Tapping a row (through
 * sendSelection) and picking a dialog item both go through the static selectCategory.
 * selectCategory marks the attachment selected, saves the message status and sends the chosen
 * category for the message's session. refreshView marks the attachment shown and saves it right
 * after opening the dialog, and it checks isShown first, so a later refresh of the same message
 * does not open the dialog again.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.view.Gravity;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.Unicorn2;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.model.RobotCategoryItem;
import com.qiyukf.unicorn.protocol.attach.notification.RobotCategoryAttachment;
import com.qiyukf.unicorn.widget.dialog.ChoiceDialog;
import com.qiyukf.unicorn.widget.dialog.ListDialogHelper;

import java.util.List;

public class RobotCategoryViewHolder extends RobotBaseViewHolder {

    @Override
    protected final void bindContent(TextView view, Object item) {
        RobotCategoryItem categoryItem = (RobotCategoryItem) item;
        // Rows show only the category title; the whole item is handed to selectCategory when a row
        // is picked.
        view.setText(categoryItem.title);
    }

    @Override
    protected final void sendSelection(Object item) {
        RobotCategoryItem data = (RobotCategoryItem) item;
        selectCategory(message, data);
    }

    /**
     * Static, so the row path and the dialog listener share one code path; it does nothing unless
     * the attachment's canExpand is true at the time of the pick.
     */
    static void selectCategory(IMMessage message, RobotCategoryItem item) {
        RobotCategoryAttachment attachment = (RobotCategoryAttachment) message.getAttachment();
        if (attachment.canExpand()) {
            attachment.markSelected();
            // The selected mark is saved on the stored message before the category request goes
            // out.
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message, true);

            Unicorn2.getInstance().sendRobotCategory(message.getSessionId(), true, item);
        }
    }

    @Override
    protected final void refreshView() {
        super.refreshView();

        // Copied into a final local so the dialog listener keeps the message bound now, even if
        // this holder is later rebound to another message.
        final IMMessage message = this.message;
        YSFOptions options = Unicorn2.getOptions();
        // A value of 0 or below means no dialog; 1 centres it; any other positive value, e.g. 2,
        // puts it at the bottom.
        if (options.categoryDialogStyle > 0) {
            final RobotCategoryAttachment attachment = (RobotCategoryAttachment) message.getAttachment();
            if (attachment.canExpand() && !attachment.isShown()) {
                final List<RobotCategoryItem> categories = attachment.getCategories();
                // Built in the same order as categories, so a dialog position indexes both the
                // label and the item passed to selectCategory.
                String[] items = new String[categories.size()];
                for (int i = 0; i < categories.size(); i++) {
                    items[i] = categories.get(i).title;
                }
                int gravity = options.categoryDialogStyle == 1 ? Gravity.CENTER : Gravity.BOTTOM;
                ChoiceDialog dialog = new ChoiceDialog(context, gravity);
                dialog.setTitle(attachment.getTitle());
                dialog.setItems(items);
                dialog.setOnItemClickListener(new ListDialogHelper.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        selectCategory(message, categories.get(position));
                    }
                });
                dialog.show();

                // Marked and saved after show, so the isShown check above stops a repeat dialog on
                // the next refresh.
                attachment.markShown();
                NIMClient.getService(MsgService.class).updateIMMessageStatus(message, true);
            }
        }
    }

    @Override
    protected final String getBodyText() {
        RobotCategoryAttachment attachment = (RobotCategoryAttachment) message.getAttachment();
        return attachment.getTitle();
    }

    @Override
    protected final String getExtraText() {
        // This message type has no extra text below the list.
        return null;
    }

    @Override
    protected final List<RobotCategoryItem> getQuestionItems() {
        RobotCategoryAttachment attachment = (RobotCategoryAttachment) message.getAttachment();
        return attachment.getCategories();
    }

    @Override
    protected final boolean isExpandable() {
        RobotCategoryAttachment attachment = (RobotCategoryAttachment) message.getAttachment();
        // Rows can be picked only while the attachment still reports canExpand.
        return attachment.canExpand();
    }
}
