// Stand-in for the Qiyu customer-service SDK robot message view holder
// (com.qiyukf.unicorn.ui.viewholder.RobotBaseViewHolder): shows the body text, one row per item
// (a tap sends it while the message can expand) and the extra text, in contentLayout.
package com.qiyukf.unicorn.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase;

import java.util.List;

public abstract class RobotBaseViewHolder extends MsgViewHolderBase {

    protected LinearLayout contentLayout;
    private TextView bodyView;
    private LinearLayout itemsLayout;
    private TextView extraView;

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void initView() {
        contentLayout = (LinearLayout) view;
        bodyView = new TextView(context);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        extraView = new TextView(context);
        contentLayout.addView(bodyView);
        contentLayout.addView(itemsLayout);
        contentLayout.addView(extraView);
    }

    @Override
    protected void refreshView() {
        String body = getBodyText();
        bodyView.setText(body);
        bodyView.setVisibility(TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE);
        itemsLayout.removeAllViews();
        List<?> items = getQuestionItems();
        if (items != null) {
            for (final Object item : items) {
                TextView itemView = new TextView(context);
                bindContent(itemView, item);
                if (isExpandable()) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendSelection(item);
                        }
                    });
                }
                itemsLayout.addView(itemView);
            }
        }
        String extra = getExtraText();
        extraView.setText(extra);
        extraView.setVisibility(TextUtils.isEmpty(extra) ? View.GONE : View.VISIBLE);
    }

    protected abstract void bindContent(TextView view, Object item);

    protected abstract void sendSelection(Object item);

    protected abstract String getBodyText();

    protected abstract String getExtraText();

    protected abstract List<?> getQuestionItems();

    protected boolean isExpandable() {
        return true;
    }

    protected boolean showsBubble() {
        return true;
    }

    protected boolean isEvaluated() {
        return false;
    }
}
