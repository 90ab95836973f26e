/*
 * Click listener registered under an id that is passed to the ClickListener superclass. Each
 * onClick checks the inherited clicked flag. When the flag is set, it reports {"type":"click"} to
 * the callback with false as the second argument and returns true. Otherwise it returns false.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.external.JsonBuilder;
import com.uzmap.pkg.uzcore.external.widget.ClickSupport.ClickListener;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;

class ClickEventListener extends ClickListener {

    private final ModuleCallback callback;

    ClickEventListener(int id, ModuleCallback cb) {
        super(id);
        callback = cb;
    }

    @Override
    public boolean onClick() {
        if (clicked) {
            final JsonBuilder json = new JsonBuilder();
            json.put("type", "click");
            callback.success(json.toJson(), false);
            return true;
        }
        return false;
    }
}
