/*
 * Holds one request's form parameters in a map, optional extra parameters, and connect and read
 * timeouts that stay at 10 and 120 unless positive values are passed. Subclasses store each field
 * under its wire key through putParam, and encodeParams turns the map into a URL-encoded query
 * string.
 */
package payment.request;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 构造请求
 */
public class BaseRequest {
    // 请求参数
    private Map<String, String> params = new HashMap<String, String>();
    // 连接超时时间
    private int connectTimeout = 10;
    // 读取超时时间
    private int readTimeout = 120;
    /**
     * Holds entries such as a Cookie session value; this class only stores and returns it.
     */
    private Map<String, String> extraParams;


    public BaseRequest(int connectTimeout, int readTimeout) {
        if (connectTimeout > 0) {
            this.connectTimeout = connectTimeout;
        }
        if (readTimeout > 0) {
            this.readTimeout = readTimeout;
        }
    }

    public BaseRequest(Map<String,String> extraParams, int connectTimeout, int readTimeout) {
        this.extraParams = extraParams;
        if (connectTimeout > 0) {
            this.connectTimeout = connectTimeout;
        }
        if (readTimeout > 0) {
            this.readTimeout = readTimeout;
        }
    }

    protected String getParam(String key) {
        return params.get(key);
    }

    /**
     * A null value removes the key instead of storing null; a null key with a non-null value is
     * ignored.
     */
    protected void putParam(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        if (value == null && params.containsKey(key)) {
            params.remove(key);
        }
    }

    /**
     * Replaces the whole map by reference, so later putParam calls write into the caller's map.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public StringBuffer encodeParams(String encode) {
        StringBuffer sb = new StringBuffer();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Only values are URL-encoded, and null or empty ones become empty strings, e.g.
                // {a=x y, b=""} gives a=x+y&b= in HashMap order.
                sb.append(entry.getKey())
                        .append("=")
                        .append(URLEncoder.encode(
                                TextUtils.isEmpty(entry.getValue())?"":entry.getValue(),
                                encode))
                        .append("&");
            }
            // Drops the trailing ampersand; with an empty map deleteCharAt(-1) throws, which is
            // caught, and an empty buffer is returned.
            sb.deleteCharAt(sb.length() - 1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return sb;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
