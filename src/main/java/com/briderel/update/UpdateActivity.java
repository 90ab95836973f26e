/*
 * Shows the update dialog for the UpdateResponse and isApkExists flag passed in its intent: the
 * update text, an optional version label and one button labelled install or download depending on
 * whether a valid APK is already on disk. Clicks on the button and the close icon go to an
 * UpdateClickListener given this activity and both view ids, and the package-visible helpers for
 * statistics, starting DownloadingService and launching the installer are there for it to call.
 * For forced updates the close icon is hidden and every key press is consumed, so the dialog
 * cannot be dismissed.
 */
package com.briderel.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.net.URLEncoder;

import app.util.ApkUpdateHelper;
import app.util2.ResourceHelper;
import com.briderel.util.StatisticsHelper;

public class UpdateActivity extends Activity {
	UpdateResponse updateResponse;
	boolean apkExists = false;
	private File apkFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// readIntent must run before initViews, which dereferences updateResponse; any failure
			// leaves whatever layout was set and only prints a stack trace.
			int resId = ResourceHelper.getInstance(this).getLayoutId("update_main_activity");
			setContentView(resId);
			readIntent();
			apkFile = ApkUpdateHelper.getApkFile(getPackageName());
			initViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readIntent() {
		Intent intent = getIntent();
		updateResponse = intent.getParcelableExtra("updateResponse");
		apkExists = intent.getBooleanExtra("isApkExists", false);
	}

	private void initViews() {
		try {
			int updateCloseIconId = ResourceHelper.getInstance(this).getViewId("updateCloseIcon");
			int updateContentId = ResourceHelper.getInstance(this).getViewId("updateContent");
			int okButtonId = ResourceHelper.getInstance(this).getViewId("okButton");
			int updateVersionId = ResourceHelper.getInstance(this).getViewId("updateVersion");
			int updateDescriptionId = ResourceHelper.getInstance(this).getViewId("updateDescription");
			
			ImageView updateCloseIcon = (ImageView) findViewById(updateCloseIconId);
			TextView updateContent = (TextView) findViewById(updateContentId);
			updateContent.setText(this.updateResponse.getUpdateContext());
			// The version label is only made visible when a version string is present.
			if (!TextUtils.isEmpty(this.updateResponse.getCurrentVersion()))
			{
				TextView updateVersion = (TextView) findViewById(updateVersionId);
				updateVersion.setText(this.updateResponse.getCurrentVersion());
				updateVersion.setVisibility(View.VISIBLE);
			}
			TextView updateDescription = (TextView) findViewById(updateDescriptionId);
			Button okButton = (Button) findViewById(okButtonId);
			if (this.apkExists) {
				int updateDialogInstallId = ResourceHelper.getInstance(this).getStringId("update_dialog_install");
				okButton.setText(getResources().getString(
						updateDialogInstallId));
				updateDescription.setVisibility(View.VISIBLE);
			} else {
				updateDescription.setVisibility(View.GONE);
				int id = ResourceHelper.getInstance(this).getStringId("update_dialog_down");
				okButton.setText(getResources().getString(id));
			}

			UpdateClickListener updateClickListener = new UpdateClickListener(this, okButtonId, updateCloseIconId);
			if (isForceUpdate()) {
				updateCloseIcon.setVisibility(View.GONE);
			}
			updateCloseIcon.setOnClickListener(updateClickListener);
			okButton.setOnClickListener(updateClickListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends one gy_tc event whose value joins the version, updateType, event mark and download URL
	 * with commas. A URL containing http is URL-encoded first, turning its colons, slashes and any
	 * commas into %3A, %2F and %2C so the comma-separated fields stay unambiguous; other strings
	 * are appended as they are.
	 */
	final void reportStats(Context context, String updateType, String updateEventMark)
	{
		try
		{
			String downloadUrl = updateResponse.getDownLoadUrl();
			
			String updateVersion = updateResponse.getCurrentVersion();
			if (downloadUrl.contains("http"))
			{
				updateVersion += "," + updateType + "," + updateEventMark + ","
						+ URLEncoder.encode(downloadUrl, "UTF-8");
			}
			else
			{
				updateVersion += "," + updateType + "," + updateEventMark + "," + downloadUrl;
			}
			StatisticsHelper.trackEventWithFlag(context, "gy_tc", updateVersion, true);
		}
		catch (Exception e) {
			e.printStackTrace();	
		}
	}
	
	/**
	 * A missing updateResponse throws inside the try and yields false, so only an explicit
	 * updateType of 1 forces the update.
	 */
	final boolean isForceUpdate()
	{
		try
		{
			if (updateResponse.getUpdateType() == 1)
			{
				return true;	
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * No isSilentDownload extra is added, so the service reads false and posts its progress
	 * notification.
	 */
	final void startDownloadService()
	{
		try
		{
			Intent intent = new Intent(this, DownloadingService.class);
			intent.putExtra("updateResponse", updateResponse);
			startService(intent);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses the same ApkUpdateHelper.getApkFile path that DownloadingService hashes and installs
	 * from.
	 */
	final void installApk()
	{
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
			startActivity(intent);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returning true consumes the key, Back included, so a forced update cannot be left by key
	 * presses.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return isForceUpdate() ? true : super.onKeyDown(keyCode, event);
	}
	
}
