// Stand-in for the APICloud engine's system event (com.uzmap.pkg.uzcore.event.CoreEvent).
package com.uzmap.pkg.uzcore.event;

import com.uzmap.pkg.uzcore.uzmodule.args.ModuleArgs;

import org.json.JSONObject;

public class CoreEvent extends ModuleArgs {

    public CoreEvent(String name, JSONObject values) {
        super(name, values);
    }
}
