// Stand-in for the APICloud engine's module call context as the bridge tasks name it
// (com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback): the same call context.
package com.uzmap.pkg.uzcore.uzmodule.args;

public class ModuleCallback extends com.uzmap.pkg.uzcore.uzmodule.core.ModuleCallback {

    public ModuleCallback(String jsonArgs) {
        super(jsonArgs);
    }
}
