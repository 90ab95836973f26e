package com.briderel.update;

/**
 * 下载apk时，下载状态的回调
 *
 */
public interface DownloadListener {
	/**
	 * 下载开始
	 */
	public void onStart();

	/**
	 * 下载过程。
	 * 
	 * @param progress
	 *            下载进度
	 */
	public void onProgress(int progress);

	/**
	 * 下载失败
	 */
	public void onFailure(int statusCode, String errorString);
	
}
