// Stand-in for the APICloud window (the container of a page): forwards events to its page view
// and keeps the window's state (dialog, option menu, scrolling, view code).
package com.uzmap.pkg.uzcore;

import com.uzmap.pkg.uzcore.event.CoreEvent;
import com.uzmap.pkg.uzcore.external.ExternalDialog;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleEvent;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleTask;
import com.uzmap.pkg.uzkit.fineHttp.UZHttpClient;


public class UZWindow {

    private final UZWebView pageView;
    private ExternalDialog dialog;
    private ModuleOptions shownOptions;
    private boolean scrollEnabled = true;
    private int viewCode;

    public UZWindow(UZWebView pageView) {
        this.pageView = pageView;
    }

    public void sendEvent(UZWebView view, ModuleEvent event) {
        view.dispatchEvent(event);
    }

    public void fireCoreEvent(CoreEvent event) {
        pageView.dispatchEvent(new ModuleEvent(event.name, event.values));
    }

    public void setDialog(ExternalDialog dialog) {
        if (this.dialog != null && this.dialog != dialog && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.dialog = dialog;
    }

    public void showOptions(boolean animate, ModuleOptions options) {
        shownOptions = options;
    }

    public void hideOptions(boolean animate, ModuleOptions options) {
        if (shownOptions == options) {
            shownOptions = null;
        }
    }

    public void enableScroll(boolean enable) {
        scrollEnabled = enable;
        pageView.setVerticalScrollBarEnabled(enable);
    }

    public void disableScroll(boolean disable) {
        enableScroll(!disable);
    }

    /** Cancels the window's download named by the task (its address). */
    public void cancelTask(ModuleTask task, boolean notify) {
        UZHttpClient.get().cancelDownload(task.name);
    }

    public void applyViewCode(int code) {
        viewCode = code;
    }
}
