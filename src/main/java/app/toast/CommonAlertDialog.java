/*
 * Shows a non-cancelable alert with a message and two buttons: OK opens the phone-code login
 * screen, and cancel returns to the main screen. getInstance hands out one shared instance and
 * overwrites its context and message on every call. Both button listeners dismiss the dialog and
 * clear the field, so the next show builds a new one.
 */
package app.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.briderel.R;

public class CommonAlertDialog {
    private String message;
    private String caption;
    private static CommonAlertDialog instance;
    AlertDialog dialog;
    private View view;
    Context context;
    private TextView contentView;

    public static CommonAlertDialog getInstance(Context context, String message) {
        if(instance == null){
            instance = new CommonAlertDialog(context,message);
        }
        instance.context = context;
        instance.message = message;
        return instance;
    }

    public CommonAlertDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public View createView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.common_alertdialog_layout, null);
        bindViews();
        return view;
    }

    private void bindViews() {
        TextView ok = (TextView) view.findViewById(R.id.windowOk);
        TextView cancel = (TextView) view.findViewById(R.id.windowCancle);
        contentView = (TextView) view.findViewById(R.id.windowContent);
        // The text is set only when the view is built, so a later setMessage appears only on the
        // next new dialog.
        contentView.setText(message);
        ok.setOnClickListener(new LoginRedirectListener(this));
        cancel.setOnClickListener(new MainRedirectListener(this));
    }

    public void show() {
        try {
            // While a dialog is already showing, a repeat call does nothing and the visible
            // message stays as it was.
            if(dialog == null || !dialog.isShowing()){
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                dialog = builder.create();
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.show();
                // Back presses and outside touches cannot close it, so only the two buttons can.
                dialog.setCancelable(false);
                dialog.getWindow().setContentView(createView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }


    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
