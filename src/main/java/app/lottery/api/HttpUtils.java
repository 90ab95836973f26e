/*
 * Sends the app's HTTP requests through a shared OkHttp client and fails over to an alternate host
 * when a request fails. Each public entry point (encrypted POST, GET, form POST) calls its worker
 * with an empty host and retry flag 0. On any failure the worker passes a JSON error string to a
 * retry helper. That helper resolves the alternate URL, stores a per-domain backup flag in the
 * "addInfo" SharedPreferences and calls the worker once more with flag 1. Later requests to a
 * flagged domain are rewritten to the alternate host before the first attempt. All of this depends
 * on the static context from setContext; while it is null no flag is read or written and no retry
 * happens.
 */
package app.lottery.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.constants.AppConfig;
import app.util2.AesUtil;
import app.util2.Codec;
import app.util2.ValreDexManager;
import app.util2.RecommendUtil;
import com.briderel.util.CommonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    private static final String TAG = "JdInternetUtils";

    /**
     * Body type of both POST variants; the form variant also sends the same value as an explicit
     * Content-Type header.
     */
    private static MediaType FORM_MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded;text/plain;charset=utf-8");

    //超时时间
    private static final int TIMEOUT = 30 * 1000;

    /**
     * Encrypted POST entry point; retry flag 0 allows exactly one failover attempt.
     */
    public static String post(final String url, final String postData) {
        return postWithBackup(url, postData, "", 0);
    }

    /**
     * Returns the decrypted, inflated response text, or on failure whatever retryPost yields. On
     * the first attempt that is the retried result; with retryFlag 1 it is this call's own JSON
     * error string. backHost becomes the Host header, and the URL is rewritten up front only when
     * its domain already carries a backup flag.
     */
    public static String postWithBackup(String url, final String postData, String backHost, int retryFlag) {
        String data = "";
        String hostName = backHost;
        try {
            RecommendUtil.logDebug("url====" + url, "" + postData);

            // resolveDomain returns the URL with the alternate host, the original subdomain, and
            // "true" or "false". With "true" the Host header is set to the original subdomain.
            // With "false" any host passed in is dropped, so the header follows the rewritten URL.
            if (hasBackupFlag(url)) {
                String[] strs = resolveDomain(url);

                if (strs != null && strs.length == 3) {
                    if (!TextUtils.isEmpty(strs[0])) {
                        url = strs[0];
                    }

                    if ("false".equals(strs[2])) {
                        hostName = "";
                    } else if (!TextUtils.isEmpty(strs[1])) {
                        hostName = strs[1];
                    }

                }
            }

            byte[] b = null;
            try {
                // The body is the string from AesUtil.encryptHex under AppConfig.encryptKey,
                // turned into bytes with the platform default charset.
                b = AesUtil.encryptHex(postData, AppConfig.encryptKey).getBytes();
            } catch (Exception e) {
                e.printStackTrace();
            }

            RequestBody requestBody = RequestBody.create(FORM_MEDIA_TYPE, b);

            Request.Builder requestBuilder = new Request.Builder();
            if (!TextUtils.isEmpty(hostName)) {
                requestBuilder.addHeader("host", hostName);
            }
            // Identity headers: cached token, AppConfig.rootDomain as version, and platform. The
            // GET and form variants send the same three.
            Request request = requestBuilder
                    .addHeader("x-userno", AppConfig.cachedToken)
                    .addHeader("x-version", AppConfig.rootDomain)
                    .addHeader("x-os", AppConfig.platform)
                    .url(url).method("POST", requestBody).build();

            //同步执行请求
            Response response = null;
            try {
                // execute() blocks the calling thread until the reply arrives; an IOException
                // falls to the catch below with the timeout message.
                response = ValreDexManager.getInstance().getClient().newCall(request).execute();
                if (response.isSuccessful()) {
                    //获取json并打印
                    InputStream inputStream = null;
                    try {
                        inputStream = response.body().byteStream();

                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        StringBuffer stringBuffer = new StringBuffer();
                        String str = "";
                        // readLine strips line breaks, so the lines are joined with no separator
                        // before decryption.
                        while ((str = bufferedReader.readLine()) != null) {
                            stringBuffer.append(str);
                        }
                        // Undoes the server encoding in order: AES decrypt with the shared key,
                        // Codec.decode, then RecommendUtil.inflateBytes. A failure at any step
                        // lands in the catch below and triggers the retry path.
                        byte bytes[] = RecommendUtil.inflateBytes(Codec.decode(AesUtil.decryptHex(stringBuffer.toString(), AppConfig.encryptKey)));
                        data = new String(bytes, "utf-8");

                        RecommendUtil.logDebug("url-return===", data + "");

                    } catch (Exception e) {
                        e.printStackTrace();
                        // The message embeds the status code, so a decode failure after a 2xx
                        // reply shows, say, 200. This string comes back only when no retry runs,
                        // either because retryFlag is 1 or because resolveDomain returns null.
                        data = retryPost(url, postData, hostName, "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", retryFlag);
                    }

                } else {
                    // Non-2xx replies take the same path; a 502, for example, gives a message
                    // ending in 502.
                    data = retryPost(url, postData, hostName, "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", retryFlag);
                }
            } catch (IOException e) {
                e.printStackTrace();
                data = retryPost(url, postData, hostName, "{\"errorCode\":0,\"message\":\"网络连接超时\"}", retryFlag);
            } finally {
                // Closing in finally releases the connection on every path, including after a
                // nested retry has already run inside the try.
                if (response != null) {
                    response.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Catches failures before the call, such as building the URL or request, and still
            // gives them one retry.
            data = retryPost(url, postData, hostName, "{\"errorCode\":0,\"message\":\"网络异常\"}", retryFlag);
        }
        return data;
    }


    /**
     * GET entry point with retry flag 0; cc is sent as Cache-Control max-age, in seconds.
     */
    public static String get3(String url, boolean preserveHeaders, boolean urlEncode, int cc) {
        return getWithBackup(url, preserveHeaders, urlEncode, cc, "", 0);
    }

    /**
     * Returns the body text as received, gunzipped if needed but never decrypted, unlike
     * postWithBackup. The URL rewrite and failure handling mirror postWithBackup, but go through
     * retryGet.
     */
    public static String getWithBackup(String url, boolean preserveHeaders, boolean urlEncode, int cc, String backHost, int retryFlag) {
        String data = "";

        String hostName = backHost;
        try {
            RecommendUtil.logDebug("url====", url + "");

            if (hasBackupFlag(url)) {
                String[] strs = resolveDomain(url);

                if (strs != null && strs.length == 3) {

                    if (!TextUtils.isEmpty(strs[0])) {
                        url = strs[0];
                    }

                    if ("false".equals(strs[2])) {
                        hostName = "";
                    } else if (!TextUtils.isEmpty(strs[1])) {
                        hostName = strs[1];
                    }

                }
            }

            Request.Builder requestBuilder = new Request.Builder();
            if (!TextUtils.isEmpty(hostName)) {
                requestBuilder.addHeader("host", hostName);
            }
            Request request = requestBuilder.addHeader("x-userno", AppConfig.cachedToken)
                    .addHeader("Content-Type", "text/plain;charset=utf-8")
                    .addHeader("x-version", AppConfig.rootDomain)
                    .addHeader("x-os", AppConfig.platform)
                    .addHeader("Cache-Control", "max-age=" + cc)
                    .addHeader("Accept-Encoding", "gzip,deflate")
                    .url(url).build();

            //同步执行请求
            Response response = null;
            try {
                response = ValreDexManager.getInstance().getClient().newCall(request).execute();
                if (response.isSuccessful()) {
                    //获取json并打印
                    InputStream inputStream = null;
                    try {
                        inputStream = response.body().byteStream();

                        String encoding = "";
                        if (response.headers() != null) {
                            encoding = response.headers().get("Content-Encoding");
                        }

                        // get returns null when the header is absent, which isEmpty covers. Only
                        // gzip is unwrapped; any other encoding is read as is.
                        if (!TextUtils.isEmpty(encoding) && "gzip".equalsIgnoreCase(encoding)) {
                            try {
                                // GZIPInputStream reads the gzip header in its constructor, so a
                                // malformed body fails here and returns the retry result with the
                                // parse-error message.
                                inputStream = new GZIPInputStream(inputStream);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return retryGet(url, preserveHeaders, urlEncode, cc, hostName, "{\"errorCode\":0,\"message\":\"解析异常\"}", retryFlag);
                            }
                        }

                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        StringBuffer stringBuffer = new StringBuffer();
                        String str = "";
                        while ((str = bufferedReader.readLine()) != null) {
                            stringBuffer.append(str);
                        }

                        RecommendUtil.logDebug("url-return===", stringBuffer.toString() + "");

                        // Returning from inside the try still runs both finally blocks, closing
                        // the stream first and then the response.
                        return stringBuffer.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        data = retryGet(url, preserveHeaders, urlEncode, cc, hostName, "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", retryFlag);
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    data = retryGet(url, preserveHeaders, urlEncode, cc, hostName, "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", retryFlag);
                }
            } catch (Exception e) {
                e.printStackTrace();
                data = retryGet(url, preserveHeaders, urlEncode, cc, hostName, "{\"errorCode\":0,\"message\":\"网络异常\"}", retryFlag);
            } finally {
                if (response != null) {
                    response.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            data = retryGet(url, preserveHeaders, urlEncode, cc, hostName, "{\"errorCode\":0,\"message\":\"网络异常\"}", retryFlag);
        }
        return data;
    }

    /**
     * Form POST entry point with retry flag 0.
     */
    public static String postForm(String url, String postData, boolean isEncode) {
        return postFormWithHost(url, postData, isEncode, "", 0);
    }

    /**
     * Sends postData unencrypted and returns the reply as plain text without decryption. isEncode
     * only decides whether gzip is requested and then unwrapped by hand.
     */
    public static String postFormWithHost(String url, String postData, boolean isEncode, String backHost, int retryFlag) {
        String data = "";

        String hostName = backHost;
        try {
            RecommendUtil.logDebug("url====", url + "?" + postData);

            if (hasBackupFlag(url)) {
                String[] strs = resolveDomain(url);

                if (strs != null && strs.length == 3) {
                    if (!TextUtils.isEmpty(strs[0])) {
                        url = strs[0];
                    }

                    if ("false".equals(strs[2])) {
                        hostName = "";
                    } else if (!TextUtils.isEmpty(strs[1])) {
                        hostName = strs[1];
                    }

                }
            }

            Request.Builder requestBuilder = new Request.Builder();
            if (!TextUtils.isEmpty(hostName)) {
                requestBuilder.addHeader("host", hostName);
            }
            Request.Builder builder = requestBuilder
                    .addHeader("x-userno", AppConfig.cachedToken)
                    .addHeader("x-version", AppConfig.rootDomain)
                    .addHeader("x-os", AppConfig.platform)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded;text/plain;charset=utf-8");

            // When this header is not added, OkHttp requests and decodes gzip itself, so the
            // manual unwrap below matters only when isEncode is true.
            if (isEncode) {
                builder = builder.addHeader("Accept-Encoding", "gzip,deflate");
            }

            RequestBody requestBody = RequestBody.create(FORM_MEDIA_TYPE, postData);

            Request request = builder.url(url)
                    .method("POST", requestBody).build();

            //同步执行请求
            Response response = null;
            try {
                response = ValreDexManager.getInstance().getClient().newCall(request).execute();
                if (response.isSuccessful()) {
                    //获取json并打印
                    InputStream inputStream = null;
                    try {
                        inputStream = response.body().byteStream();

                        String encoding = "";
                        if (response.headers() != null) {
                            encoding = response.headers().get("Content-Encoding");
                        }

                        if (!TextUtils.isEmpty(encoding) && "gzip".equalsIgnoreCase(encoding)) {
                            try {
                                inputStream = new GZIPInputStream(inputStream);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return retryPostForm(url, postData, isEncode, hostName, "{\"errorCode\":0,\"message\":\"解析异常\"}", retryFlag);
                            }
                        }

                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        StringBuffer stringBuffer = new StringBuffer();
                        String str = "";
                        while ((str = bufferedReader.readLine()) != null) {
                            stringBuffer.append(str);
                        }

                        RecommendUtil.logDebug("url-return===", stringBuffer.toString() + "");
                        return stringBuffer.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Suffix 1 marks a read or decode failure after a successful status;
                        // suffix 2 below marks a non-2xx status.
                        data = retryPostForm(url, postData, isEncode, hostName, "{\"errorCode\":0,\"message\":\"数据异常1" + (response != null ? response.code() : 0) + "\"}", retryFlag);
                    }
                } else {
                    data = retryPostForm(url, postData, isEncode, hostName, "{\"errorCode\":0,\"message\":\"数据异常2" + (response != null ? response.code() : 0) + "\"}", retryFlag);
                }
            } catch (Exception e) {
                e.printStackTrace();
                data = retryPostForm(url, postData, isEncode, hostName, "{\"errorCode\":0,\"message\":\"网络异常\"}", retryFlag);
            } finally {
                if (response != null) {
                    response.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            data = retryPostForm(url, postData, isEncode, hostName, "{\"errorCode\":0,\"message\":\"网络异常\"}", retryFlag);
        }
        return data;
    }

    /**
     * Performs the single failover for the encrypted POST. When m is 1, nothing is attempted and
     * data, the caller's error string, is returned unchanged.
     */
    private static String retryPost(String url, String postData, String backHost, String data, int m) {
        try {
            if (m != 1) {
                String[] strs = resolveDomain(url);

                if (strs != null && strs.length == 3) {
                    String hostName;
                    // The host already in use wins; otherwise the original subdomain label from
                    // resolveDomain is used.
                    if (TextUtils.isEmpty(backHost)) {
                        hostName = strs[1];
                    } else {
                        hostName = backHost;
                    }

                    // Marks the domain so that later requests start on the alternate host. The key
                    // is hostName plus "backup", which matches what hasBackupFlag builds from
                    // findDomainKey when hostName is the subdomain label.
                    saveBackupFlag(hostName);

                    // Unlike the GET and form helpers, this passes the already rewritten URL and
                    // applies the "false" rule itself, since the retried call will not match a
                    // flag on the new URL.
                    data = postWithBackup(strs[0], postData, "false".equals(strs[2]) ? "" : hostName, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Single failover for the form POST, with the same m rule and host choice as retryPost.
     */
    private static String retryPostForm(String url, String postData, boolean isEncode, String backHost, String data, int m) {
        try {
            if (m != 1) {
                String[] strs = resolveDomain(url);

                if (strs != null && strs.length == 3) {

                    String hostName;
                    if (TextUtils.isEmpty(backHost)) {
                        hostName = strs[1];
                    } else {
                        hostName = backHost;
                    }

                    // This must run before the call below, because that call rewrites the URL only
                    // when it finds this flag.
                    saveBackupFlag(hostName);

                    // Passes the original URL. The retried call sees the flag that was just
                    // stored, rewrites the URL through resolveDomain and applies the "false" rule
                    // there.
                    data = postFormWithHost(url, postData, isEncode, hostName, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Single failover for GET, built the same way as retryPostForm.
     */
    private static String retryGet(String url, boolean preserveHeaders, boolean urlEncode, int cc, String backHost, String data, int m) {
        try {
            if (m != 1) {
                String[] strs = resolveDomain(url);

                if (strs != null && strs.length == 3) {
                    String hostName;
                    if (TextUtils.isEmpty(backHost)) {
                        hostName = strs[1];
                    } else {
                        hostName = backHost;
                    }

                    saveBackupFlag(hostName);

                    // As in retryPostForm, the URL is rewritten inside this call because the flag
                    // saved above is now set.
                    data = getWithBackup(url, preserveHeaders, urlEncode, cc, hostName, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Stores hostName plus "backup" as true in addInfo; nothing in this class ever resets it to
     * false.
     */
    private static void saveBackupFlag(String hostName) {
        try {
            String backStr = hostName + "backup";
            if (context != null) {
                SharedPreferences sp = context.getSharedPreferences("addInfo", Context.MODE_PRIVATE);
                boolean b = sp.getBoolean(backStr, false);
                if (!b) {
                    // commit() writes synchronously, so the very next hasBackupFlag call already
                    // sees the flag.
                    sp.edit().putBoolean(backStr, true).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when context is null or the URL matches none of the four subdomains.
     */
    private static boolean hasBackupFlag(String url) {
        boolean f = false;
        try {
            if (context != null) {
                SharedPreferences sp = context.getSharedPreferences("addInfo", Context.MODE_PRIVATE);

                String backStr = findDomainKey(url);
                if (!TextUtils.isEmpty(backStr)) {
                    f = sp.getBoolean(backStr + "backup", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }


    /**
     * Shared by every helper that touches addInfo; set through setContext.
     */
    private static Context context;

    /**
     * The first match wins, in the fixed order s, data, dc, m, and the result is empty when none
     * matches. Unlike resolveDomain it does not recognise the alternate host, so a URL that is
     * already rewritten finds no flag.
     */
    private static String findDomainKey(String url) {
        String domainKey = "";

        if (url.contains(AppConfig.sSubdomain)) {
            domainKey = AppConfig.sSubdomain;
        } else if (url.contains(AppConfig.dataSubdomain)) {
            domainKey = AppConfig.dataSubdomain;
        } else if (url.contains(AppConfig.dcSubdomain)) {
            domainKey = AppConfig.dcSubdomain;
        } else if (url.contains(AppConfig.mSubdomain)) {
            domainKey = AppConfig.mSubdomain;
        }

        return domainKey;
    }


    /**
     * Checks the domains in the same order as findDomainKey, but a URL also matches when it
     * already contains the stored alternate. The alternate is the string saved under the
     * subdomain's key in addInfo, or the matching Alt constant when none is stored, trimmed.
     * Returns null only when context is null or an exception occurs.
     */
    private static String[] resolveDomain(String url) {
        try {
            if (context != null) {
                SharedPreferences sp = context.getSharedPreferences("addInfo", Context.MODE_PRIVATE);

                String backH = "";
                String u = "";
                String label = "";

                if (url.contains(AppConfig.sSubdomain) || url.contains(sp.getString(AppConfig.sSubdomain, AppConfig.sSubdomainAlt))) {
                    String s = sp.getString(AppConfig.sSubdomain, AppConfig.sSubdomainAlt);
                    backH = s.trim();
                    // When the URL already holds the alternate, replace finds nothing and u stays
                    // equal to url.
                    u = url.replace(AppConfig.sSubdomain, backH);
                    label = AppConfig.sSubdomain;
                } else if (url.contains(AppConfig.dataSubdomain) || url.contains(sp.getString(AppConfig.dataSubdomain, AppConfig.dataSubdomainAlt))) {
                    String s = sp.getString(AppConfig.dataSubdomain, AppConfig.dataSubdomainAlt);
                    backH = s.trim();
                    u = url.replace(AppConfig.dataSubdomain, backH);
                    label = AppConfig.dataSubdomain;
                } else if (url.contains(AppConfig.dcSubdomain) || url.contains(sp.getString(AppConfig.dcSubdomain, AppConfig.dcSubdomainAlt))) {
                    String s = sp.getString(AppConfig.dcSubdomain, AppConfig.dcSubdomainAlt);
                    backH = s.trim();
                    u = url.replace(AppConfig.dcSubdomain, backH);
                    label = AppConfig.dcSubdomain;
                } else if (url.contains(AppConfig.mSubdomain) || url.contains(sp.getString(AppConfig.mSubdomain, AppConfig.mSubdomainAlt))) {
                    String s = sp.getString(AppConfig.mSubdomain, AppConfig.mSubdomainAlt);
                    backH = s.trim();
                    u = url.replace(AppConfig.mSubdomain, backH);
                    label = AppConfig.mSubdomain;
                }

                // [resolved url, original domain key, whether the host header should be kept]
                return new String[]{TextUtils.isEmpty(u) ? url : u, label, "" + ((!TextUtils.isEmpty(backH) && backH.contains(".")) ? CommonUtil.isNumeric(backH.split("\\.")[0]) : false)};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Must be called before any request for backup flags and failover to take effect; while
     * context is null, failed requests return their error string at once.
     */
    public static void setContext(Context context) {
        HttpUtils.context = context;
    }

}
