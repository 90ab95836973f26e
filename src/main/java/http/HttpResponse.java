package http;

import java.util.List;
import java.util.Map;

/**
 * Body and headers of a finished HttpClient request.
 */
public class HttpResponse {

    private String body;
    private Map<String, List<String>> headers;

    HttpResponse(String body, Map<String, List<String>> headers) {
        this.body = body;
        this.headers = headers;
    }

    public String getBody() {
        return body;
    }

    /**
     * All values of the named header, or null when the response has none.
     */
    public List<String> getHeaders(String name) {
        if (headers == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Drops the body and headers once the caller has read them.
     */
    public void close() {
        body = null;
        headers = null;
    }
}
