/*
 * Bundles transport settings for one HTTP call: connect and read timeouts that stay at 10 and 120
 * unless positive values are given, plus optional maps of form parameters, files, named input
 * streams and headers. The maps start null and are stored by reference, so each one stays null
 * until its setter is called.
 */
package payment.request;

import android.util.Pair;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class RequestConfig {

    private int connectTimeout = 10;
    private int readTimeout = 120;

    private Map<String, String> params;
    private Map<String, File> files;
    private Map<String, Pair<String, InputStream>> streams;
    private Map<String, String> headers;

    /**
     * Zero or negative arguments keep the defaults, e.g. (0, 30) gives a connect timeout of 10 and
     * a read timeout of 30.
     */
    public RequestConfig(int connectTimeout, int readTimeout) {
        if(connectTimeout>0) {
            this.connectTimeout = connectTimeout;
        }
        if(readTimeout>0) {
            this.readTimeout = readTimeout;
        }
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, File> getFiles() {
        return files;
    }

    public void setFiles(Map<String, File> files) {
        this.files = files;
    }

    public Map<String, Pair<String, InputStream>> getStreams() {
        return streams;
    }

    public void setStreams(Map<String, Pair<String, InputStream>> streams) {
        this.streams = streams;
    }
}
