// Stand-in for the APICloud engine's page client (the owner the call helpers of this package
// report to): dispatchCall calls a module's jsmethod_<name> method with the call's context, the
// way the engine calls modules; a module without that method answers the context with an error.
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.uzmap.pkg.uzcore.external.JsonBuilder;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzcore.uzmodule.core.ModuleCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ScoreWebViewClient extends WebViewClient {

    final WebView webView;
    private final Object module;
    /** The call waiting for a dialog or picker to answer. */
    ModuleCallback pendingCallback;

    ScoreWebViewClient(WebView webView, Object module) {
        this.webView = webView;
        this.module = module;
    }

    void dispatchCall(String methodName, UZModuleContext context) {
        Method method;
        try {
            method = module.getClass().getMethod("jsmethod_" + methodName, UZModuleContext.class);
        } catch (NoSuchMethodException e) {
            context.error(null, new JsonBuilder().put("msg", "no method " + methodName).build(), false);
            return;
        }
        try {
            method.invoke(module, context);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            context.error(null, new JsonBuilder().put("msg", String.valueOf(e.getCause())).build(), false);
        }
    }
}
