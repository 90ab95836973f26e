// Stand-in for the APICloud engine's ModuleItem task argument (com.uzmap.pkg.uzcore.uzmodule.args.ModuleItem).
package com.uzmap.pkg.uzcore.uzmodule.args;

import org.json.JSONObject;

public class ModuleItem extends ModuleArgs {

    public ModuleItem(String name, JSONObject values) {
        super(name, values);
    }
}
