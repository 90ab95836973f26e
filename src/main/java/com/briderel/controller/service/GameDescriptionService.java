/*
 * Holds the Context and PreferenceStore that GameDescriptionTask reads and starts that task once
 * per request. The task sends downloaded text back through notifyGameDescriptionUpdated, which
 * passes the text and tag to each listener.
 */
package com.briderel.controller.service;

import android.content.Context;

import com.google.inject.Inject;
import callback.GameDescriptionListener;
import storage.PreferenceStore;

/**
 * 游戏说明加载服务
 * 后台线程到url下载游戏说明
 */
public class GameDescriptionService extends BaseDataService<GameDescriptionListener> {

	/**
	 * Not injected: it stays null until setContext is called, and while it is null the task skips
	 * the file write.
	 */
	Context context;  
	@Inject PreferenceStore shellRW;
	
	/**
	 * 请求游戏说明
	 */
	public void requestDescription(final String lotNo, final String tag) {
		execute(new GameDescriptionTask(this, lotNo, tag));
	}
		
	public void setShellRW(PreferenceStore  shellRW){
		this.shellRW=shellRW;
	}
	
	public void setContext(Context context){
		this.context=context;
	}
	
	/**
	 * 通知监听者
	 */
	final void notifyGameDescriptionUpdated(String text, String tag){
		for(GameDescriptionListener l: listeners){
			l.updateLotteryGameDescription(text, tag);
		}
	}
}
