// Stand-in for the APICloud background task that answers with JSON (com.uzmap.pkg.lib.task.JsonResultTask):
// its result callback.
package com.uzmap.pkg.lib.task;

import org.json.JSONObject;

public class JsonResultTask {

    public interface JsonResultListener {
        void onResult(JSONObject result);
    }
}
