// Stand-in for the APICloud request parameters (com.uzmap.pkg.uzkit.request.HttpParams).
package com.uzmap.pkg.uzkit.request;

public class HttpParams {

    String body = "";

    public void setBody(String body) {
        this.body = body;
    }
}
