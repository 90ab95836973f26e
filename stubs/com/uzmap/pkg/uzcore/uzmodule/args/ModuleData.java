// Stand-in for the APICloud engine's ModuleData task argument (com.uzmap.pkg.uzcore.uzmodule.args.ModuleData).
package com.uzmap.pkg.uzcore.uzmodule.args;

import org.json.JSONObject;

public class ModuleData extends ModuleArgs {

    public ModuleData(String name, JSONObject values) {
        super(name, values);
    }
}
