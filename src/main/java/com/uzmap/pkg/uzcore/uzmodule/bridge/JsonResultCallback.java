/*
 * Passes each JSON result from a JsonResultTask to the module callback as a success, always with
 * true as the second argument, unlike FlaggedJsonResultCallback, where that flag is a constructor
 * argument.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.lib.task.JsonResultTask;
import com.uzmap.pkg.uzcore.uzmodule.core.ModuleCallback;

import org.json.JSONObject;

class JsonResultCallback implements JsonResultTask.JsonResultListener {

	final ScoreWebViewClient owner;
	private final ModuleCallback callback;

	JsonResultCallback(ScoreWebViewClient owner, ModuleCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResult(JSONObject ret) {
		this.callback.success(ret, true);
	}

}
