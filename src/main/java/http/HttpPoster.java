package http;

import android.content.Context;

import app.lottery.api.HttpUtils;

/**
 * Plain form POST for statistics uploads ("parameter=<json>"), through the same client and backup
 * host handling as the other requests.
 */
public class HttpPoster {

    public static void init(Context context) {
        HttpUtils.setContext(context);
    }

    public static String post(String url, String params, boolean isEncode) {
        return HttpUtils.postForm(url, params, isEncode);
    }
}
