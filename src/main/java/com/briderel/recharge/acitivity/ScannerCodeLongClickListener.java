/*
 * A long press on the payment code view offers a single save-picture option. This happens only
 * when FileUtil reports an SD card with enough space; otherwise a toast reports the card missing
 * or full. Choosing the option is handled by ScannerCodeSaveClickListener.
 */
package com.briderel.recharge.acitivity;

import android.app.AlertDialog;
import android.view.View;

import app.toast.ToastUtil;
import com.briderel.recharge.R;
import com.briderel.util.FileUtil;

class ScannerCodeLongClickListener implements View.OnLongClickListener {
    final ScannerCodePayActivity activity;
    ScannerCodeLongClickListener(ScannerCodePayActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View v) {
        if (FileUtil.isSdCardAvailable() && FileUtil.hasEnoughSpace(activity, 2, false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            String[] items = {activity.getResources().getString(R.string.save_picture)};
            // The save listener reaches the activity through this listener.
            builder.setItems(items, new ScannerCodeSaveClickListener(this));
            builder.show();
        } else {
            ToastUtil.showToast(activity, "未找到SD卡SD卡空间已满!");
        }
        // Returning true consumes the long press in both branches.
        return true;
    }
}
