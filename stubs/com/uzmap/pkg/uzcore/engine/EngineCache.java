// Stand-in for the APICloud app access rules (com.uzmap.pkg.uzcore.engine.EngineCache): which
// pages may call modules. The stand-in engine reads no app configuration with access rules, so
// every page may.
package com.uzmap.pkg.uzcore.engine;

public class EngineCache {

    public boolean isAllowAll() {
        return true;
    }

    public boolean isLocalOnly() {
        return false;
    }

    public boolean isUrlAllowed(String url) {
        return isAllowAll();
    }
}
