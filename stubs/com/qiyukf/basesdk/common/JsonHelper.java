// Stand-in for the Qiyu base SDK JSON helper (com.qiyukf.basesdk.common.JsonHelper): null-safe reads.
package com.qiyukf.basesdk.common;

import org.json.JSONObject;

public class JsonHelper {

    public static JSONObject getJSONObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static int getInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key);
    }
}
