// Stand-in for the APICloud page screen (com.uzmap.pkg.openapi.ExternalActivity). The engine that
// would load and run the H5 page is not rebuilt; the screen keeps the two directions of the page
// bridge: the app's Html5EventListeners hear the events the page sends (receiveEventFromH5 is
// where the page side delivers them), and the events the app sends to the page are kept in order
// (getEventsSentToH5).
package com.uzmap.pkg.openapi;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ExternalActivity extends Activity implements WebViewProvider {

    private final List<Html5EventListener> html5EventListeners = new ArrayList<Html5EventListener>();
    private final List<JSONObject> eventsSentToH5 = new ArrayList<JSONObject>();

    @Override
    public Context getContext() {
        return this;
    }

    public void addHtml5EventListener(Html5EventListener listener) {
        html5EventListeners.add(listener);
    }

    public void removeAllHtml5EventListener() {
        html5EventListeners.clear();
    }

    /** Delivers an event from the page to every listener registered for its name. */
    public void receiveEventFromH5(String name, Object message) {
        for (Html5EventListener listener : new ArrayList<Html5EventListener>(html5EventListeners)) {
            if (name.equals(listener.getName())) {
                listener.onReceive(this, message);
            }
        }
    }

    public void sendEventToH5(String name, JSONObject extra) {
        JSONObject event = new JSONObject();
        try {
            event.put("name", name);
            event.put("extra", extra);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        eventsSentToH5.add(event);
    }

    /** The events sent to the page so far, each {"name": ..., "extra": {...}}, oldest first. */
    public List<JSONObject> getEventsSentToH5() {
        return new ArrayList<JSONObject>(eventsSentToH5);
    }
}
