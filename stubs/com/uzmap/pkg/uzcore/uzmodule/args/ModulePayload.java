// Stand-in for the APICloud engine's ModulePayload task argument (com.uzmap.pkg.uzcore.uzmodule.args.ModulePayload).
package com.uzmap.pkg.uzcore.uzmodule.args;

import org.json.JSONObject;

public class ModulePayload extends ModuleArgs {

    public ModulePayload(String name, JSONObject values) {
        super(name, values);
    }
}
