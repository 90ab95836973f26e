/*
 * Subclass of ModuleResult whose constructors each forward their single argument, or none, to the
 * matching superclass constructor. JsBridgeModule.G receives one from ModuleEngine.runAction and
 * returns its quote() to JavaScript.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;

import org.json.JSONObject;

public class EmptyModuleResult extends ModuleResult {

	private final static EmptyModuleResult EMPTY = new EmptyModuleResult();
	
	public EmptyModuleResult() {
		super();
	}

	public EmptyModuleResult(int result) {
		super(result);
	}

	public EmptyModuleResult(long result) {
		super(result);
	}

	public EmptyModuleResult(boolean result) {
		super(result);
	}

	public EmptyModuleResult(String result) {
		super(result);
	}

	public EmptyModuleResult(JSONObject error) {
		super(error);
	}
	
	
	
}
