// Stand-in for the APICloud engine (com.uzmap.pkg.uzcore.ModuleEngine). The engine is not
// rebuilt: this one keeps what modules and pages register with it (callbacks, views, states,
// parameters, requests, names, listeners) so later calls find it, and shows its messages as
// toasts. It starts no pages of its own.
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

import com.uzmap.pkg.uzcore.external.ScrollHelper;
import com.uzmap.pkg.uzcore.external.widget.ClickSupport;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleArgs;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleData;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleInfo;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleModel;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleParams;
import com.uzmap.pkg.uzcore.uzmodule.args.ModulePayload;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleRequest;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleState;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ModuleEngine {

    private final Context context;
    private final Set<WebView> disabledViews = new HashSet<WebView>();
    /** What each view registered, by kind ("callback", "state", "params", ...) and then by name. */
    private final Map<WebView, Map<String, Object>> registered = new HashMap<WebView, Map<String, Object>>();
    /** What was registered for no particular view. */
    private final Map<String, Object> global = new HashMap<String, Object>();
    private final Set<String> names = new HashSet<String>();

    public ModuleEngine(Context context) {
        this.context = context;
    }

    private Map<String, Object> of(WebView view) {
        Map<String, Object> map = registered.get(view);
        if (map == null) {
            map = new HashMap<String, Object>();
            registered.put(view, map);
        }
        return map;
    }

    private static String key(String kind, ModuleArgs args) {
        return kind + ":" + args.name;
    }

    public synchronized void attachView(WebView view) {
        of(view);
    }

    public synchronized void bindView(WebView view) {
        of(view);
        names.add(String.valueOf(view.getId()));
    }

    public synchronized void setEnabled(WebView view, boolean enabled) {
        if (enabled) {
            disabledViews.remove(view);
        } else {
            disabledViews.add(view);
        }
    }

    /** Enables every view again. */
    public synchronized void resume() {
        disabledViews.clear();
    }

    public synchronized void bindCallback(WebView view, ModuleCallback callback) {
        of(view).put("callback:" + System.identityHashCode(callback), callback);
    }

    /** Hands the view's bound callback its arguments back as the page's answer. */
    public synchronized void sendCallback(WebView view, ModuleCallback callback) {
        if (of(view).containsKey("callback:" + System.identityHashCode(callback))) {
            callback.success(callback.get(), true);
        }
    }

    public synchronized void attachContext(UZWebView view, UZModuleContext context) {
        of(view).put("context", context);
    }

    public synchronized void registerClickListener(ClickSupport.ClickListener listener) {
        global.put("click:" + listener.id, listener);
    }

    public synchronized void setScrollListener(ScrollHelper.ScrollListener listener) {
        global.put("scroll", listener);
    }

    public synchronized void loadData(ModuleData data) {
        global.put(key("data", data), data);
    }

    public synchronized void applyPayload(ModulePayload payload) {
        global.put(key("payload", payload), payload);
    }

    public synchronized void bindState(WebView view, ModuleState state) {
        of(view).put(key("state", state), state);
        global.put(key("state", state), state);
    }

    public synchronized void applyState(WebView view, ModuleState state) {
        of(view).put(key("state", state), state);
    }

    public synchronized void clearState(ModuleState state) {
        global.remove(key("state", state));
    }

    public synchronized void removeState(ModuleState state) {
        global.remove(key("state", state));
        for (Map<String, Object> map : registered.values()) {
            map.remove(key("state", state));
        }
    }

    public synchronized void applyInfo(WebView view, ModuleInfo info) {
        of(view).put(key("info", info), info);
    }

    public synchronized void sendModel(WebView view, ModuleModel model) {
        of(view).put(key("model", model), model);
    }

    public synchronized boolean queryName(String name, WebView view) {
        return names.contains(name) || of(view).containsKey("name:" + name);
    }

    public synchronized boolean queryNameStatus(String name, WebView view) {
        return queryName(name, view) && !disabledViews.contains(view);
    }

    public synchronized void removeName(String name) {
        names.remove(name);
    }

    public synchronized void attachParams(WebView view, ModuleParams params) {
        of(view).put(key("params", params), params);
    }

    public synchronized void detachParams(WebView view, ModuleParams params) {
        of(view).remove(key("params", params));
    }

    public synchronized void refreshParams(WebView view, ModuleParams params) {
        of(view).put(key("params", params), params);
    }

    public synchronized void loadParams(ModuleParams params) {
        global.put(key("params", params), params);
    }

    public synchronized void loadWebParams(WebView view, ModuleParams params) {
        of(view).put(key("params", params), params);
    }

    public synchronized void applyWebParams(WebView view, ModuleParams params) {
        of(view).put(key("params", params), params);
    }

    public synchronized void attachRequest(WebView view, ModuleRequest request) {
        of(view).put(key("request", request), request);
    }

    public synchronized void detachRequest(WebView view, ModuleRequest request) {
        of(view).remove(key("request", request));
    }

    public synchronized void applyWebRequest(WebView view, ModuleRequest request) {
        of(view).put(key("request", request), request);
    }

    public synchronized void loadWebRequest(WebView view, ModuleRequest request) {
        of(view).put(key("request", request), request);
    }

    public synchronized void showView(WebView view, ModuleView config) {
        of(view).put(key("view", config), config);
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** The stand-in engine has no per-page module restrictions. */
    public boolean isForbidden(String url, String moduleId, String methodName) {
        return false;
    }
}
