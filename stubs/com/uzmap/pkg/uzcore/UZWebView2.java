// Stand-in for the APICloud page view with its app runtime (com.uzmap.pkg.uzcore.UZWebView2).
package com.uzmap.pkg.uzcore;

import android.content.Context;

import com.uzmap.pkg.uzcore.engine.EngineCache;

public class UZWebView2 extends UZWebView {

    /** The app the page belongs to, with its access rules. */
    public static class Runtime {
        private final EngineCache engineCache = new EngineCache();

        public EngineCache getEngineCache() {
            return engineCache;
        }
    }

    private final Runtime runtime = new Runtime();

    public UZWebView2(Context context) {
        super(context);
    }

    public Runtime getRuntime() {
        return runtime;
    }
}
