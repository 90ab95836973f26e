// Stand-in for the APICloud engine's task arguments (com.uzmap.pkg.uzcore.uzmodule.args): the
// common form of the argument objects a module hands the engine, a name and its JSON values.
package com.uzmap.pkg.uzcore.uzmodule.args;

import org.json.JSONObject;

public class ModuleArgs {

    public final String name;
    public final JSONObject values;

    public ModuleArgs(String name, JSONObject values) {
        this.name = name;
        this.values = values != null ? values : new JSONObject();
    }
}
