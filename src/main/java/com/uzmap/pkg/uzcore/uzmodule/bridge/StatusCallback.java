/*
 * Turns task status into module callback calls. A failure becomes an error whose JSON holds the
 * text under "msg", and completion becomes a success carrying an empty JSON object. Both pass true
 * as the last argument.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.external.JsonBuilder;
import com.uzmap.pkg.uzcore.uzmodule.core.ModuleCallback;
import com.uzmap.pkg.lib.task.StatusListener;

class StatusCallback implements StatusListener {

	final ScoreWebViewClient owner;
	private final ModuleCallback callback;

	StatusCallback(ScoreWebViewClient owner, ModuleCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFailure(String errorMessage) {
		final JsonBuilder jo = new JsonBuilder();
		jo.put("msg", errorMessage);
		this.callback.error(null, jo.build(), true);
	}

	@Override
	public void onComplete() {
		JsonBuilder jo = new JsonBuilder();
		this.callback.success(jo.build(), true);
	}

}
