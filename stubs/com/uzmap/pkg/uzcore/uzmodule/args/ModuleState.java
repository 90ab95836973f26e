// Stand-in for the APICloud engine's ModuleState task argument (com.uzmap.pkg.uzcore.uzmodule.args.ModuleState).
package com.uzmap.pkg.uzcore.uzmodule.args;

import org.json.JSONObject;

public class ModuleState extends ModuleArgs {

    public ModuleState(String name, JSONObject values) {
        super(name, values);
    }
}
