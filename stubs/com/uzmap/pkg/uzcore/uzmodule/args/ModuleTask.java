// Stand-in for the APICloud engine's ModuleTask task argument (com.uzmap.pkg.uzcore.uzmodule.args.ModuleTask).
package com.uzmap.pkg.uzcore.uzmodule.args;

import org.json.JSONObject;

public class ModuleTask extends ModuleArgs {

    public ModuleTask(String name, JSONObject values) {
        super(name, values);
    }
}
