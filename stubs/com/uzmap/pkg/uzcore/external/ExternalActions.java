// Stand-in for the APICloud external actions (com.uzmap.pkg.uzcore.external.ExternalActions): the
// actions a page has open, by name; open adds one, close removes it, reset drops its values.
package com.uzmap.pkg.uzcore.external;

import com.uzmap.pkg.uzcore.uzmodule.args.ModuleAction;

import java.util.HashMap;
import java.util.Map;

public class ExternalActions {

    private static final Map<String, ModuleAction> open = new HashMap<String, ModuleAction>();

    public static synchronized void open(ModuleAction action) {
        open.put(action.name, action);
    }

    public static synchronized void close(ModuleAction action) {
        open.remove(action.name);
    }

    public static synchronized void reset(ModuleAction action) {
        if (open.containsKey(action.name)) {
            open.put(action.name, new ModuleAction(action.name, null));
        }
    }
}
