/*
 * Process-wide singleton that shows a full-screen, centered popup with a title, a prompt and
 * either one OK button or an OK/Cancel pair, and reports the choice through DialogActionCallback.
 * Callers set the context, texts, flags and callback, then call show. show closes any popup still
 * open, inflates a fresh layout and rebinds every view field. Setters that touch views therefore
 * act only on the current popup and need show to have run first. Button clicks dismiss the popup
 * before the callback is called, and each dismissal also reaches onExtra through DismissListener.
 */
package com.velrevel.componet;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util2.ResourceHelper;

public class RecommendDialog {
    /**
     * Because one instance is shared, flags such as showOnlyOk and cancelable, the texts and the
     * callback carry over to the next show unless a caller sets them again.
     */
    private static RecommendDialog instance;
    private TextView titleText;
    private TextView markText;
    private TextView subtitleText;
    private LinearLayout okCancelLayout;
    private Button onlyOkButton;
    private Button okButton;
    private Button cancelButton;
    /**
     * Package-visible so GravityLayoutListener can measure and realign it; it is null until show
     * has run.
     */
    TextView promptText;
    private Context context;
    private PopupWindow popupWindow = null;
    private boolean showOnlyOk = false;
    public boolean keepOpen = false;
    private LinearLayout cardListLayout;
    private boolean cancelable = true;
    /**
     * Read by DismissListener and DialogButtonListener, and not null-checked by either, so it must
     * be set before the popup can be closed or clicked.
     */
    DialogActionCallback callback;
    String promptMessage;
    private String titleMessage;

    /**
     * Synchronized so that concurrent first calls cannot each create a separate instance.
     */
    public static synchronized RecommendDialog getInstance() {
        if (instance == null) {
            instance = new RecommendDialog();
        }

        return instance;
    }

    public void setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
    }

    public void setShowOnlyOk(boolean showOnlyOk) {
        this.showOnlyOk = showOnlyOk;
    }

    public void setTexts(String title, String prompt) {
        this.titleMessage = title;
        this.promptMessage = prompt;
    }

    public void setOkText(String text) {
        this.okButton.setText(text);
        this.onlyOkButton.setText(text);
    }

    public void setCancelText(String text) {
        this.cancelButton.setText(text);
    }

    public void setMarkResource(int resId) {
        this.markText.setBackgroundResource(resId);
        this.markText.setVisibility(View.VISIBLE);
    }

    public void setCallback(DialogActionCallback callback) {
        this.callback = callback;
    }

    public void setMarkText(String text) {
        this.markText.setText(text);
        this.markText.setVisibility(View.VISIBLE);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Needs promptText, so it must follow show; before that the null view throws and the exception
     * is only printed. Each call adds another listener and none is removed.
     */
    public void addLayoutListener() {
        try {
            this.promptText.getViewTreeObserver().addOnGlobalLayoutListener(new GravityLayoutListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public PopupWindow show(View anchor) {
        // Closes a still-open popup first so two popups from this singleton never stack.
        this.hideExisting();
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        LinearLayout dialogView = (LinearLayout)inflater.inflate(ResourceHelper.getInstance(this.context).getLayoutResId("recommend_common_dialog_layout"), null);
        this.onlyOkButton = (Button)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("dialog_only_ok"));
        this.okCancelLayout = (LinearLayout)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("containOkAndCanclelayout"));
        this.okButton = (Button)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("window_ok"));
        this.cancelButton = (Button)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("window_cancle"));
        this.promptText = (TextView)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("windowPromptString"));
        this.titleText = (TextView)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("windowTopString"));
        this.cardListLayout = (LinearLayout)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("card_list_layout"));
        this.markText = (TextView)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("imgMark"));
        this.subtitleText = (TextView)dialogView.findViewById(ResourceHelper.getInstance(this.context).getIdResId("zfb_text_subtitle"));
        this.promptText.setText(this.promptMessage);
        this.titleText.setText(this.titleMessage);
        // When showOnlyOk is true the OK/Cancel pair is shown and the single OK button hidden;
        // when false it is the other way round.
        if (this.showOnlyOk) {
            this.onlyOkButton.setVisibility(View.GONE);
            this.okCancelLayout.setVisibility(View.VISIBLE);
        } else {
            this.onlyOkButton.setVisibility(View.VISIBLE);
            this.okCancelLayout.setVisibility(View.GONE);
        }

        // -1 is MATCH_PARENT for both width and height, so the popup covers the whole window, and
        // cancelable decides whether outside touches dismiss it.
        this.popupWindow = new PopupWindow(dialogView, -1, -1);
        this.popupWindow.setOutsideTouchable(this.cancelable);
        this.popupWindow.update();
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setFocusable(true);
        // 17 is Gravity.CENTER.
        this.popupWindow.showAtLocation(anchor, 17, 0, 0);
        // Each button gets its own listener instance; all three behave the same and dispatch on
        // view ID.
        this.onlyOkButton.setOnClickListener(new RecommendDialog.DialogButtonListener());
        this.okButton.setOnClickListener(new RecommendDialog.DialogButtonListener());
        this.cancelButton.setOnClickListener(new RecommendDialog.DialogButtonListener());
        this.popupWindow.setOnDismissListener(new DismissListener(this));
        return this.popupWindow;
    }

    /**
     * Any exception while closing is printed and swallowed, so show goes on to open the new popup.
     */
    private void hideExisting() {
        try {
            if (this.isShowing()) {
                this.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismiss() {
        try {
            if (this.popupWindow != null && this.popupWindow.isShowing()) {
                this.popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public PopupWindow getPopup() {
        return this.popupWindow;
    }

    /**
     * Returns false before the first show, when there is no popup yet.
     */
    public boolean isShowing() {
        return this.popupWindow == null ? false : this.popupWindow.isShowing();
    }

    /**
     * subtitleText is null before the first show, so calling this earlier throws.
     */
    public void setSubtitleWithColor(String text, int color) {
        this.subtitleText.setText(text);
        this.subtitleText.setTextColor(color);
    }

    /**
     * Swaps the prompt for the card list in the current layout only; the next show inflates a
     * fresh layout with the default visibility.
     */
    public void showCardList() {
        this.cardListLayout.setVisibility(View.VISIBLE);
        this.promptText.setVisibility(View.GONE);
    }

    public interface DialogActionCallback {
        void onConfirm();

        void onCancel();

        void onExtra();
    }

    /**
     * Dismisses before dispatching, so the callback runs with the popup already closing. Both OK
     * buttons map to onConfirm, and a click from any other view only closes the popup.
     */
    public class DialogButtonListener implements View.OnClickListener {
        public void onClick(View view) {
            RecommendDialog.this.dismiss();
            if (view.getId() == ResourceHelper.getInstance(RecommendDialog.this.context).getIdResId("dialog_only_ok")) {
                RecommendDialog.this.callback.onConfirm();
            } else if (view.getId() == ResourceHelper.getInstance(RecommendDialog.this.context).getIdResId("window_ok")) {
                RecommendDialog.this.callback.onConfirm();
            } else if (view.getId() == ResourceHelper.getInstance(RecommendDialog.this.context).getIdResId("window_cancle")) {
                RecommendDialog.this.callback.onCancel();
            }

        }
    }
}
