// Stand-in for the APICloud engine's option-menu argument (com.uzmap.pkg.uzcore.ModuleOptions).
package com.uzmap.pkg.uzcore;

import com.uzmap.pkg.uzcore.uzmodule.args.ModuleArgs;

import org.json.JSONObject;

public class ModuleOptions extends ModuleArgs {

    public ModuleOptions(String name, JSONObject values) {
        super(name, values);
    }
}
