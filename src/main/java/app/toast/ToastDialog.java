/*
 * Shows a short message as a bottom-anchored, non-dimming dialog that acts like a toast. The
 * static helpers turn a resource id or a string into text, build the dialog with Builder, show it
 * and post a ToastDismissTask that closes it after the chosen delay. Unlike BackKeyToastDialog, it
 * sets no key listener, so back handling is the dialog's default.
 */
package app.toast;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.util.UiUtils;

public class ToastDialog extends Dialog {

    public ToastDialog(@NonNull Context context) {
        super(context);
    }

    public ToastDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Delays in milliseconds for showMessageFor; with 3500 the toast closes 3.5 s after it shows.
     */
    public static final int shortDuration = 1500;
    public static final int longDuration = 3500;

    /**
     * 显示资源中的消息（截止时间shortDuration）
     */
    public static void showResource(Context context, int messageId) {
        // A bad resource id throws here and is only logged, so no toast appears.
        try {
            String s = context.getResources().getString(messageId);
            showMessageFor(context, s, ToastDialog.shortDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示资源中的消息
     */
    public static void showResourceFor(Context context, int messageId, int duration) {

        try {
            String s = context.getResources().getString(messageId);
            showMessageFor(context, s, duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示自定义消息(截止时间shortDuration)
     */
    public static void showMessage(Context context, String message) {
        showMessageFor(context, message, ToastDialog.shortDuration);
    }

    /**
     * 显示自定义消息
     */
    public static void showMessageFor(Context context, String message, int duration) {
        // Call on a Looper thread, since new Handler() binds to the calling thread. Each call
        // opens a separate dialog, so rapid calls stack toasts.
        try {
            Builder builder = new Builder(context);
            builder.setMessage(message);
            ToastDialog dialog = builder.build();
            dialog.show();
            new Handler().postDelayed(new ToastDismissTask(dialog, context), duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static class Builder {

        private Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ToastDialog build() {

            // The custom_toast_dialog style sets the dialog's base look; the content and window
            // settings follow.
            ToastDialog dialog = new ToastDialog(context, R.style.custom_toast_dialog);

            try {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView layout = (TextView) inflater.inflate(R.layout.custom_toast_textview, null);

                dialog.addContentView(layout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                // Null or empty text leaves the layout's default text.
                if (!TextUtils.isEmpty(message)) {
                    layout.setText(message);
                }

                // Window setup failures are logged separately so that the text still becomes the
                // content.
                try {
                    Window window = dialog.getWindow();
                    window.setWindowAnimations(R.style.custom_toast_dialog_window_anim);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                    // Bottom gravity makes y an upward offset, so the toast sits 70 dp above the
                    // bottom edge.
                    layoutParams.y = UiUtils.dpToPx(70,context);
                    window.setAttributes(layoutParams);

                    // On this focusable window, FLAG_ALT_FOCUSABLE_IM keeps it from interacting
                    // with the input method.
                    window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.setContentView(layout);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returned even after an exception, possibly without content.
            return dialog;
        }

    }

}
