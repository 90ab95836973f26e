// Stand-in for the APICloud engine's ModuleAction task argument (com.uzmap.pkg.uzcore.uzmodule.args.ModuleAction).
package com.uzmap.pkg.uzcore.uzmodule.args;

import org.json.JSONObject;

public class ModuleAction extends ModuleArgs {

    public ModuleAction(String name, JSONObject values) {
        super(name, values);
    }
}
