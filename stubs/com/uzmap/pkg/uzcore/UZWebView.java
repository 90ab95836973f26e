// Stand-in for the APICloud page view (com.uzmap.pkg.uzcore.UZWebView): a WebView with its own
// engine; events reach the page's script as DOM events, scrolling uses the WebView's own calls.
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.webkit.WebView;

import com.uzmap.pkg.uzcore.uzmodule.args.ModuleEvent;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleItem;

import org.json.JSONObject;

public class UZWebView extends WebView {

    private final ModuleEngine engine;

    public UZWebView(Context context) {
        super(context);
        engine = new ModuleEngine(context);
    }

    public ModuleEngine getEngine() {
        return engine;
    }

    public String getCurrentUrl() {
        String url = getUrl();
        return url == null ? "" : url;
    }

    /** Fires a DOM event of the given name, with the given detail, in the page. */
    private void fire(String name, JSONObject detail) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(name)
                + ", {detail: " + (detail == null ? "null" : detail.toString()) + "}));", null);
    }

    public void fireEvent(String name) {
        fire(name, null);
    }

    public void dispatchEvent(ModuleEvent event) {
        fire(event.name, event.values);
    }

    public void applyItem(ModuleItem item, boolean show) {
        fire(show ? "showItem" : "updateItem", item.values);
    }

    public void startView() {
        onResume();
        fireEvent("resume");
    }

    public void finishView() {
        fireEvent("pause");
        onPause();
    }

    /** Lets the page override its back-key handling. */
    public void applyOverride() {
        fireEvent("keyback");
    }

    public boolean scrollPageUp(boolean top) {
        return pageUp(top);
    }

    public boolean scrollPageDown(boolean bottom) {
        return pageDown(bottom);
    }

    public boolean scrollByDelta(int dx, int dy) {
        scrollBy(dx, dy);
        return true;
    }

    public boolean scrollToPoint(int x, int y) {
        scrollTo(x, y);
        return true;
    }
}
