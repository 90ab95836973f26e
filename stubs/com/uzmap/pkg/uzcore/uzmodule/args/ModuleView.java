// Stand-in for the APICloud engine's ModuleView task argument (com.uzmap.pkg.uzcore.uzmodule.args.ModuleView).
package com.uzmap.pkg.uzcore.uzmodule.args;

import org.json.JSONObject;

public class ModuleView extends ModuleArgs {

    public ModuleView(String name, JSONObject values) {
        super(name, values);
    }
}
