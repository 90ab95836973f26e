// Stand-in for the APICloud engine helper behind the page's bridge module (JsBridgeModule): runs
// module calls by calling the module's jsmethod_ methods through ScoreWebViewClient. The engine's
// built-in page actions (ApiNameTable) are not rebuilt: they answer with an error.
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.external.JsonBuilder;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;

class ModuleEngine {

    private final UZModule module;
    private final ScoreWebViewClient client;
    /** Pages whose events the module listens to, with whether each stays registered. */
    private final List<String> eventUrls = new ArrayList<String>();

    ModuleEngine(UZWebView webView, UZModule module) {
        this.module = module;
        client = new ScoreWebViewClient(webView, module);
    }

    EmptyModuleResult runAction(int actionId, String arg) {
        return new EmptyModuleResult(new JsonBuilder()
                .put("msg", ApiNameTable.getActionName(actionId) + " is not supported").build());
    }

    String queryAction(int actionId) {
        return ApiNameTable.getActionName(actionId);
    }

    /** Calls the module's method when the call names this module; other modules are not loaded. */
    Object callModule(String moduleId, String methodName, UZModuleContext context) {
        if (moduleId == null || !moduleId.equals(module.getModuleName())) {
            return null;
        }
        client.dispatchCall(methodName, context != null ? context : new UZModuleContext(null, null));
        return null;
    }

    void handleEvent(boolean keepAlive, String registerEventUrl) {
        if (keepAlive) {
            eventUrls.add(registerEventUrl);
        } else {
            eventUrls.remove(registerEventUrl);
        }
    }

    /** No built-in action starts a screen, so no result is waited for. */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    void clean() {
        eventUrls.clear();
    }
}
