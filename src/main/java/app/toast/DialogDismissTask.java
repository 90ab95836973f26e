/*
 * Runnable posted by BackKeyToastDialog.showMessageFor that closes the toast after its delay, but
 * only if it is still showing and CommonUtil.isAppForeground is true for the context; errors are
 * logged.
 */
package app.toast;

import android.content.Context;

import com.briderel.util.CommonUtil;

final class DialogDismissTask implements Runnable {
    final BackKeyToastDialog dialog;
    final Context context;

    DialogDismissTask(BackKeyToastDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if(dialog != null && dialog.isShowing() && CommonUtil.isAppForeground(context)){
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
