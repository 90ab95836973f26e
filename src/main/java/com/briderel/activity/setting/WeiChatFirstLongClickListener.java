/*
 * On a long press, offers a one-item save-picture dialog when storage is mounted and the
 * permission check passes, and shows a toast otherwise.
 */
package com.briderel.activity.setting;

import android.app.AlertDialog;
import android.view.View;

import com.briderel.R;
import com.briderel.util.FileUtil;

import app.toast.ToastUtil;

class WeiChatFirstLongClickListener implements View.OnLongClickListener {
	final WeiChatFirstActivity activity;

	WeiChatFirstLongClickListener(WeiChatFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		if (FileUtil.isSdCardMounted() && FileUtil.checkStoragePermission(activity, 2, false)) {
			AlertDialog.Builder b = new AlertDialog.Builder(activity);
			b.setItems(new String[] { activity.getResources().getString(R.string.save_picture) },
					new WeiChatFirstSaveClickListener(this));
			b.show();
		} else {
			ToastUtil.showToast(activity, "未找到SD卡SD卡空间已满!");
		}
		// Returns true in both branches, so the long press is always consumed.
		return true;
	}

}
