// Stand-in for the APICloud page-event listener (com.uzmap.pkg.openapi.Html5EventListener): hears
// the page events of one name.
package com.uzmap.pkg.openapi;

public abstract class Html5EventListener {

    private final String name;

    public Html5EventListener(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void onReceive(WebViewProvider provider, Object message);
}
