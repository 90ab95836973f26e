// Stand-in for the APICloud engine's module call context (com.uzmap.pkg.uzcore.uzmodule.core.ModuleCallback):
// carries the JSON arguments of one call from the page and collects the success and error
// answers the module gives, in order, so a caller can read what the page would have received.
package com.uzmap.pkg.uzcore.uzmodule.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ModuleCallback {

    /** One answer: the result, the error (null for a success) and whether more answers may follow. */
    public static final class Answer {
        public final JSONObject result;
        public final JSONObject error;
        public final boolean keepAlive;

        Answer(JSONObject result, JSONObject error, boolean keepAlive) {
            this.result = result;
            this.error = error;
            this.keepAlive = keepAlive;
        }
    }

    private final JSONObject args;
    private final List<Answer> answers = new ArrayList<Answer>();

    public ModuleCallback(String jsonArgs) {
        JSONObject parsed;
        try {
            parsed = jsonArgs == null || jsonArgs.length() == 0 ? new JSONObject() : new JSONObject(jsonArgs);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        args = parsed;
    }

    /** The call's arguments. */
    public JSONObject get() {
        return args;
    }

    public JSONObject optJSONObject(String name) {
        return args.optJSONObject(name);
    }

    public synchronized void success(JSONObject result, boolean keepAlive) {
        answers.add(new Answer(result, null, keepAlive));
    }

    public synchronized void error(JSONObject result, JSONObject error, boolean keepAlive) {
        answers.add(new Answer(result, error, keepAlive));
    }

    /** The answers given so far, oldest first. */
    public synchronized List<Answer> getAnswers() {
        return new ArrayList<Answer>(answers);
    }
}
