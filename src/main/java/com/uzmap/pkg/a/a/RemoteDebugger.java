/*
 * Runs one remote debugging session over a WebSocket whose URL comes from DebugPrefs. Once the
 * socket opens, a command 4 heartbeat is sent every 10 seconds until close or error, and each
 * incoming text is parsed as a DebugCommand: 1 answers with command 2 and a timestamp, 3 starts a
 * DebugReporter download that blocks other commands until it finishes, 6 hands a page URL to the
 * listener on the main thread, and 7 changes the file server base URL. Status codes 0, 1 and 2
 * reach the listener for close, open and error.
 */
package com.uzmap.pkg.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.uzmap.pkg.uzcore.external.JsonBuilder;

import java.net.URI;
import java.util.Hashtable;

public class RemoteDebugger {
	private static RemoteDebugger instance;
	
	/**
	 * Maps log levels to names for command 8; 0 and 1 both map to normal.
	 */
	static final Hashtable<Integer, String> levelNames = new Hashtable<Integer, String>();
	static {
		levelNames.put(0, "normal");
		levelNames.put(1, "normal");
		levelNames.put(2, "warn");
		levelNames.put(3, "error");
		levelNames.put(4, "debug");
	}
	
	private WebSocketClient wsClient;
	DebugListener listener;
	private String host;
	private boolean available, busy;
	String appId;
	private AnalyticsBatcher apiTracker;
	private boolean allowAll;
	private String appKey;
	private String allowedAppId;
	private DebugPrefs config;
	private Context context;
	
	private RemoteDebugger(Context context) {
		this.context = context;
		this.config = DebugPrefs.getInstance(this.context);
	}
	
	/**
	 * Only the first caller's context is kept; later arguments are ignored.
	 */
	public static RemoteDebugger getInstance(Context context) {
		if (instance == null) {
			instance = new RemoteDebugger(context);
		}
		return instance;
	}

	public void start() {
		if (!isAvailable()) {
			pingApi(true);
			connect();
		}
	}

	public void connect() {
		String url = config.getUrl();
		if (CommonUtils.isEmpty(url)) {
			return;
		}
		
		// Dropping the old client first keeps a single socket; host is kept for command 7.
		disconnect();
		URI uri = URI.create(url);
		host = uri.getHost();
		wsClient = new WebSocketClient(uri);
		wsClient.setListener(wsListener);
		wsClient.connect();
	}
	
	public void stop() {
		disconnect();
	}
	
	public boolean isAvailable() {
		return available;
	}
	
	public void setListener(DebugListener l) {
		this.listener = l;
	}
	
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	
	public void postTask(Runnable task, long delay) {
		// Runs on the main looper; a delay of zero or less posts at once.
		if (delay <= 0) {
			mainHandler.post(task);
		} else {
			mainHandler.postDelayed(task, delay);
		}
	}
	
	public void cancelTask(Runnable task) {
		mainHandler.removeCallbacks(task);
	}
	
	public void setFilter(boolean allowAll, String allowedAppId, String appKey) {
		this.allowedAppId = allowedAppId;
		this.allowAll = allowAll;
		this.appKey = appKey;
	}
	
	public boolean isAllowAll() {
		return allowAll;
	}
	
	private boolean isAppIdAllowed(String appId) {
		if (CommonUtils.isEmpty(appId)) {
			return false;
		}
		
		// With allowAll set only allowedAppId passes; otherwise any non-empty id does.
		if (isAllowAll()) {
			return allowedAppId != null ? allowedAppId.equals(appId) : false;
		}
		
		return true;
	}
	
	private void disconnect() {
		if (wsClient != null) {
			wsClient.disconnect();
			wsClient = null;
		}
		schedulePong(false);
	}
	
	private void notifyStatus(int status) {
		if (listener != null) {
			listener.onCode(status);
		}
		
		// Every status report, including a failed send, also lifts the busy block.
		clearBusy();
	}
	
	private synchronized void setAvailable(boolean available) {
		this.available = available;
		
		if (this.available) {
			schedulePong(true);
		} else {
			schedulePong(false);
		}
		
		CommonUtils.logInfo("DebugJob :: setAvailable: " + this.available);
	}
	
	private void setBusy() {
		busy = true;
	}
	
	final void clearBusy() {
		busy = false;
	}
	
	private boolean isBusy() {
		return busy;
	}
	
	private void handleCommand(String data) {
		// While a download is running, every incoming command is dropped, not queued.
		if (isBusy()) {
			return;
		}
		
		final DebugCommand command = new DebugCommand(data);
		
		if (command.isUnknown()) {
			return;
		}
		
		switch(command.command) {
		case 1: {
			// request the app's info from the server
			String appId = command.getAppId();
			
			if (isAppIdAllowed(appId)) {
				sendAppInfo(appId, command.isUpdateAll());
			}
			break;
		}
		case 3: {
			// download the listed files
			if (listener != null) {
				setBusy();
				
				DebugReporter reporter = new DebugReporter(this);
				reporter.setBaseUrl(config.getBaseUrl());
				reporter.setFileList(command.getFileList());
				reporter.setTimestamp(command.getTimestamp());
				reporter.setListener(uploadListener);
				reporter.start();
			}
			
			break;
		}
		case 6: {
			// open a page of the app
			String appId = command.getAppId();
			
			if (isAppIdAllowed(appId)) {
				final String path = command.getPath();
				if (!CommonUtils.isEmpty(path)) {
					final String url = config.getBaseUrl() + path;
					postTask(new Runnable() {

						@Override
						public void run() {
							if (listener != null) {
								listener.onMessage(url);
							}
						}
						
					}, 0);
				}
			}
			
			break;
		}
		case 7: {
			// switch the file server port
			String port = command.getPort();
			final String url = "http://" + host + ":" + port;
			config.setBaseUrl(url);
			
			break;
		}
		default:
				break;
		}
		
	}
	private void sendAppInfo(String appId, boolean updateAll) {
		// Kept so uploadListener and saveTimestamp refer to this app.
		this.appId = appId;
		
		JsonBuilder json = new JsonBuilder();
		json.put("command", 2);
		json.put("appid", appId);
		long timestamp = config.getTimestamp(appId);
		// A zero timestamp asks for everything, used when a full update is requested or the widget
		// folder is missing or empty.
		if (updateAll || !CommonUtils.widgetFileExists(appId)) {
			timestamp = 0;
		}
		json.put("timestamp", timestamp);
		
		send(json.toString());
	}
	
	private DebugReporter.ReporterListener uploadListener = new DebugReporter.ReporterListener() {
		
		@Override
		public void onStatus(int status) {
			if (listener != null) {
				// Uses the app id from the last command 1, not one passed in.
				listener.onAppStatus(appId, status);
			}
		}
		
		@Override
		public void onProgress(String appId, int current, int total) {
			if (listener != null) {
				listener.onAppProgress(appId, current, total);
			}
		}
		
		@Override
		public void onDone() {
			if (listener != null) {
				listener.onText(appId);
			}
			
			// Lets handleCommand accept commands again.
			clearBusy();
		}
	};
	
	public void log(int level, String tag, String content) {
		// Logs are dropped until the socket has opened.
		if (!isAvailable()) {
			return;
		}
		
		JsonBuilder json = new JsonBuilder();
		json.put("command", 8);
		json.put("level", levelNames.get(level));
		json.put("tag", tag);
		json.put("content", content);
		
		send(json.toString());
	}

	public final void trackEvent(String action, String label, String diyAppId) {
		if (apiTracker != null) {
			// Fills the hit with appKey as category and allowAll as diy type.
			apiTracker.addHit(action, label, diyAppId, appKey, allowAll);
		}
	}
	
	/**
	 * Each run sends a heartbeat and posts itself again, so the loop continues until cancelled.
	 */
	private Runnable pongPongTask = new Runnable() {

		@Override
		public void run() {
			schedulePong(true);
		}
		
	};
	
	private Runnable pongApiTask = new Runnable() {

		@Override
		public void run() {
			pingApi(true);
		}
		
	};

	/**
	 * Does nothing without a tracker; otherwise flushes and repeats every 120 seconds.
	 */
	private void pingApi(boolean ping) {
		if (apiTracker == null) {
			return;
		}
		
		if (!ping) {
			cancelTask(pongApiTask);
		} else {
			apiTracker.flush();
			postTask(pongApiTask, 120000L);
			CommonUtils.logInfo(" DebugJob pongApiTracker .....");
		}
	}
	
	private void schedulePong(boolean ping) {
		if (!ping) {
			cancelTask(pongPongTask);
		} else {
			JsonBuilder json = new JsonBuilder();
			json.put("command", 4);
			send(json.toString());
			postTask(pongPongTask, 10000L);
			CommonUtils.logInfo(" DebugJob pongPong .....");
		}
	}
	
	private void send(String data) {
		try {
			// Any exception, including from a null wsClient after disconnect, is reported as
			// status 2.
			wsClient.send(data);
		} catch (Exception e) {
			e.printStackTrace();
			notifyStatus(2);
		}
	}
	
	private WebSocketClient.WebSocketListener wsListener = new WebSocketClient.WebSocketListener() {
		
		@Override
		public void onOpen() {
			setAvailable(true);
			notifyStatus(1);
		}
		
		@Override
		public void onMessage(String e) {
			handleCommand(e);
		}
		
		@Override
		public void onError(Exception e) {
			setAvailable(false);
			notifyStatus(2);
			CommonUtils.logException(e);
		}
		
		@Override
		public void onClose(int code, String reason, boolean remote) {
			setAvailable(false);
			notifyStatus(0);
		}
	};

	void saveTimestamp(long timestamp) {
		// Stored under the app id from the last command 1; zero or negative values are ignored.
		if (timestamp > 0) {
			config.saveTimestamp(appId, timestamp);
		}
	}
}
