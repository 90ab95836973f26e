/*
 * Exposes entry points that page JavaScript calls by name. G runs a numbered built-in action, E
 * and ES call a module method, R shows a message, and A queries an action. G, E and ES first pass
 * isAllowed, which tests the current page URL against the engine cache's access mode and then the
 * engine's forbidden list. ES also requires valid(), while E does not. The work itself goes to a
 * ModuleEngine created for this instance, which also receives activity results, cleanup and event
 * registration.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.UZWebView2;
import com.uzmap.pkg.uzcore.engine.EngineCache;
import com.uzmap.pkg.uzcore.config.values.Config;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

/**
 * JS协议接口模块
 * 带@JavascriptInterface的方法由JS端按名调用，方法名不可更改
 */
public class JsBridgeModule extends UZModule {

	public final static String MODULE_NAME = Config.MODULE_NAME;
	static String unboundMessage = "模块未绑定\n如果您使用了apploader进行调试，请在网站控制台绑定后编译正式版使用；\n如果您使用了自定义loader进行调试，请绑定模块后重新编译自定义loader即可";

	private ModuleEngine moduleHelper;
	private EngineCache engineHelper;

	public JsBridgeModule(UZWebView webView) {
		super(webView);
		setModuleName(MODULE_NAME);
		moduleHelper = new ModuleEngine(webView, this);
		// The cast requires the view to be a UZWebView2; any other UZWebView makes this
		// constructor throw ClassCastException.
		engineHelper = ((UZWebView2) webView).getRuntime().getEngineCache();
	}
	
	/**
	 * 系统接口查询。
	 */
	@JavascriptInterface
	public String G(int actionId, String arg) {
		String callBackStr = null;
		// Built-in actions are checked with an empty module id and the name from ApiNameTable, so
		// an id outside 1..102 is checked as "unknown".
		if (isAllowed("", ApiNameTable.getActionName(actionId))) {
			EmptyModuleResult ret = moduleHelper.runAction(actionId, arg);
			if (ret != null) {
				callBackStr = ret.quote();
			}
		}
		// Null when the call is denied or the action produced no result.
		return callBackStr;
	}

	/**
	 * 模块系统调用
	 */
	@JavascriptInterface
	public String E(String moduleId, String methodName, String args) {
		String callBackStr = null;
		if (isAllowed(moduleId, methodName)) {
			UZModuleContext context = new UZModuleContext(args, this.mWebView);
			Object obj = moduleHelper.callModule(moduleId, methodName, context);
			if (obj != null && obj instanceof ModuleResult) {
				callBackStr = ((ModuleResult) obj).quote();
			}
		}
		return callBackStr;
	}

	@JavascriptInterface
	public String ES(String moduleId, String methodName) {
		String callBackStr = null;
		// ES returns "" when the module is no longer valid, but null when isAllowed denies the
		// call.
		if (!valid()) {
			callBackStr = "";
		} else if (isAllowed(moduleId, methodName)) {
			Object obj = moduleHelper.callModule(moduleId, methodName, null);
			callBackStr = obj != null ? obj.toString() : "";
		}
		return callBackStr;
	}
	
	@JavascriptInterface
	public void R(String script) {
		runOnUiThread(new EvalScriptRunnable(this, script));
	}

	@JavascriptInterface
	public void ovrri() {
		if (valid()) {
			mWebView.applyOverride();
		}
	}
	
	@JavascriptInterface
	public String A(int actionId) {
		return moduleHelper.queryAction(actionId);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		moduleHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	boolean isModuleValid() {
		return valid();
	}
	
	@Override
	protected void onClean() {
		moduleHelper.clean();
	}
	
	public void handleEvent(boolean keepAlive, String registerEventUrl) {
		moduleHelper.handleEvent(keepAlive, registerEventUrl);
	}
	
	// 当前页面地址需被允许，且该模块方法未被禁用
	private boolean isAllowed(String moduleId, String methodName) {
		String url = mWebView.getCurrentUrl();
		if (engineHelper.isAllowAll() || (engineHelper.isLocalOnly() ? !url.startsWith("http") : engineHelper.isUrlAllowed(url))) {
			return !mEngine.isForbidden(url, moduleId, methodName );
		}
		return false;
	}
}
