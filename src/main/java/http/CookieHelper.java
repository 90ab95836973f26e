package http;

import java.util.List;

/**
 * Reads the session cookie from a response.
 */
public class CookieHelper {

    /**
     * Returns the "JSESSIONID=value" pair from the Set-Cookie headers, or "" when there is none.
     */
    public static String extractCookie(HttpResponse response) {
        List<String> cookies = response.getHeaders("Set-Cookie");
        if (cookies != null) {
            for (String cookie : cookies) {
                for (String part : cookie.split(";")) {
                    if (part.trim().startsWith("JSESSIONID=")) {
                        return part.trim();
                    }
                }
            }
        }
        return "";
    }
}
