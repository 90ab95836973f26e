// Stand-in for the Qiyu customer-service SDK statistics client (com.qiyukf.unicorn.http.RequestClient):
// there is no Qiyu server, so the tracking switch has no answer and uploads fail, which keeps the
// records on the device.
package com.qiyukf.unicorn.http;

import org.json.JSONObject;

public class RequestClient {

    /** HTTP-style status for "no server reached". */
    public static final int STATUS_UNREACHABLE = -1;

    public static JSONObject requestTrackSwitch() {
        return null;
    }

    public static int uploadStatistics(String records) {
        return STATUS_UNREACHABLE;
    }
}
