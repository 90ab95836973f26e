// Stand-in for the APICloud module context (com.uzmap.pkg.uzcore.uzmodule.UZModuleContext): the
// context a module's jsmethod_ method is called with, carrying the call's JSON arguments and
// collecting its success and error answers (see ModuleCallback), for the web view that called.
package com.uzmap.pkg.uzcore.uzmodule;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;

public class UZModuleContext extends ModuleCallback {

    private final UZWebView webView;

    public UZModuleContext(String jsonArgs, UZWebView webView) {
        super(jsonArgs);
        this.webView = webView;
    }

    public UZWebView getWebView() {
        return webView;
    }
}
