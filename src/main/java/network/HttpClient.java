package network;

import android.content.Context;

import app.lottery.api.HttpUtils;
import app.util2.ValreDexManager;

import java.io.File;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Main app's HTTP helper. JSON commands and data GETs go through HttpUtils, so both apps speak one
 * wire format (AES-hex body, hex reply that decrypts, decodes and inflates) with the same backup
 * host handling; the form, upload and probe requests are built here on the same client.
 */
public class HttpClient {

    public static String post2(String url, String postData) {
        return HttpUtils.post(url, postData);
    }

    /**
     * retryFlag 1 turns the retry through the backup domain off, which bets use so an order is
     * never sent twice.
     */
    public static String post2(String url, String postData, String backHost, int retryFlag) {
        return HttpUtils.postWithBackup(url, postData, backHost, retryFlag);
    }

    public static String get2(String url, boolean preserveHeaders, boolean urlEncode, int cc) {
        return HttpUtils.get3(url, preserveHeaders, urlEncode, cc);
    }

    /**
     * POST with an empty body: the parameters travel in the url's query string and the reply is
     * plain text, as for a GET.
     */
    public static String postEmpty(String url, boolean preserveHeaders, boolean isEncode, int cc) {
        return HttpUtils.postForm(url, "", isEncode);
    }

    /**
     * Sends the public parameters and the log body unencrypted as two form fields.
     */
    public static String postRaw(String url, String publicParams, String body) {
        try {
            return HttpUtils.postForm(url, "parameter=" + URLEncoder.encode(publicParams, "UTF-8")
                    + "&body=" + URLEncoder.encode(body, "UTF-8"), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Multipart upload: the JSON parameters in the field "parameter" and the file in "file".
     */
    public static String uploadFile(String url, String postData, File file) {
        String data = "";
        try {
            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("parameter", postData)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            Request request = new Request.Builder().url(url).post(requestBody).build();
            Response response = ValreDexManager.getInstance().getClient().newCall(request).execute();
            try {
                if (response.isSuccessful()) {
                    data = response.body().string();
                } else {
                    data = "{\"errorCode\":0,\"message\":\"数据异常" + response.code() + "\"}";
                }
            } finally {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            data = "{\"errorCode\":0,\"message\":\"网络异常\"}";
        }
        return data;
    }

    /**
     * True when a GET of the url answers with a 2xx status.
     */
    public static boolean isUrlReachable(String url) {
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = ValreDexManager.getInstance().getClient().newCall(request).execute();
            try {
                return response.isSuccessful();
            } finally {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setContext(Context context) {
        HttpUtils.setContext(context);
    }
}
