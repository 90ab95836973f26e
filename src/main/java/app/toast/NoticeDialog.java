/*
 * Shows a full-width, untitled two-button notice dialog. Each of its three constructors inflates
 * the same layout and wires both buttons to one NoticeClickListener. A click on OK or cancel only
 * calls the matching NoticeListener method and nothing here closes the dialog, so the listener
 * must dismiss it if that is wanted.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nibbana.classroom.R;
import com.briderel.component.ShapeTextView;

public class NoticeDialog extends Dialog {

    private ShapeTextView cancelButton;
    private ShapeTextView okButton;
    private PopupWindow popupWindow = null;
    private Context context;
    private boolean confirmEnabled = true;
    /**
     * Must be set before the first click, since the click handler calls it directly.
     */
    private NoticeListener listener;

    public NoticeDialog(@NonNull Context context) {
        super(context);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent; the dialog window becomes its parent through setContentView.
        LinearLayout m_contentView = (LinearLayout) ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_notice_popwindow_layout, null);
        cancelButton = (ShapeTextView) m_contentView.findViewById(R.id.cancelBtn);
        okButton = (ShapeTextView) m_contentView.findViewById(R.id.okBtn);
        NoticeClickListener clickListener = new NoticeClickListener();
        okButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        setContentView(m_contentView);
        // Stretches the window to the display width and leaves the height as it was.
        Display m_display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = m_display.getWidth();
        getWindow().setAttributes(lp);
        // Swaps the window's default framed background for an empty ColorDrawable.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        // Only this constructor keeps the context; the other two leave the field null until
        // setContext is called.
        this.context = context;
    }

    /**
     * Same build as above, with the given theme resource.
     */
    public NoticeDialog(@NonNull Context context, @StyleRes int resId) {
        super(context, resId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout m_contentView = (LinearLayout) ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_notice_popwindow_layout, null);
        cancelButton = (ShapeTextView) m_contentView.findViewById(R.id.cancelBtn);
        okButton = (ShapeTextView) m_contentView.findViewById(R.id.okBtn);
        NoticeClickListener clickListener = new NoticeClickListener();
        okButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        setContentView(m_contentView);
        Display m_display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = m_display.getWidth();
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Same build again, passing the cancelable flag and cancel listener to the superclass.
     */
    protected NoticeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout m_contentView = (LinearLayout) ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_notice_popwindow_layout, null);
        cancelButton = (ShapeTextView) m_contentView.findViewById(R.id.cancelBtn);
        okButton = (ShapeTextView) m_contentView.findViewById(R.id.okBtn);
        NoticeClickListener clickListener = new NoticeClickListener();
        okButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        setContentView(m_contentView);
        Display m_display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = m_display.getWidth();
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    public void setConfirmEnabled(boolean confirmEnabled) {
        this.confirmEnabled = confirmEnabled;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setListener(NoticeListener listener) {
        this.listener = listener;
    }

    /**
     * Adds nothing to the framework dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Neither method takes an argument, so callers learn only which button was pressed.
     */
    public interface NoticeListener {
        void onOkClick();
        void onCancelClick();
    }

    /**
     * Inner class, so it reads the listener at click time: a listener set after construction still
     * takes effect. Ids other than the two buttons are ignored.
     */
    public class NoticeClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.okBtn:
                    listener.onOkClick();
                    break;
                case R.id.cancelBtn:
                    listener.onCancelClick();
                    break;
            }
        }
    }
}
