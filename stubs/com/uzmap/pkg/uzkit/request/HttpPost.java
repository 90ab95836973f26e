// Stand-in for the APICloud POST request (com.uzmap.pkg.uzkit.request.HttpPost).
package com.uzmap.pkg.uzkit.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpPost {

    final String url;
    final HttpParams params;
    final Map<String, String> headers = new LinkedHashMap<String, String>();

    public HttpPost(String url, HttpParams params) {
        this.url = url;
        this.params = params;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
