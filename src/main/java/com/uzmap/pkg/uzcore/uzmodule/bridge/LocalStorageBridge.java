/*
 * Gives JavaScript a localStorage-like object whose item methods call straight through to the
 * StorageManager singleton. localStorage() returns this same object, so both forms reach one
 * store.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import android.webkit.JavascriptInterface;

import com.uzmap.pkg.lib.util.StringDecoder;
import com.uzmap.pkg.uzcore.external.StorageManager;

/**
 * javascript综合对象
 *
 */
public class LocalStorageBridge {
	
	@JavascriptInterface
	public void setItem(String key, String value){
		// Keys that StringDecoder.isEmpty reports as empty are dropped without storing. getItem
		// and removeItem pass their key on unchecked.
		if(!StringDecoder.isEmpty((CharSequence) key)) {
			StorageManager.getInstance().setItem(key, value);
		}
	}
	
	@JavascriptInterface
	public String getItem(String key) {
		return StorageManager.getInstance().getItem(key);
	}
	
	@JavascriptInterface
	public void removeItem(String key) {
		StorageManager.getInstance().removeItem(key);
	}
	
	@JavascriptInterface
	public void clear(){
		StorageManager.getInstance().clear();
	}
	
	@JavascriptInterface
	public Object localStorage(){
		return this;
	}
	
	@Override
	public String toString() {
		return "undefine";
	}
}
