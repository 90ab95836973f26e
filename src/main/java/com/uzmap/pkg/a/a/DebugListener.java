/*
 * Callbacks for connection codes, download progress, finished apps and page URLs.
 */
package com.uzmap.pkg.a.a;

public interface DebugListener {
	void onText(String appId);
	void onAppStatus(String appId, int progress);
	void onAppProgress(String appId, int current, int total);
	void onCode(int code);
	void onMessage(String msg);
}
