/*
 * Downloads the update APK described by an UpdateResponse from the start intent, tracks it in one
 * notification with id 0, and on completion checks the file's MD5 before offering or launching
 * installation. onStartCommand copies the parcel's fields into the service and builds the
 * notification, then startDownload enqueues an OkHttp call whose DownloadCallback is handed this
 * service. DownloadHandler redraws the notification for each message whose what is 0, 1 or 2. The
 * progress field, the notification object and the shared flags UpdateConstants.isChecking and
 * isDownloading are read and written across these steps. A connectivity receiver registered in
 * onCreate cancels notifications when Wi‑Fi drops and restarts the download from zero when it
 * returns.
 */
package com.briderel.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.ApkUpdateHelper;
import app.util.Md5Util;
import app.util2.ResourceHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownloadingService extends Service {

	/**
	 * 下载进度
	 */
	int progress = 0;
	/**
	 * 下载路径
	 */
	private String downloadUrl = "";
	/**
	 * 通知管理对象
	 */
	private NotificationManager notificationManager = null;
	/**
	 * 通知对象
	 */
	private Notification notification = new Notification();
	DownloadHandler handler;
	File apkFile;
	/**
	 * Expected MD5 of the APK; when it is empty, a finished download only counts as good for the
	 * pushDown download type.
	 */
	private String md5 = "";
	/**
	 * When true, no ready notification is posted at start; set from the isSilentDownload extra
	 * that UpdateAgent sends for background Wi‑Fi downloads.
	 */
	boolean silentDownload = false;
	/**
	 * 下载类型
	 */
	private String downloadType = "";
	/**
	 * Value 1 marks a forced update, which makes a verified download open the installer at once.
	 */
	private int updateType = 0;
	
	/**
	 * 应用名称
	 */
	private String appName = "";
	
	/**
	 * 下载标题
	 */
	private String downloadingTitle = "";

	private UpdateResponse updateResponse;
	private NetChangeReceiver netChangeReceiver;
	/**
	 * Returning null means the service can only be started, not bound.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		// Registering here ties the receiver to the service's lifetime; it is unregistered after a
		// finished download or in onDestroy.
		super.onCreate();
		registerNetReceiver();
	}
	
	@Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			if (intent != null)
			{
				handler = new DownloadHandler();
				updateResponse = intent.getParcelableExtra("updateResponse");
				if (updateResponse != null)
				{
					this.downloadUrl = updateResponse.getDownLoadUrl();
					this.md5 = updateResponse.getMd5Str();
					downloadType = updateResponse.getDownloadType();
					updateType = updateResponse.getUpdateType();
				}
				silentDownload = intent.getBooleanExtra("isSilentDownload", false);
				// initNotification needs appName for the ticker and silentDownload to decide
				// whether to post, so both are set first.
				loadAppName();
				initNotification();
				// apkFile must be set before startDownload, because completion hashes this file
				// and the install intent points at it.
				apkFile = ApkUpdateHelper.getApkFile(getPackageName());
				startDownload();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return START_STICKY;
	}
	
	private void loadAppName()
	{
		try
		{
			PackageManager pm = getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(
					getPackageName(), 0);
			appName = appInfo.loadLabel(pm).toString();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Resource ids resolved by name through ResourceHelper when the notification is first set up.
	 */
	private int layoutId, titleViewId, progressId, currentTimeViewId, contentViewId, iconImageId, iconId, downFailureId;
	private PendingIntent contentIntent;
	private RemoteViews remoteViews;
	
	/**
	 * Resolves every view, drawable and string id, then, unless silent, posts notification 0 with
	 * an empty progress bar and FLAG_NO_CLEAR so it cannot be swiped away while downloading.
	 */
	@SuppressWarnings("deprecation")
	private void initNotification() {
		layoutId = ResourceHelper.getInstance(this).getLayoutId("update_notification_layout");
		titleViewId = ResourceHelper.getInstance(this).getViewId("titleView");
		progressId = ResourceHelper.getInstance(this).getViewId("progress");
		currentTimeViewId = ResourceHelper.getInstance(this).getViewId("currentTimeView");
		contentViewId = ResourceHelper.getInstance(this).getViewId("contentView");
		iconImageId = ResourceHelper.getInstance(this).getViewId("iconImage");
		notificationManager = (NotificationManager) this
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		iconId = ResourceHelper.getInstance(this).getDrawableId("icon_2");
		downFailureId = ResourceHelper.getInstance(this).getViewId("downFailure");
		notification.icon = iconId;
		int downloadingTitleId = ResourceHelper.getInstance(this).getStringId("update_title_downing");
		this.downloadingTitle = getResources().getString(downloadingTitleId);
		if (!silentDownload)
		{
			Intent updateIntent = new Intent(this, this.getClass());
			updateIntent.setAction(Intent.ACTION_MAIN);
			updateIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			int readyTitleId = ResourceHelper.getInstance(this).getStringId("update_title_ready");
			String readyTitle = getResources().getString(readyTitleId);
			notification.tickerText = appName + readyTitle;
			notification.flags = Notification.FLAG_NO_CLEAR;
			// 设置通知栏显示内容
			remoteViews = new RemoteViews(getPackageName(), layoutId);
			remoteViews.setProgressBar(progressId, 100, 0, false);
			remoteViews.setTextViewText(titleViewId, readyTitle);
			remoteViews.setImageViewResource(iconImageId, iconId);
			notification.contentView = remoteViews;
			contentIntent = PendingIntent.getActivity(this, 0,
					updateIntent, 0);
			notification.contentIntent = contentIntent;
			notificationManager.notify(0, notification);
		}
	}

	/**
	 * isChecking is raised before the call is enqueued so UpdateAgent.update and the Wi‑Fi
	 * receiver treat a download as in flight and do not start another; a fresh OkHttpClient is
	 * built on each call.
	 */
	public void startDownload() {
		OkHttpClient okHttpClient = new OkHttpClient();
		Request request = new Request.Builder().url(this.downloadUrl).build();
		UpdateConstants.isChecking = true;
		okHttpClient.newCall(request).enqueue(new DownloadCallback(DownloadingService.this));
	}
	
	/**
	 * Formats the wall clock as 24-hour HH:mm, for example 14:05, for the notification's time
	 * view; returns an empty string if formatting throws.
	 */
	private String currentTime()
	{
		String currentTime = "";
		try {
			long now = System.currentTimeMillis();
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			currentTime = sdf.format(new Date(now));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentTime;
	}
	
	/**
	 * FLAG_ACTIVITY_NEW_TASK is required because the installer is started from a Service context
	 * rather than an Activity; the APK MIME type routes the file Uri to the package installer.
	 */
	private Intent createInstallIntent() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		return intent;
	}
	class DownloadHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				// Every branch reposts id 0, which replaces the single notification instead of
				// adding another.
				switch (msg.what) {
				// Clears both busy flags and makes the notification dismissable; the service and
				// its receiver keep running.
				case 0:
					UpdateConstants.isChecking = false;
					UpdateConstants.isDownloading = false;
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notificationManager.notify(0, notification);
					break;
				// The download has finished: the progress bar is hidden and the file is hashed to
				// choose between the install and failure views.
				case 1:
					remoteViews = new RemoteViews(getPackageName(), layoutId);
					remoteViews.setProgressBar(progressId, 100, progress, false);
					remoteViews.setTextViewText(titleViewId, appName);
					remoteViews.setViewVisibility(progressId, View.GONE);
					remoteViews.setImageViewResource(iconImageId, iconId);
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notification.icon = iconId;
					String md5Str = Md5Util.getFileMd5(apkFile);
					UpdateConstants.isChecking = false;
					UpdateConstants.isDownloading = false;
					// 下载结束,md5校验通过或为推送下载时提示安装,否则提示下载失败
					if ((!TextUtils.isEmpty(md5) && md5.equals(md5Str) || (!TextUtils.isEmpty(downloadType) && "pushDown".equals(downloadType)))) {
						int finishTitleId = ResourceHelper.getInstance(DownloadingService.this).getStringId("update_title_finish");
						String finishTitle = getResources().getString(finishTitleId);
						notification.tickerText = appName + finishTitle;
						remoteViews.setViewVisibility(contentViewId, View.VISIBLE);
						remoteViews.setViewVisibility(downFailureId, View.GONE);
						// Tapping the notification then opens the installer, using request code 1.
						Intent installIntent = createInstallIntent();
						notification.contentIntent = PendingIntent.getActivity(
								DownloadingService.this, 1, installIntent, 0);
						// Forced updates open the installer right away instead of waiting for a
						// tap.
						if (updateType == 1)
						{
							startActivity(createInstallIntent());
						}
					} else {
						int failureTitleId = ResourceHelper.getInstance(DownloadingService.this).getStringId("update_dialog_down_failure");
						String failureTitle = getResources().getString(failureTitleId);
						notification.tickerText = appName + failureTitle;
						remoteViews.setViewVisibility(contentViewId, View.GONE);
						remoteViews.setViewVisibility(downFailureId, View.VISIBLE);
					}
					notification.contentView = remoteViews;
					notificationManager.notify(0, notification);
					// The receiver is dropped before stopSelf so a later Wi‑Fi change cannot
					// restart a finished download.
					unregisterNetReceiver();
					stopSelf();
					break;
				// Redraws with the current progress and hides both result views; for example,
				// progress 45 gives a title made of the downloading prefix, the app name, two
				// spaces and 45%.
				case 2:// 下载进行中
					remoteViews = new RemoteViews(getPackageName(), layoutId);
					remoteViews.setProgressBar(progressId, 100, progress, false);
					remoteViews.setTextViewText(titleViewId, this.getDownloadingTitle());
					remoteViews.setTextViewText(currentTimeViewId,  currentTime());
					remoteViews.setImageViewResource(iconImageId, iconId);
					remoteViews.setViewVisibility(progressId, View.VISIBLE);
					remoteViews.setViewVisibility(contentViewId, View.GONE);
					remoteViews.setViewVisibility(downFailureId, View.GONE);
					notification.contentView = remoteViews;
					notificationManager.notify(0, notification);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		private String getDownloadingTitle()
		{
			return downloadingTitle + appName + "  " + progress + "%";
		}
	}

	@Override
	public void onDestroy() {
		unregisterNetReceiver();
		super.onDestroy();
	}
	
	/**
	 * CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state at
	 * once; this flag makes the receiver ignore that first delivery.
	 */
	private boolean firstReceive = true;
	private void registerNetReceiver()
	{
		try
		{
			netChangeReceiver = new NetChangeReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			registerReceiver(netChangeReceiver, intentFilter);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Nulling the field makes a second call a no-op; unregisterReceiver throws for a receiver that
	 * is no longer registered, and both the finished branch and onDestroy call this.
	 */
	private void unregisterNetReceiver()
	{
		if (netChangeReceiver != null)
		{
			unregisterReceiver(netChangeReceiver);
			netChangeReceiver = null;
		}
	}
	
	public class NetChangeReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent) {
			try
			{
				if (firstReceive)
				{
					firstReceive = false;
					return;
				}
				ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// Losing Wi‑Fi, or having no Wi‑Fi interface at all, cancels every notification
				// this app has posted.
				if (wifiInfo == null || !wifiInfo.isConnected())
				{
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notificationManager.cancelAll();
				}
				else
				{
					notification.flags = Notification.FLAG_NO_CLEAR;
					// A return of Wi‑Fi restarts the download from 0 only when no request is
					// flagged as in flight.
					if (!UpdateConstants.isChecking)
					{
						progress = 0;
						startDownload();
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
