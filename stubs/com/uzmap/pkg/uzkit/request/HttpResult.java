// Stand-in for the APICloud request result: whether the server accepted the request.
package com.uzmap.pkg.uzkit.request;

public class HttpResult {

    private final int status;

    HttpResult(int status) {
        this.status = status;
    }

    public boolean success() {
        return status >= 200 && status < 300;
    }
}
