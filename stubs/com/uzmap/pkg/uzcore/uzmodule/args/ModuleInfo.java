// Stand-in for the APICloud engine's ModuleInfo task argument (com.uzmap.pkg.uzcore.uzmodule.args.ModuleInfo).
package com.uzmap.pkg.uzcore.uzmodule.args;

import org.json.JSONObject;

public class ModuleInfo extends ModuleArgs {

    public ModuleInfo(String name, JSONObject values) {
        super(name, values);
    }
}
