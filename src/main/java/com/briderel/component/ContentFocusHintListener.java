/*
 * Hides an EditText's hint while it has focus and restores it afterwards, keeping the hint in the
 * view's tag meanwhile.
 */
package com.briderel.component;

import android.view.View;
import android.widget.EditText;

class ContentFocusHintListener implements View.OnFocusChangeListener {
    final ShareInputDialog owner;

    ContentFocusHintListener(ShareInputDialog dialog) {
        this.owner = dialog;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        EditText editText = (EditText) view;
        // Restoring reads the tag that the focus-gain branch wrote, so it relies on a gain having
        // happened first.
        if (!hasFocus) {
            editText.setHint(editText.getTag().toString());
        } else {
            // The hint must be non-null when focus arrives.
            editText.setTag(editText.getHint().toString());
            editText.setHint("");
        }
    }
}
