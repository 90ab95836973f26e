/*
 * Forwards each JSON result from a JsonResultTask to the module callback as a success, passing the
 * keepAlive flag fixed at construction. JsonResultCallback does the same but always passes true.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.lib.task.JsonResultTask;
import com.uzmap.pkg.uzcore.uzmodule.core.ModuleCallback;

import org.json.JSONObject;

class FlaggedJsonResultCallback implements JsonResultTask.JsonResultListener {

	final ScoreWebViewClient owner;
	private final ModuleCallback callback;
	private final boolean keepAlive;

	FlaggedJsonResultCallback(ScoreWebViewClient owner, ModuleCallback callback, boolean keepAlive) {
		this.owner = owner;
		this.callback = callback;
		this.keepAlive = keepAlive;
	}

	@Override
	public void onResult(JSONObject ret) {
		this.callback.success(ret, keepAlive);
	}

}
