/*
 * Posted to the UI thread by JsBridgeModule.R. It shows the given text, followed by the
 * unbound-module notice, through the module's engine.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

class EvalScriptRunnable implements Runnable {

	final JsBridgeModule mModule;
	private final String mScript;

	EvalScriptRunnable(JsBridgeModule module, String script) {
		this.mModule = module;
		this.mScript = script;
	}

	@Override
	public void run() {
		mModule.mEngine.showMessage(mScript + JsBridgeModule.unboundMessage);
	}
}
