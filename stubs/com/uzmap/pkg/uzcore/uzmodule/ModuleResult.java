// Stand-in for the APICloud synchronous module result (com.uzmap.pkg.uzcore.uzmodule.ModuleResult):
// a value handed straight back to the page; quote() gives it as JavaScript source.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class ModuleResult {

    private final Object value;

    public ModuleResult() {
        value = null;
    }

    public ModuleResult(int result) {
        value = result;
    }

    public ModuleResult(long result) {
        value = result;
    }

    public ModuleResult(boolean result) {
        value = result;
    }

    public ModuleResult(String result) {
        value = result;
    }

    public ModuleResult(JSONObject error) {
        value = error;
    }

    public String quote() {
        if (value == null) {
            return "";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        return value.toString();
    }
}
