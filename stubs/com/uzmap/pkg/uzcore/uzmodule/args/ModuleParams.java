// Stand-in for the APICloud engine's ModuleParams task argument (com.uzmap.pkg.uzcore.uzmodule.args.ModuleParams).
package com.uzmap.pkg.uzcore.uzmodule.args;

import org.json.JSONObject;

public class ModuleParams extends ModuleArgs {

    public ModuleParams(String name, JSONObject values) {
        super(name, values);
    }
}
