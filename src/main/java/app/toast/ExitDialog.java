/*
 * Single injected exit confirmation dialog. setContext replaces any showing dialog with a new
 * AlertDialog and shows it at once when CommonUtil.isAppForeground is true; otherwise the dialog
 * is created but not shown. Confirm clears database data and calls ActivityTracker.clearAppData,
 * while cancel only closes the dialog.
 */
package app.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.nibbana.classroom.R;
import com.briderel.application.ActivityTracker;
import com.briderel.util.CommonUtil;
import app.database.DatabaseManager;

@Singleton
public class ExitDialog {
    AlertDialog dialog;
    @Inject
    private ActivityTracker qmcActivityManager;
    private Context context;
    private View view;
    @Inject
    DatabaseManager dbHelper;

    public View createView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.exitdialog, null);
        Button ok = (Button) view.findViewById(R.id.ok);
        Button cancel = (Button) view.findViewById(R.id.canel);
        ok.setOnClickListener(new ExitConfirmListener(this));
        cancel.setOnClickListener(new ExitCancelListener(this));
        return view;
    }

    public void exitApp() {
        qmcActivityManager.clearAppData();
    }

    public void onCancel() {

    }

    private void showIfForeground() {
        if (CommonUtil.isAppForeground(context)) {
            dialog.show();// 这里也会创建dialog的window

            // The content goes in after show, since showing builds the window's layout and would
            // replace anything set earlier.
            dialog.getWindow().setContentView(createView());
        }
    }

    public void setContext(Context context) {
        this.context = context;
        createDialog();
    }

    private void createDialog() {
        // Closes a dialog that is still showing, so repeated setContext calls do not stack two
        // exit dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.CENTER);
        showIfForeground();
    }
}
