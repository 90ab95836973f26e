// Stand-in for the PayEco plugin dialog helper (com.payeco.android.plugin.view.DialogHelper): one
// dialog at a time, tagged by the caller. A dialog's texts are its title, its message and then one
// label per button, the buttons taking the click listeners in order (the first button has the id
// payeco_dia_ok). A tip is a wait dialog with one line of text (id payeco_loading_text).
package com.payeco.android.plugin.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.payeco.android.plugin.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogHelper {

    private static DialogHelper instance;

    private Dialog dialog;
    private LinearLayout dialogView;
    private TextView titleView;
    private TextView messageView;
    private final List<Button> buttons = new ArrayList<Button>();

    public static synchronized DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /** Closes any dialog and forgets the helper, at the end of a payment. */
    public static synchronized void release() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        dialogView = null;
    }

    private void build(Activity activity, int tag, boolean cancelable) {
        dismiss();
        dialogView = new LinearLayout(activity);
        dialogView.setOrientation(LinearLayout.VERTICAL);
        dialogView.setId(tag);
        titleView = new TextView(activity);
        messageView = new TextView(activity);
        dialogView.addView(titleView);
        dialogView.addView(messageView);
        buttons.clear();
        dialog = new Dialog(activity);
        dialog.setCancelable(cancelable);
        dialog.setContentView(dialogView);
    }

    public void showDialog(Activity activity, int tag, boolean cancelable, String[] texts, View.OnClickListener... listeners) {
        build(activity, tag, cancelable);
        for (int i = 0; i < listeners.length; i++) {
            Button button = new Button(activity);
            if (i == 0 && ResourceUtil.getId(activity, "payeco_dia_ok") != 0) {
                button.setId(ResourceUtil.getId(activity, "payeco_dia_ok"));
            }
            button.setOnClickListener(listeners[i]);
            buttons.add(button);
            dialogView.addView(button);
        }
        applyTexts(texts);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void showTip(Activity activity, int tag, boolean cancelable, String tip) {
        build(activity, tag, cancelable);
        dialogView.setTag("payeco_plugin_wait_dialog");
        if (ResourceUtil.getId(activity, "payeco_loading_text") != 0) {
            messageView.setId(ResourceUtil.getId(activity, "payeco_loading_text"));
        }
        messageView.setText(tip);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    private void applyTexts(String... texts) {
        titleView.setText(texts.length > 0 ? texts[0] : null);
        titleView.setVisibility(texts.length > 0 && texts[0] != null ? View.VISIBLE : View.GONE);
        messageView.setText(texts.length > 1 ? texts[1] : null);
        for (int i = 0; i < buttons.size() && i + 2 < texts.length; i++) {
            buttons.get(i).setText(texts[i + 2]);
        }
    }

    /** Changes the texts of the dialog with the given tag, if it is the one shown. */
    public void updateTexts(int tag, String... texts) {
        if (dialogView != null && dialogView.getId() == tag) {
            applyTexts(texts);
        }
    }

    /** Closes the dialog with the given tag, if it is the one shown. */
    public void dismissDialog(int tag) {
        if (dialogView != null && dialogView.getId() == tag) {
            dismiss();
        }
    }

    public View getDialogView() {
        return dialogView;
    }
}
