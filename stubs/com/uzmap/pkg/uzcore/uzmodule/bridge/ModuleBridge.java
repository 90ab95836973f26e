// Stand-in for the APICloud engine's bridge between a page and its engine (the object the bridge
// tasks of this package run against): the page view, its window and engine, the open dialog and
// the module callbacks registered for the page. It is active while the page view is on screen.
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import android.content.Context;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.UZWindow;
import com.uzmap.pkg.uzcore.external.ExternalDialog;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;

import java.util.ArrayList;
import java.util.List;

class ModuleBridge {

    /** The module callbacks registered for the page. */
    static final class Callbacks {
        private final List<ModuleCallback> list = new ArrayList<ModuleCallback>();

        synchronized void addCallback(ModuleCallback callback) {
            list.add(callback);
        }

        synchronized void removeCallback(ModuleCallback callback) {
            list.remove(callback);
        }
    }

    final Context context;
    final UZWebView webView;
    final UZWindow window;
    final Callbacks callbacks = new Callbacks();
    ExternalDialog dialog;

    ModuleBridge(Context context, UZWebView webView, UZWindow window) {
        this.context = context;
        this.webView = webView;
        this.window = window;
    }

    ModuleEngine getEngine() {
        return webView == null ? null : webView.getEngine();
    }

    boolean isActive() {
        return webView != null && webView.isAttachedToWindow();
    }
}
