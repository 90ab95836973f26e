// Stand-in for the APICloud engine's ModuleRequest task argument (com.uzmap.pkg.uzcore.uzmodule.args.ModuleRequest).
package com.uzmap.pkg.uzcore.uzmodule.args;

import org.json.JSONObject;

public class ModuleRequest extends ModuleArgs {

    public ModuleRequest(String name, JSONObject values) {
        super(name, values);
    }
}
