/*
 * Decides how to present an update held in a static UpdateResponse, which must be stored with
 * setUpdateResponse before update or silentUpdate runs. Each entry point that proceeds records the
 * silent flag in UpdateConfig and goes through checkUpdate, which creates the toast handler,
 * checks the manifest for the required components and permissions, then routes the request. Forced
 * updates open UpdateActivity; a silent request on Wi‑Fi with no valid APK on disk starts
 * DownloadingService in the background; every other case opens UpdateActivity.
 */
package com.briderel.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

import app.util.ActivityAvailability;
import app.util.ApkUpdateHelper;
import app.util2.ResourceHelper;
import com.briderel.util.NetworkUtils;

public class UpdateAgent {
	private static Handler handler;
	private static UpdateResponse updateResponse;
	private DownloadListener downloadListener;// 下载状态回调
	
	public static void setUpdateResponse(UpdateResponse updateResponse) {
		UpdateAgent.updateResponse = updateResponse;
	}

	public static void update(Context context) {
		try {
			// While a download is flagged as in flight, the user gets a toast instead of a second
			// check.
			if (UpdateConstants.isChecking) {
				int updateTextDowningId = ResourceHelper.getInstance(context).getStringId("update_text_downing");
				Toast.makeText(context, context.getResources().getString(updateTextDowningId), Toast.LENGTH_SHORT).show();
			} else {
				UpdateConfig.setForceUpdate(false);
				checkUpdate(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Skips the isChecking test that update applies.
	 */
	public static void silentUpdate(Context context) {
		UpdateConfig.setForceUpdate(true);
		checkUpdate(context);
	}

	/**
	 * 设置图标资源id
	 * 
	 * @param resId
	 *            图标资源id
	 */
	public static void setIconId(int resId) {
		UpdateConfig.setVersionCode(resId);
	}
	
	private static void checkUpdate(final Context context)
	{
		// A new handler is made on every check; checkConfig posts its toasts through it.
		handler = new UpdateHandler();
		checkConfig(context);
		reuestUpdate(context);
	}
	
	private static void reuestUpdate(final Context context)
	{
		// Without a stored response nothing happens.
		if (updateResponse != null)
		{
			// apkExists comes from ApkUpdateHelper.isApkValid with the expected MD5 and also
			// chooses the dialog's button label.
			boolean apkExists = ApkUpdateHelper.isApkValid(context, updateResponse.getMd5Str());
			// Example: silentUpdate on Wi‑Fi with no valid APK downloads silently; the same call
			// on mobile data, or with a valid APK present, shows the dialog instead.
			if (updateResponse.getUpdateType() == 1)
			{
				startUpdateActivity(context, apkExists);
			}
			else if (UpdateConfig.isForceUpdate() && NetworkUtils.isWifiConnected(context) && !apkExists)
			{
				Intent intent = new Intent(context, DownloadingService.class);
				intent.putExtra("updateResponse", updateResponse);
				intent.putExtra("isSilentDownload", true);
				context.startService(intent);
			}
			else
			{
				startUpdateActivity(context, apkExists);
			}
		}
	}
	private static void startUpdateActivity(Context context, boolean apkExists)
	{
		try
		{
			// When ActivityAvailability reports false, no dialog is shown and nothing else is
			// tried.
			if (ActivityAvailability.isAvailable(context))
			{
				Intent intent = new Intent(context, UpdateActivity.class);
				intent.putExtra("isApkExists", apkExists);
				intent.putExtra("updateResponse", updateResponse);
				// pushDown requests add FLAG_ACTIVITY_NEW_TASK, which starting an activity from a
				// non-Activity context requires.
				if ("pushDown".equals(updateResponse.getDownloadType()))
				{
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Checks the manifest in order: UpdateActivity, then DownloadingService, then the
	 * write-storage, network-state and internet permissions. The first missing item posts its
	 * matching toast and returns false; a lookup exception also returns false, without a toast.
	 * Class names are compared in fully qualified form, the form PackageManager reports for
	 * declared components.
	 */
	private static boolean checkConfig(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
							| PackageManager.GET_PERMISSIONS);
			boolean hasUpdateActivity = false;
			if (info.activities != null) {
				for (int i = 0; i < info.activities.length; i++) {
					if (UpdateActivity.class.getName().equals(
							info.activities[i].name)) {
						hasUpdateActivity = true;
						break;
					}
				}
			}
			if (!hasUpdateActivity) {
				handler.post(new ActivityMissingToast(context));
				return false;
			}

			boolean hasDownloadService = false;
			if (info.services != null) {
				for (int i = 0; i < info.services.length; i++) {
					if (DownloadingService.class.getName().equals(info.services[i].name)) {
						hasDownloadService = true;
						break;
					}
				}
			}

			if (!hasDownloadService) {
				handler.post(new ServiceMissingToast(context));
				return false;
			}

			boolean hasWriteExternalPermission = false;
			boolean hasAccessNetStatePermission = false;
			boolean hasInternetPermission = false;
			if (info.requestedPermissions != null) {
				for (int i = 0; i < info.requestedPermissions.length; i++) {
						if (android.Manifest.permission.WRITE_EXTERNAL_STORAGE
								.equals(info.requestedPermissions[i])) {
							hasWriteExternalPermission = true;
						}else if (android.Manifest.permission.ACCESS_NETWORK_STATE
								.equals(info.requestedPermissions[i])) {
							hasAccessNetStatePermission = true;
						}else if (android.Manifest.permission.INTERNET
								.equals(info.requestedPermissions[i])) {
							hasInternetPermission = true;
						}
					}
			}
			// All three permissions must be present; any one missing gives the same permission
			// toast.
			if (!(hasWriteExternalPermission && hasAccessNetStatePermission && hasInternetPermission)) {
				handler.post(new PermissionMissingToast(context));
				return false;
			}
			return true;
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
}
