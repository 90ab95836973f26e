/*
 * Watches the share text. The OK button's fill colour tracks whether any text is present, and a
 * toast warns once the text reaches 60 characters.
 */
package com.briderel.component;

import android.text.Editable;
import android.text.TextWatcher;

import com.briderel.R;

import app.toast.ToastUtil;

class ContentTextWatcher implements TextWatcher {
    final ShareInputDialog owner;

    ContentTextWatcher(ShareInputDialog dialog) {
        this.owner = dialog;
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String content = text.toString();
        // Any non-empty text, even a single space, switches the button to the active colour;
        // clearing back to empty restores the default colour.
        if (content.length() > 0) {
            this.owner.okBtn.setSolidColor(this.owner.context.getResources().getColor(R.color.jiandan_dialog_okbtn__change_text_color));
        } else {
            this.owner.okBtn.setSolidColor(this.owner.context.getResources().getColor(R.color.jiandan_dialog_okbtn_bg_color));
        }

        // Fires on every change while the length is 60 or more, so each further edit repeats the
        // toast.
        if (content.length() >= 60) {
            ToastUtil.showToast(this.owner.context, "不可超过60汉字");
        }

    }

    public void afterTextChanged(Editable editable) {
    }
}
