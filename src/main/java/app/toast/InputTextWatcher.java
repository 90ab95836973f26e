/*
 * Recolours the input dialog's send button as its text changes, using one colour while the field
 * has any character and another when it is empty. Only onTextChanged acts, and it reads the
 * owner's views directly, so it works only after initViews has found them.
 */
package app.toast;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.nibbana.classroom.R;

class InputTextWatcher implements TextWatcher {
    final InputDialog owner;

    InputTextWatcher(InputDialog inputDialog) {
        this.owner = inputDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The test does not trim, so text made only of spaces gets the non-empty colour.
        if (!TextUtils.isEmpty(owner.inputEdit.getText().toString())) {
            owner.sendButton.setTextColor(owner.context
                    .getResources().getColor(
                            R.color.common_btn_shot_def));
        } else {
            owner.sendButton.setTextColor(owner.context
                    .getResources().getColor(
                            com.briderel.R.color.gray_little_color));

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
