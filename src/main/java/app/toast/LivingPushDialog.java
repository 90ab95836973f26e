/*
 * Shows a full-width, untitled confirmation dialog with OK and cancel buttons and a checkbox,
 * built from one layout by each of the three constructors. Clicks on either button go through
 * ButtonClickListener to the PushActionListener along with the box's current state. Each toggle of
 * the box goes through CheckChangeListener to that same listener. Neither button closes the dialog
 * itself, so the listener decides what happens next.
 */
package app.toast;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nibbana.classroom.R;
import com.briderel.component.ShapeTextView;

public class LivingPushDialog extends Dialog {

    private ShapeTextView cancelButton;
    private ShapeTextView okButton;
    private PopupWindow popupWindow = null;
    private Context context;
    private boolean confirmEnabled = true;
    private CheckBox checkButton;
    private CheckBox agreeBox;
    /**
     * Package-visible so that CheckChangeListener can reach it.
     */
    PushActionListener listener;

    public LivingPushDialog(@NonNull Context context) {
        super(context);
        // Requested before setContentView, because Android requires window features to be set
        // before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout m_contentView = (LinearLayout) ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_football_living_push_popwindow_layout, null);
        cancelButton = (ShapeTextView) m_contentView.findViewById(R.id.cancelBtn);
        okButton = (ShapeTextView) m_contentView.findViewById(R.id.okBtn);
        checkButton = (CheckBox) m_contentView.findViewById(R.id.check_button);
        ButtonClickListener clickListener = new ButtonClickListener();
        okButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        setContentView(m_contentView);
        // Widens the window to the full display width and leaves the height as it was.
        Display m_display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = m_display.getWidth();
        getWindow().setAttributes(lp);
        // Swaps the window's default framed background for an empty ColorDrawable.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        bindCheckListener();
        // Only this constructor stores the context; the other two leave the field null unless
        // setContext is called.
        this.context = context;
    }

    /**
     * Same build as the one-argument constructor, but with the given theme.
     */
    public LivingPushDialog(@NonNull Context context, @StyleRes int resId) {
        super(context, resId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout m_contentView = (LinearLayout) ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_football_living_push_popwindow_layout, null);
        cancelButton = (ShapeTextView) m_contentView.findViewById(R.id.cancelBtn);
        okButton = (ShapeTextView) m_contentView.findViewById(R.id.okBtn);
        checkButton = (CheckBox) m_contentView.findViewById(R.id.check_button);
        ButtonClickListener clickListener = new ButtonClickListener();
        okButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        setContentView(m_contentView);
        Display m_display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = m_display.getWidth();
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        bindCheckListener();
    }

    /**
     * Same build again, with the cancelable flag and cancel listener passed to the superclass.
     */
    protected LivingPushDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout m_contentView = (LinearLayout) ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_football_living_push_popwindow_layout, null);
        cancelButton = (ShapeTextView) m_contentView.findViewById(R.id.cancelBtn);
        okButton = (ShapeTextView) m_contentView.findViewById(R.id.okBtn);
        checkButton = (CheckBox) m_contentView.findViewById(R.id.check_button);
        ButtonClickListener clickListener = new ButtonClickListener();
        okButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        setContentView(m_contentView);
        Display m_display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = m_display.getWidth();
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        bindCheckListener();
    }

    public void setConfirmEnabled(boolean confirmEnabled) {
        this.confirmEnabled = confirmEnabled;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Called from each constructor after the checkbox has been found.
     */
    private void bindCheckListener() {
        checkButton.setOnCheckedChangeListener(new CheckChangeListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Needed before any click or toggle, since both handlers call the listener directly.
     */
    public void setListener(PushActionListener listener) {
        this.listener = listener;
    }

    /**
     * The two click methods receive the checkbox state at the moment of the click.
     */
    public interface PushActionListener {
        void onOkClick(boolean isChecked);
        void onCancelClick(boolean isChecked);
        void onCheckChanged(boolean isChecked);
    }

    /**
     * Non-static inner class, so it reads the dialog's listener and checkbox at click time; views
     * with other ids are ignored.
     */
    public class ButtonClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.okBtn:
                    listener.onOkClick(checkButton.isChecked());
                    break;
                case R.id.cancelBtn:
                    listener.onCancelClick(checkButton.isChecked());
                    break;
            }
        }
    }
}
