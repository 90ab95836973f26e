/*
 * Calls owner.dispatchCall(methodName, context) from run(), so the module method executes on a
 * separate thread once start() is called instead of run().
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

class AsyncInvoke extends Thread {

	final ScoreWebViewClient owner;
	private final String methodName;
	private final UZModuleContext context;

	AsyncInvoke(ScoreWebViewClient owner, String methodName, UZModuleContext context) {
		this.owner = owner;
		this.methodName = methodName;
		this.context = context;
	}

	@Override
	public void run() {
		owner.dispatchCall(methodName, context);
	}

}
