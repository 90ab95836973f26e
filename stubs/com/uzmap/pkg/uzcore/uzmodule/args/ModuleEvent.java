// Stand-in for the APICloud engine's ModuleEvent task argument (com.uzmap.pkg.uzcore.uzmodule.args.ModuleEvent).
package com.uzmap.pkg.uzcore.uzmodule.args;

import org.json.JSONObject;

public class ModuleEvent extends ModuleArgs {

    public ModuleEvent(String name, JSONObject values) {
        super(name, values);
    }
}
