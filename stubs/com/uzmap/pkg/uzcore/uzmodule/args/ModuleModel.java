// Stand-in for the APICloud engine's ModuleModel task argument (com.uzmap.pkg.uzcore.uzmodule.args.ModuleModel).
package com.uzmap.pkg.uzcore.uzmodule.args;

import org.json.JSONObject;

public class ModuleModel extends ModuleArgs {

    public ModuleModel(String name, JSONObject values) {
        super(name, values);
    }
}
