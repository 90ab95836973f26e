/*
 * Broadcasts a bare refresh signal to every registered RefreshListener, skipping null entries in
 * the inherited listeners list.
 */
package com.briderel.controller.service;

import com.google.inject.Singleton;

import callback.RefreshListener;

/**
 * 刷新通知控制器
 * 
 * 功能：通知监听器刷新数据
 */
@Singleton
public class NewsRefreshService extends BaseDataService<RefreshListener> {

    public void notifyRefresh() {
        for (RefreshListener callback : listeners) {
            if (callback != null) {
                callback.refresh();
            }
        }
    }
}
