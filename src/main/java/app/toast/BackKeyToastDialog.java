/*
 * Shows a short message as a non-dimming dialog near the bottom of the screen, like a toast, and
 * forwards the back key to the screen beneath it. The static show helpers resolve the text, build
 * the dialog through the nested builder, show it and post a DialogDismissTask that closes it after
 * the chosen delay. The themed constructor attaches BackKeyListener, and both that listener and
 * the dismiss task use the context stored here.
 */
package app.toast;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.util.UiUtils;
import com.velrevel.R;

public class BackKeyToastDialog extends Dialog {

    Context context;

    /**
     * The builder uses this constructor, so every dialog it builds gets the back-key listener.
     */
    public BackKeyToastDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setOnKeyListener(new BackKeyListener(this,context));
    }

    /**
     * Leaves context null and registers no key listener.
     */
    public BackKeyToastDialog(Context context) {
        super(context);
    }

    /**
     * Delays in milliseconds passed to showMessageFor; 1500 closes the toast 1.5 s after it
     * appears.
     */
    public static final int shortDuration = 1500;
    public static final int longDuration = 3500;

    /**
     * 显示资源中的消息（截止时间shortDuration）
     */
    public static void showResource(Context context, int messageId) {
        // A missing resource id throws inside the try, so nothing is shown and the error is only
        // logged.
        try {
            String s = context.getResources().getString(messageId);
            BackKeyToastDialog.showMessageFor(context, s, BackKeyToastDialog.shortDuration);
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
        showMessageFor(context, message, BackKeyToastDialog.shortDuration);
    }

    /**
     * 显示自定义消息
     */
    public static void showMessageFor(Context context, String message, int duration) {
        // Must run on a thread with a Looper, since new Handler() binds to the calling thread's
        // queue. The task runs duration ms later (for example 3500 ms with longDuration) and
        // dismisses only if the dialog is still showing and the app is in the foreground.
        try {
            BackKeyToastBuilder builder = new BackKeyToastBuilder(context);
            builder.setMessage(message);
            BackKeyToastDialog dialog = builder.build();
            dialog.show();
            new Handler().postDelayed(new DialogDismissTask(dialog, context), duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static class BackKeyToastBuilder {

        private Context context;
        private String message;

        public BackKeyToastBuilder(Context context) {
            this.context = context;
        }

        public BackKeyToastBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Builds the dialog but does not show it; any exception is logged and the dialog is
         * returned anyway, possibly without its text view.
         */
        public BackKeyToastDialog build() {

            BackKeyToastDialog dialog = new BackKeyToastDialog(context, R.id.findUserpayPwd);

            try {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView layout = (TextView) inflater.inflate(com.nibbana.classroom.R.layout.custom_toast_textview, null);

                dialog.addContentView(layout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                // A null or empty message leaves whatever text the inflated layout already holds.
                if (!TextUtils.isEmpty(message)) {
                    layout.setText(message);
                }

                // Window styling is wrapped separately so that a failure here still lets the text
                // view be set as content below.
                try {
                    Window window = dialog.getWindow();
                    window.setWindowAnimations(R.id.text_company);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                    // With bottom gravity, y is the offset up from the bottom edge, so the toast
                    // sits 70 dp above it.
                    layoutParams.y = UiUtils.dpToPx(70,context);
                    window.setAttributes(layoutParams);

                    // Setting FLAG_ALT_FOCUSABLE_IM on this focusable window keeps it from
                    // interacting with the input method.
                    window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.setContentView(layout);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return dialog;
        }

    }

}
