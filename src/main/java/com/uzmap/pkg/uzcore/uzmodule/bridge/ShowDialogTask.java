/*
 * Builds a StyledDialog, stores it in bridge.dialog and configures it from the callback's "style"
 * JSON object and the callback's get() value, then shows it. StyledDialog forwards each non-null
 * result to the callback with true as the second argument, and it clears bridge.dialog afterward
 * even when the result is null.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import android.content.Context;

import com.uzmap.pkg.uzcore.external.ExternalDialog;
import com.uzmap.pkg.uzcore.external.ExternalSettings;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;

import org.json.JSONObject;

class ShowDialogTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleCallback c;

    ShowDialogTask(ModuleBridge bridge, ModuleCallback cb) {
        this.bridge = bridge;
        c = cb;
    }

    @Override
    public void run() {
        bridge.dialog = new StyledDialog(bridge.context, null, c);
        final JSONObject style = c.optJSONObject("style");
        bridge.dialog.setup(style, c.get());
        // create() is called explicitly before show() only when ExternalSettings.sdkInt is 21 or
        // higher. Below that, show() is called directly.
        if (ExternalSettings.sdkInt >= 21) {
            bridge.dialog.create();
        }
        bridge.dialog.show();
    }

    private class StyledDialog extends ExternalDialog {

        private final ModuleCallback callback;

        StyledDialog(Context cxt, Object caller, ModuleCallback cb) {
            super(cxt, caller);
            callback = cb;
        }

        @Override
        public void onResult(JSONObject result) {
            if (result != null) {
                callback.success(result, true);
            }
            // This runs on every result, null or not, so after any result bridge.dialog no longer
            // points at this dialog.
            bridge.dialog = null;
        }
    }
}
